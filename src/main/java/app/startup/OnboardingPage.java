/*
 * Immutable value for one onboarding page: an image resource, a title, a description and a
 * last-page flag. Equality, hashing and the text form all cover the four fields.
 */
package app.startup;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPage
{
	private final int imageRes;
	private final String title;
	private final String desc;
	/**
	 * Has no getter here but still counts in equals, hashCode and toString.
	 */
	private final boolean isLast;

	public OnboardingPage(int imageRes, String title, String desc, boolean isLast) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(desc, "desc");
		this.imageRes = imageRes;
		this.title = title;
		this.desc = desc;
		this.isLast = isLast;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final int getImageRes() {
		return this.imageRes;
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OnboardingPage)) {
			return false;
		}
		OnboardingPage onboardingPage = (OnboardingPage)other;
		if (this.imageRes != onboardingPage.imageRes) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, onboardingPage.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.desc, onboardingPage.desc)) {
			return false;
		}
		return this.isLast == onboardingPage.isLast;
	}

	@Override
	public int hashCode() {
		int result = this.imageRes;
		// Uses multiplier 31 per field: for imageRes 1, title "a", desc "b" and isLast false,
		// ((1*31+97)*31+98)*31+1237 gives 127283. Large values wrap silently.
		return (((((result * 31) + this.title.hashCode()) * 31) + this.desc.hashCode()) * 31) + Boolean.hashCode(this.isLast);
	}

	@Override
	public String toString() {
		String pageTitle = this.title;
		String pageDesc = this.desc;
		boolean last = this.isLast;
		return "OnboardingPage(imageRes=" + this.imageRes + ", title=" + pageTitle + ", desc=" + pageDesc + ", isLast=" + last + ")";
	}
}
