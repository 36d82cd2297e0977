/*
 * Holds typed references to the onboarding screen's next button, tab strip and pager, and creates
 * the binding from the activity_onboarding layout. Both inflate overloads end in the same call,
 * differing only in where the binding component comes from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.gallery.R;

public abstract class ActivityOnboardingBinding extends androidx.databinding.o_2 {
    public final MaterialButton btnNext;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Callers without a custom DataBindingComponent use this overload, which fetches the default
     * one from DataBindingUtil.
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place the root view
     * itself; the cast throws ClassCastException if the binding made for this layout is of another
     * type.
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityOnboardingBinding) androidx.databinding.o_2.v(inflater, R.layout.activity_onboarding, null, false, component);
    }
}
