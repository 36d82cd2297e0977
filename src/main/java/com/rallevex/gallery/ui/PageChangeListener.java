/*
 * Keeps the onboarding next button in step with the pager. It shares the activity's page list, so
 * its idea of the last page matches the click handler's.
 */
package com.rallevex.gallery.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.rallevex.gallery.R;

import java.util.List;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    final List pages;
    final OnboardingActivity activity;

    PageChangeListener(List pages, OnboardingActivity activity) {
        this.pages = pages;
        this.activity = activity;
    }

    // The last page shows a start label, every other page an arrow icon.
    @Override
    public void onPageSelected(int position) {
        // With the two-page list, position 1 counts as last.
        if (position == pages.size() - 1) {
            // The icon is cleared so that only the start label shows.
            OnboardingActivity.getBinding(activity).btnNext.setIcon(null);
            OnboardingActivity.getBinding(activity).btnNext.setText(R.string.onboarding_btn_start);
        } else {
            OnboardingActivity.getBinding(activity).btnNext.setIconResource(R.drawable.guide_arrow_1);
            OnboardingActivity.getBinding(activity).btnNext.setText(null);
        }
    }
}
