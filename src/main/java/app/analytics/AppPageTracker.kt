/*
 * Turns activity lifecycle and foreground/background changes into analytics events under the event
 * ID "AppPagePath", whose value is the action type, a dash and a page tag. Each report method
 * takes its tag from getPageTag or from the caller and passes it to trackEvent, which forwards it
 * to Analytics.track. The only mutable state is adTag: setAdTag sets it, and the known ad screens
 * read it.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import app.base.BaseActivity
import app.locale.Analytics

object AppPageTracker {
	/**
	 * Exposes the singleton as a static field, so Java code can reach it as
	 * AppPageTracker.instance.
	 */
	@JvmField val instance: AppPageTracker = this
	private var adTag = ""
	fun reportCreate(activity: Activity) {
		trackEvent(
			activity, "AppPagePath",
			"create_destroy", "Create", getPageTag(activity)
		)
	}

	fun reportCreateTag(context: Context?, tag: String) {
		context ?: return
		trackEvent(
			context, "AppPagePath", "create_destroy", "Create", tag
		)
	}

	fun reportDestroy(activity: Activity) {
		trackEvent(
			activity, "AppPagePath", "create_destroy", "Destroy", getPageTag(
				activity
			)
		)
	}

	fun reportDestroyTag(context: Context?, tag: String) {
		context ?: return
		trackEvent(
			context, "AppPagePath", "create_destroy", "Destroy", tag
		)
	}

	fun reportForeground(activity: Activity, onAd: ((String) -> Unit)?) {
		val pageTag = getPageTag(activity)
		// The callback runs before the event is tracked, and only for tags with this prefix, which
		// come from a page name or from adTag.
		if (pageTag.startsWith("广告-") && onAd != null) {
			onAd.invoke(pageTag)
		}
		trackEvent(
			activity,
			"AppPagePath",
			"activity_foreground_background",
			"Foreground",
			pageTag
		)
	}

	fun reportBackground(activity: Activity, onAd: ((String) -> Unit)?) {
		val pageTag = getPageTag(activity)
		if (pageTag.startsWith("广告-") && onAd != null) {
			onAd.invoke(pageTag)
		}
		trackEvent(
			activity,
			"AppPagePath",
			"activity_foreground_background",
			"Background",
			pageTag
		)
	}

	fun trackEvent(
		context: Context, eventID: String, key: String, type: String,
		pageName: String
	) {
		// Blank inputs drop the event, including BaseActivity pages with a null name, since
		// orEmpty turns that into "". For example, "Create" with page "Home" is sent as
		// "Create-Home".
		if (pageName.isBlank() || eventID.isBlank() || key.isBlank()) {
			return
		}
		Analytics.track(context, eventID, key, "$type-$pageName")
	}

	fun getPageTag(activity: Activity): String {
		return if (activity is BaseActivity) {
			activity.getPageName().orEmpty()
		} else {
			val simpleName = activity::class.java.name
			val getTagName = {
				runCatching {
					// Four third-party ad activities report the last tag passed to setAdTag, or
					// their class name while it is blank. Classes under the package prefix of the
					// app's R class are asked through a reflective tagName() call. A missing
					// method or a non-String result is caught and falls back to the class name, as
					// the else branch does.
					when {
						(simpleName.contains(".gms.ads.AdActivity")
								|| simpleName.contains(".adview.AppLovinFullscreenActivity")
								|| simpleName.contains("com.mbridge.msdk.reward.player.MBRewardVideoActivity")
								|| simpleName.contains("com.facebook.ads.AudienceNetworkActivity"))-> adTag.ifBlank { simpleName }
						simpleName.contains("com.rallevex") -> {
							activity::class.java.getMethod("tagName").invoke(activity) as String
						}
						else -> null
					}
				}
			}
			getTagName().getOrNull() ?: simpleName
		}
	}

	fun setAdTag(activity: Activity, tag: String) {
		adTag = tag
	}
}
