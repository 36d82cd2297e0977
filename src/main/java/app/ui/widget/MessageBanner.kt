/*
 * Shows a short text banner centred over a ConstraintLayout and keeps one shared instance in the
 * companion. show builds the banner on first use, sets its text and a clamped duration, and
 * attaches it with constraints to all four parent edges. It then starts a ValueAnimator whose
 * value runs from 0 to that duration. onAnimationUpdate turns the value into alpha and a vertical
 * offset in three phases (fade in, hold, fade out) and removes the view on the final value.
 * Detaching cancels the animator and clears the shared reference, so the next show builds a new
 * banner.
 */
package app.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.locale.ContextUtils
import app.locale.DrawableRes

class MessageBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Added as the only child in show; side padding is 15 dp truncated to whole pixels, e.g. 45.5
     * becomes 45 px at density 3.
     */
    private val textView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(
            (15 * context.resources.displayMetrics.density + 0.5f).toInt(), 0,
            (15 * context.resources.displayMetrics.density + 0.5f).toInt(), 0
        )
        setTextColor(Color.parseColor("#FFFFFFFF"))
        textSize = 14f
    }
    /**
     * 5 dp in pixels, used as a downward offset: fade-in starts at half of it and fade-out ends at
     * all of it.
     */
    private val slideDistance = 5 * context.resources.displayMetrics.density + 0.5f
    /**
     * show overwrites this with a value clamped to 1500..3000; the fade lengths use the animator's
     * value units, which equal milliseconds because the value range matches the duration.
     */
    private var duration: Long = 3000
    private var fadeInDuration: Long = 20
    private var fadeOutDuration: Long = 100
    /**
     * Built lazily by runAnimation and reused across shows until cancelAnimation drops it.
     */
    private var animator: ValueAnimator? = null

    /**
     * Stops updates to a banner that is no longer attached and drops the shared reference to it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        // The fade-out removes the view, so each finished banner clears this and the next show
        // builds a fresh one; the identity check leaves a different current banner untouched.
        if (current === this) current = null
    }

    private fun cancelAnimation() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = null
    }


    // 约束到父视图
    private fun constrainToParent(view: View, root: ConstraintLayout) {
        // A view can have only one parent, so addView would throw if the banner still sat in an
        // earlier root.
        val viewParent = view.parent
        if (viewParent != null) (viewParent as ViewGroup).removeView(view)

        root.addView(view)

        // Cloning keeps the root's other constraints; linking all four edges to the parent with
        // wrap_content width centres the banner both ways, keyed by the id generated in show.
        ConstraintSet().apply {
            clone(root)
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                view.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            applyTo(root)
        }

    }

    // 运行动画
    private fun runAnimation() {
        // Created once per banner with the duration held at that moment; later calls only restart
        // it.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, duration.toFloat()).apply {
                this.duration = this@MessageBanner.duration
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { onAnimationUpdate(this@MessageBanner, it) }
            }
        }
        // Cancelling first stops a run in progress, so a repeat show restarts the fade from value
        // 0.
        animator?.cancel()
        animator?.start()
    }

    companion object {
        /**
         * One shared banner; later calls reuse it while it is attached and move it to the new root.
         */
        private var current: MessageBanner? = null
        fun show(
            message: String, rootView: ConstraintLayout,
            duration: Long = 3000, color: Int = Color.parseColor("#B0000000")
        ): MessageBanner {
            // Only the call that builds it applies color and height.
            if (current == null) {
                val context = rootView.context
                current = MessageBanner(context).apply {
                    addView(textView)
                    id = View.generateViewId()
                    val heightPx = ContextUtils.dpToPx(context, 52).toInt()
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        heightPx
                    )
                    setBackgroundResource(DrawableRes.iconForeground)
                    backgroundTintList = ColorStateList.valueOf(color)
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                }
            }
            current!!.apply {
                val finalText = message
                textView.text = finalText
                // E.g. 5000 becomes 3000, 1000 becomes 1500, 2000 stays.
                this.duration = if (duration > 3000) 3000 else if (duration < 1500) 1500 else duration
                // Hidden until the first animation frame so the banner does not appear at full
                // opacity when attached.
                alpha = 0f
                constrainToParent(this, rootView)
                current = this
                runAnimation()
            }
            return current!!
        }

        private fun onAnimationUpdate(messageBanner: MessageBanner, it: ValueAnimator) {
            val currentProgress = it.animatedValue as Float
            // fade in
            if (currentProgress <= messageBanner.fadeInDuration) {
                messageBanner.translationY =
                    messageBanner.slideDistance / 2 * (1 - currentProgress / messageBanner.fadeInDuration)
                messageBanner.alpha =
                    0.5f + currentProgress / 2 / messageBanner.fadeInDuration
            }
            // fade out
            else if (currentProgress > messageBanner.duration - messageBanner.fadeOutDuration) {
                messageBanner.translationY =
                    messageBanner.slideDistance * (1 - (messageBanner.duration - currentProgress) / messageBanner.fadeOutDuration)
                messageBanner.alpha =
                    (messageBanner.duration - currentProgress) / messageBanner.fadeOutDuration
                // 在动画结束时确保状态
                if (currentProgress == messageBanner.duration.toFloat()) {
                    messageBanner.alpha = 0f
                    if (messageBanner.parent != null)
                        (messageBanner.parent as ViewGroup).removeView(messageBanner)
                }
            }
            // keep
            else {
                messageBanner.translationY = 0f
                messageBanner.alpha = 1f
            }
        }
    }
}
