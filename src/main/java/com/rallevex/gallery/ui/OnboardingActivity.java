/*
 * Shows new users a two-page pager: a fixed intro page, then one of three variant pages chosen by
 * an ad parameter. Tabs serve as page indicators. The next button advances the pager, and on the
 * last page it launches PasswordActivity and finishes. The single page list built in onCreate is
 * shared by the adapter, the button handler and PageChangeListener, so all three agree on which
 * page is last. Analytics events are logged on entry, on advancing and on leaving for the password
 * page.
 */
package com.rallevex.gallery.ui;

import android.os.Bundle;

import app.base.BaseActivity;
import app.branding.UsageTracker;
import app.databinding.ActivityOnboardingBinding;
import app.locale.Analytics;
import app.startup.OnboardingAdapter;
import app.startup.OnboardingPage;

import com.google.android.material.tabs.TabLayoutMediator;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.pwd.PasswordActivity;

import java.util.List;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class OnboardingActivity extends ComponentInjectedActivity {
    /**
     * Read through getAppContext for the theme, the current page and the VIP-prompt flag; nothing
     * in this class assigns it.
     */
    public UsageTracker appContext;

    private ActivityOnboardingBinding binding;

    /**
     * Lets PageChangeListener reach the private binding to update the next button.
     */
    static ActivityOnboardingBinding getBinding(OnboardingActivity activity) {
        return activity.binding;
    }

    public final UsageTracker getAppContext() {
        return appContext;
    }

    @Override
    public int getThemeResId() {
        return getAppContext().getStorageHelper().getCurrentTheme().getStyleResId();
    }

    @Override
    public String getPageName() {
        return "落地页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the activity is passed; the remaining arguments keep their default values.
        BaseActivity.Companion.applyStatusBarAndNavColor(this, true, false, 0, 0);
        // The binding must be inflated here, because the pager, tabs and button below all come
        // from it.
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<OnboardingPage> pages = createPages();
        OnboardingAdapter adapter = new OnboardingAdapter(pages);
        binding.viewPager.setAdapter(adapter);
        // Tabs only act as page indicators, so they get no text.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
        }).attach();
        binding.btnNext.setOnClickListener(v -> onNextClicked(pages));
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(pages, this));
        Analytics.INSTANCE.logEvent(this,"NewUserUseAppStatistics", MapsKt.mapOf(TuplesKt.to("SetPasswordSucceed", "进入落地页")));
    }

    private List<OnboardingPage> createPages() {
        List<OnboardingPage> list = CollectionsKt.listOf(
                new OnboardingPage(R.drawable.onboarding_img2a, getString(R.string.onboarding_title_2a), getString(R.string.onboarding_desc_2a), true),
                new OnboardingPage(R.drawable.onboarding_img2b, getString(R.string.onboarding_title_2b), getString(R.string.onboarding_desc_2b), true),
                new OnboardingPage(R.drawable.onboarding_img2c, getString(R.string.onboarding_title_2c), getString(R.string.onboarding_desc_2c), true)
        );
        // getOrNull yields null for any out-of-range index, including negatives. A parameter of 1
        // picks the 2b page, while 5 or -1 gives null and falls back to 2a.
        OnboardingPage selected = CollectionsKt.getOrNull(
                list,
                App.locator.get(this).getAdParameter().getLandingPageForNewUser()
        );
        if (selected == null) {
            selected = list.get(0);
        }
        // The result always holds exactly two pages: the intro, whose title includes the app name,
        // followed by the selected variant.
        return CollectionsKt.listOf(
                new OnboardingPage(R.drawable.onboarding_img1, getString(R.string.onboarding_title_1, getString(R.string.app_name)), getString(R.string.onboarding_desc_1), false),
                selected
        );
    }

    private void onNextClicked(List<OnboardingPage> pages) {
        final int currentItem = binding.viewPager.getCurrentItem();
        // With two pages the last index is 1, so this branch runs only from the variant page.
        if (currentItem == pages.size() - 1) {
            // The fourth argument keeps its default value.
            PasswordActivity.start(
                    this,
                    getAppContext().getCurrentPage().length() == 0 ? 0 : 2,
                    !getAppContext().getVipPromptShown()
            );
            Analytics.INSTANCE.logEvent(this, "NewUserUseAppStatistics", MapsKt.mapOf(TuplesKt.to("SetPasswordSucceed", "从落地页启动密码页")));
            // Finishing removes onboarding from the back stack, so back from the password page
            // does not return here.
            finish();
        } else {
            // Scrolls smoothly; the else branch only runs from page 0, so the following event
            // always marks reaching the second page.
            binding.viewPager.setCurrentItem(currentItem + 1, true);
            Analytics.INSTANCE.logEvent(this,"NewUserUseAppStatistics", MapsKt.mapOf(TuplesKt.to("SetPasswordSucceed", "落地页显示第二页")));
        }
    }
}
