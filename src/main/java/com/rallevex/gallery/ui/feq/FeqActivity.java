/*
 * Shows the feedback screen. After super.onCreate, it inflates activity_feq and puts a new
 * FeedbackFragment into fragment_container.
 */
package com.rallevex.gallery.ui.feq;

import android.os.Bundle;

import com.rallevex.gallery.R;

import feedback.FeedbackFragment;

public final class FeqActivity extends FeqActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feq);
        // replace is used rather than add, so a recreated activity ends up with one fragment in
        // the container instead of two.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new FeedbackFragment())
                .commit();
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public boolean shouldFinishOnStart() {
        return true;
    }
}
