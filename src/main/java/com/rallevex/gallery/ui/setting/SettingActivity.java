/*
 * Settings screen that sets the activity_setting layout and places a new SettingsFragment into its
 * fragment_container.
 */
package com.rallevex.gallery.ui.setting;

import android.os.Bundle;

import com.rallevex.gallery.R;

import settings.SettingsFragment;

public final class SettingActivity extends SettingActivityBase {

    @Override
    public boolean shouldFinishOnStart() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // The code uses replace rather than add, so when the activity is recreated, a restored
        // fragment in the container is swapped for the new one instead of a second fragment being
        // stacked on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return "";
    }

}
