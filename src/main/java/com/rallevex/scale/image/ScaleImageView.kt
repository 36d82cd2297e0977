package com.rallevex.scale.image

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Zoomable image view for large pictures. An image wider or taller than the view is shown in
 * tiles decoded region by region, so it never has to fit in memory whole; a smaller one is decoded
 * once through Glide by TileDecoder, fitted to the view.
 *
 * The picture is shown upright by its EXIF orientation plus the user's rotation in quarter turns
 * (a two-finger twist of at least 45 degrees, when rotation is enabled).
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SubsamplingScaleImageView(context, attrs) {

    /** Path or uri string of the image shown; TileDecoder loads it through Glide. */
    var mPath: String = ""
        private set

    /** The user's rotation, 0, 90, 180 or 270; TileDecoder applies it to the decoded bitmap. */
    var mCurrentRotationDegrees: Int = 0
        private set

    private var owner: LifecycleOwner? = null
    private var rotationEnabled = false
    private var exifDegrees = 0
    private var imageWidth = 0
    private var imageHeight = 0
    private var twistStartAngle = 0f

    /**
     * Shows the image at path. The flags switch the gestures on or off; onTap runs on a single
     * tap. The view is recycled when owner is destroyed, and decodes for the page the owner shows
     * (resumed) go ahead of other Glide requests.
     */
    fun loadImage(
        owner: LifecycleOwner,
        path: String,
        enableZoom: Boolean = true,
        enableRotation: Boolean = true,
        enableDrag: Boolean = true,
        enableDoubleTap: Boolean = true,
        onTap: () -> Unit,
    ) {
        if (this.owner !== owner) {
            this.owner = owner
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    recycle()
                }
            })
        }
        synchronized(this) { mPath = path }
        mCurrentRotationDegrees = 0
        rotationEnabled = enableRotation
        isZoomEnabled = enableZoom
        isPanEnabled = enableDrag
        isQuickScaleEnabled = enableDoubleTap
        setOnClickListener { onTap() }
        owner.lifecycleScope.launch {
            // The header holds the size and the EXIF orientation; reading it is file or
            // content-provider I/O, kept off the main thread.
            withContext(Dispatchers.IO) { readHeader(path) }
            if (path == mPath) showImage()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (rotationEnabled && event.pointerCount == 2) {
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> twistStartAngle = twistAngle(event)
                MotionEvent.ACTION_POINTER_UP -> {
                    // The twist is measured between the two fingers' line at the start and at
                    // the end, folded into -180..180.
                    var delta = twistAngle(event) - twistStartAngle
                    if (delta > 180f) delta -= 360f
                    if (delta < -180f) delta += 360f
                    if (abs(delta) >= 45f) {
                        mCurrentRotationDegrees = (mCurrentRotationDegrees + if (delta > 0) 90 else 270) % 360
                        showImage()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun twistAngle(event: MotionEvent): Float = Math.toDegrees(
        atan2(
            (event.getY(1) - event.getY(0)).toDouble(),
            (event.getX(1) - event.getX(0)).toDouble(),
        )
    ).toFloat()

    private fun readHeader(path: String) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        openStream(path)?.use { BitmapFactory.decodeStream(it, null, options) }
        val degrees = runCatching {
            openStream(path)?.use {
                when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        }.getOrNull() ?: 0
        // Only the header of the image still shown is kept; a later loadImage supersedes it.
        synchronized(this) {
            if (path == mPath) {
                imageWidth = options.outWidth
                imageHeight = options.outHeight
                exifDegrees = degrees
            }
        }
    }

    private fun openStream(path: String): InputStream? = runCatching {
        if (path.contains("://")) {
            context.contentResolver.openInputStream(Uri.parse(path))
        } else {
            File(path).inputStream()
        }
    }.getOrNull()

    private fun showImage() {
        val orientation = (exifDegrees + mCurrentRotationDegrees) % 360
        setOrientation(orientation)
        // TileDecoder gets the orientation this view applies, and undoes it on the Glide bitmap,
        // which Glide has already turned by EXIF and by mCurrentRotationDegrees.
        setBitmapDecoderFactory(DecoderFactory { TileDecoderFactory(this).create(orientation) })
        val quarterTurn = orientation == 90 || orientation == 270
        val shownWidth = if (quarterTurn) imageHeight else imageWidth
        val shownHeight = if (quarterTurn) imageWidth else imageHeight
        val large = shownWidth > getTargetWidth(this) || shownHeight > getTargetHeight(this)
        setImage(ImageSource.uri(mPath).tiling(large))
    }

    companion object {
        /** True while the owner shows this page, so its decode is queued first. */
        @JvmStatic
        fun isImmediate(view: ScaleImageView): Boolean =
            view.owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true

        /** The view's width, or the screen's before the view is laid out. */
        @JvmStatic
        fun getTargetWidth(view: ScaleImageView): Int =
            view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels

        /** The view's height, or the screen's before the view is laid out. */
        @JvmStatic
        fun getTargetHeight(view: ScaleImageView): Int =
            view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels
    }
}
