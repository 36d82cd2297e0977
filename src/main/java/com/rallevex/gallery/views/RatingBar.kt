/*
 * Draws a centred horizontal row of star drawables, with the first starNum filled and the rest
 * empty. The drawables, gap, star count and starting rating come from XML attributes in init, and
 * onDraw lays the stars out from their intrinsic sizes. One star uses a selected variant: the
 * first empty star, or the last star when all are filled.
 */
package com.rallevex.gallery.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.rallevex.gallery.R

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint

    var selectColor: Int = Color.BLACK
    var unSelectColor: Int = Color.GRAY

    var starEmptyDrawable: Drawable? = null
    var starFillDrawable: Drawable? = null
    var starSelectEmptyDrawable: Drawable? = null
    var starSelectFillDrawable: Drawable? = null

    var starPadding: Float = 0.0f
    var starCount: Int = 0

    /**
     * Only this property triggers a redraw. Changes to the others show up on the next redraw.
     */
    var starNum: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)

        // Attribute indices within the RatingBar styleable array
        this.starEmptyDrawable = typedArray.getDrawable(1)
        this.starFillDrawable = typedArray.getDrawable(2)
        this.starSelectEmptyDrawable =
            typedArray.getDrawable(5)
        this.starSelectFillDrawable = typedArray.getDrawable(6)

        // If an attribute is absent, the defaults are a 15-pixel gap, 5 stars and a rating of 0.
        this.starPadding = typedArray.getDimension(4, 15.0f)

        this.starCount = typedArray.getInteger(0, 5)
        this.starNum = typedArray.getInteger(3, 0)

        // Every read must come before recycle, because the TypedArray cannot be used after it is
        // returned.
        typedArray.recycle()

        paint = Paint()
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        paint.color = selectColor
        paint.strokeWidth = 0.0f

        // This is the left offset that centres the row: view width minus star widths and gaps,
        // halved. For example, with a width of 300, five 40-pixel stars and a gap of 15, it is
        // (300 - 200 - 60) / 2 = 20. Both fill and empty drawables must be set, or this throws.
        val width = (this.width - (starNum * starFillDrawable!!.intrinsicWidth + (starCount - starNum) * starEmptyDrawable!!.intrinsicWidth + (starCount - 1) * starPadding)) / 2
        val top = (this@RatingBar.height - starFillDrawable!!.intrinsicHeight) / 2

        for (i in 0 until starNum) {
            val left1 = (i * (starPadding + starFillDrawable!!.intrinsicWidth) + width).toInt()

            // The last filled star uses the selected fill only when every star is filled.
            if (i + 1 == starNum && starNum == starCount) {
                starSelectFillDrawable?.setBounds(left1, top, left1 + starSelectFillDrawable!!.intrinsicWidth, top + starSelectFillDrawable!!.intrinsicHeight)
                starSelectFillDrawable?.draw(canvas)
            } else {
                starFillDrawable?.setBounds(left1, top, left1 + starFillDrawable!!.intrinsicWidth, top + starFillDrawable!!.intrinsicHeight)
                starFillDrawable?.draw(canvas)
            }
        }

        for (i in starNum until starCount) {
            val left1 = (i * (starPadding + starEmptyDrawable!!.intrinsicWidth) + width).toInt()

            // Otherwise the selected empty drawable marks the first empty star.
            if (i == starNum && starNum != starCount) {
                starSelectEmptyDrawable?.setBounds(left1, top, left1 + starSelectEmptyDrawable!!.intrinsicWidth, top + starSelectEmptyDrawable!!.intrinsicHeight)
                starSelectEmptyDrawable?.draw(canvas)
            } else {
                starEmptyDrawable?.setBounds(left1, top, left1 + starEmptyDrawable!!.intrinsicWidth, top + starEmptyDrawable!!.intrinsicHeight)
                starEmptyDrawable?.draw(canvas)
            }

        }
    }
}
