/*
 * Binds the subscription banner card, sizes button corners, builds terms text with two tappable
 * links, and runs two endlessly repeating animations for a flash strip and a pulsing subscribe
 * button. Banner text depends first on which of the two subscriptions is owned, then on a remote
 * ad parameter and trial availability. Each animation registers a lifecycle observer that shares a
 * boolean box with the animator's update listener: onPause and onResume flip the box and onDestroy
 * cancels the animator. Frames are skipped while the box is true or the view is off-screen.
 */
package com.rallevex.gallery.ui.vip

import android.animation.ValueAnimator
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.crypto.BillingManager
import app.databinding.CardItemBinding
import app.locale.onDebouncedClick as clickDebounce
import app.settings.LegalLinks
import com.google.android.material.button.MaterialButton
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

object VipViewHelper {

    @JvmStatic
    fun bindBanner(view: ConstraintLayout, fromType: String) {
        // Without billing, the card and its sibling btn_vip in the parent are hidden and nothing
        // else is bound.
        if (!BillingManager.isAvailable()) {
            view.visibility = View.GONE
            (view.parent as ViewGroup).findViewById<View>(R.id.btn_vip)?.visibility = View.GONE
            return
        }

        val binding = DataBindingUtil.bind<CardItemBinding>(view) ?: return
        val hasYear = BillingManager.hasPurchase("com.gallery.year1")
        val hasMonth = BillingManager.hasPurchase("com.gallery.month")
        // Reset to false on every bind, so only the annual branch leaves the tag true.
        binding.btnVip.tag = false
        when {
            // Annual ownership is checked first, so a user holding both plans sees the annual tip
            // and no button.
            hasYear -> {
                binding.btnVip.visibility = View.GONE
                binding.btnVip.tag = true
                binding.textView.text = view.context.getString(R.string.vip_settings_banner_annual_tip)
                binding.textView.textSize = 14F
            }
            hasMonth -> {
                val annual = BillingManager.findSkuDetails("com.gallery.year1")
                val price = annual?.price.orEmpty()
                var msg = view.context.getString(R.string.vip_settings_banner_monthly_tip)
                // The annual price is spliced in by text replacement; if the annual details are
                // missing the price is empty.
                msg = msg.replace("%s", price)
                val sizeSpan = AbsoluteSizeSpan(16, true)
                val spannable = SpannableStringBuilder(msg)
                // Only the first occurrence of the price is enlarged to 16dp.
                val i = msg.indexOf(price)
                if (i >= 0) {
                    spannable.setSpan(sizeSpan, i, i + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.textView.text = spannable
            }
            else -> {
                val app = view.context.applicationContext as App
                // Tip 1 when the parameter is 1; tip 3 only when it is 3, the user is new and the
                // annual SKU parses to a positive trial; every other case, including 3 without a
                // trial, falls back to tip 2.
                binding.textView.text = when {
                    app.adParameter.vipVipBannerTip == 1 -> {
                        view.context.getString(R.string.vip_settings_banner_subscribe_tip1)
                    }
                    app.adParameter.vipVipBannerTip == 3 && BillingManager.isNewUser -> {
                        val annual = BillingManager.findSkuDetails("com.gallery.year1")
                        val hasTrial = annual != null && SkuItem.parseTrialDays(annual.freeTrialPeriod) > 0
                        if (hasTrial) {
                            view.context.getString(R.string.vip_settings_banner_subscribe_tip3)
                        } else {
                            view.context.getString(R.string.vip_settings_banner_subscribe_tip2)
                        }
                    }
                    else -> {
                        view.context.getString(R.string.vip_settings_banner_subscribe_tip2)
                    }
                }
            }
        }
        binding.btnVip.clickDebounce {
            VipActivity.start(view.context, "设置页卡片")
        }

        // Taps on view1 are forwarded to the button's click handler.
        binding.view1.clickDebounce {
            binding.btnVip.performClick()
        }
    }

    // Corner radius derived from half the screen width minus both margins (dp), scaled by height / rate
    @JvmStatic
    fun applyCornerRadius(view: MaterialButton, width: Double, height: Double, rate: Double) {
        // runCatching drops any failure. Example: a 1080 px wide screen, density 3 and width 16
        // give 48.5 px per margin; 540 minus 97 is 443, and with rate 2 and height 1 the radius is
        // 221.
        view.runCatching {
            val screenWidth = view.resources.displayMetrics.widthPixels
            val container = view.context
                .resources.displayMetrics.density * width.toFloat() + 0.5f
            val small = ((screenWidth / 2 - container * 2) / rate * height).toInt()
            setCornerRadius(small)
        }
    }

    @JvmStatic
    fun setTermsText(view: TextView, @StringRes textRes: Int, price: String,  color: Int) {
        // The first %s takes the price and every later %s takes the app name, so placeholder order
        // in the string matters.
        val text = view.context.getString(textRes).replaceFirst("%s", price)
        val s = text.replace("%s", view.context.getString(R.string.app_name))
        val span = SpannableStringBuilder(s)
        val onClick = object : ClickableSpan() {

            override fun onClick(widget: View) {
                LegalLinks.INSTANCE.openUserAgreement(view.context)
            }

            // Draws the link in the given color with no underline or shadow.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val termText = view.context.getString(R.string.subscription_terms_agreement_text)
        val index1 = s.indexOf(termText)
        // Only the first match is linked; if the sentence lacks the phrase, no link is added.
        if (index1 >= 0) {
            span.setSpan(onClick, index1, index1 + termText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val policyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LegalLinks.INSTANCE.openPrivacyPolicy(view.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }
        val privacyText = view.context.getString(R.string.subscription_terms_policy_text)
        val index2 = s.indexOf(privacyText)
        if (index2 >= 0) {
            span.setSpan(policyClick, index2, index2 + privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = span
        // Without a LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        view.movementMethod = LinkMovementMethod()
    }

    private class FlashAnimatorObserver(
        private val animator: ValueAnimator,
        private val isPause: Ref.BooleanRef
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            animator.runCatching { cancel() }
        }

        override fun onResume(owner: LifecycleOwner) {
            isPause.element = false
        }

        override fun onPause(owner: LifecycleOwner) {
            isPause.element = true
        }
    }

    fun startFlash(lifecycleOwner: LifecycleOwner, view: View, duration: Long, maxValue: Float) {
        val task = view.findViewById<View>(R.id.v_flash)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()

        // Starts paused; adding the observer replays lifecycle events up to the current state, so
        // an already-resumed owner clears it at once.
        val isPause = Ref.BooleanRef().apply { element = true }
        lifecycleOwner.lifecycle.addObserver(FlashAnimatorObserver(animator, isPause))
        animator.addUpdateListener { runCatching {
            // getGlobalVisibleRect is false when no part of the view is on screen, so hidden views
            // do no work.
            if (isPause.element || !view.getGlobalVisibleRect(Rect())) {
                return@addUpdateListener
            }

            val value = it.animatedValue as Float
            // The strip sweeps during the first 80% of each cycle and then holds still; width 0
            // means not laid out yet. Example: strip 100 px, screen 1080 px, value 0.4 gives 1180
            // × 0.5 = 590 px, times maxValue.
            if (task.width > 0 && value < 0.80f) {
                val width = task.width + view.context.resources.displayMetrics.widthPixels
                task.translationX = (width * value / 0.80f) * maxValue
            }
        } }
        animator.start()
    }

    private class SubscribeAnimatorObserver(
        private val animator: ValueAnimator,
        private val isPause: Ref.BooleanRef
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            animator.runCatching { cancel() }
        }

        override fun onResume(owner: LifecycleOwner) {
            isPause.element = false
        }

        override fun onPause(owner: LifecycleOwner) {
            isPause.element = true
        }
    }

    fun startPulse(
        lifecycleOwner: LifecycleOwner,
        view: View,
        duration: Long,
        minScaleRatio: Float = 0.1f,
        flashMask: Float = 1f
    ) {
        val task = view.findViewById<View>(R.id.v_flash)
        val btn = view.findViewById<View>(R.id.tv_subscribe)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()
        val isPause = Ref.BooleanRef().apply { element = true }
        lifecycleOwner.lifecycle.addObserver(SubscribeAnimatorObserver(animator, isPause))

        animator.addUpdateListener { runCatching {
            if (isPause.element || !view.getGlobalVisibleRect(Rect())) {
                return@addUpdateListener
            }

            // A tag of Boolean false pins value at 0, which lands in the last branch and leaves
            // scale at 1; a null tag still animates.
            val value = if (btn.tag == false) 0f else {
                // The square root is above the raw value across the cycle, so each threshold below
                // is reached earlier.
                sqrt(it.animatedValue as Float)
            }
            var size = minScaleRatio
            // Envelope over value: ramp up from 0.03 to 0.38, hold to 0.45, ramp down to 0.85,
            // zero elsewhere. Example: with minScaleRatio 0.1, value 0.205 gives 0.175/0.35 = 0.5,
            // size 0.05, view scale 1.05 and button scale 1.06.
            when {
                value > 0.03 && value < 0.38 -> {
                    size *= (value - 120/4000f) / (1400/4000f)
                }
                0.38 <= value && value <= 0.45 -> {
                    size *= 1f
                }
                value > 0.45 && value < 0.85 -> {
                    size *= 1f - (value - 1800/4000f) / (3400/4000f - 1800/4000f)
                }
                else -> {
                    size = 0f
                }
            }
            view.scaleX = 1 + size
            view.scaleY = 1 + size
            // The button grows 1.2 times as much as its container.
            btn.scaleX = 1 + size * 1.2f
            btn.scaleY = 1 + size * 1.2f
            // Same sweep as startFlash, driven by the square-rooted value and scaled by flashMask.
            if (task.width > 0 && value < 0.80f) {
                val width = task.width + view.context.resources.displayMetrics.widthPixels
                task.translationX = (width * value / 0.80f) * flashMask
            }
        } }
        animator.start()
    }
}
