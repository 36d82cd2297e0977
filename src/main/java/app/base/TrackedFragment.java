/*
 * Base fragment that reports getScreenName() to AppPageTracker after Fragment's own onCreate and
 * again after its onDestroy. The name is read at both points, so a subclass returning a stable
 * value keeps the create and destroy reports paired.
 */
package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AppPageTracker;

public abstract class TrackedFragment extends Fragment {
    public abstract String getScreenName();

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPageTracker.instance.reportCreateTag(getContext(), getScreenName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        AppPageTracker.instance.reportDestroyTag(getContext(), getScreenName());
    }
}
