/*
 * Entry screen for Wi-Fi transfer. Its send button opens TransferSelectActivity and its receive
 * button opens WifiTransferReceiveActivity, each after a call to buriedPoint. For free users, an
 * intro layout is added over the content: its back icon finishes the activity, and its start
 * button opens VipActivity while the user is still free. The layout is built by updateLayout,
 * which runs each time the LiveData from BillingManager.getVipStatusData() delivers a value,
 * passing through WifiTransferActivityObserver and VipStateChangeHandler. Every click listener is
 * registered through ClickDebounce.
 */
package com.rallevex.gallery.ui.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;


import app.crypto.BillingManager;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.vip.VipActivity;

import kotlin.Unit;

import app.databinding.BaseSendReceiveBinding;
import app.databinding.WifiTransferIntroBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.settings.ThemeManager;

import app.locale.ClickDebounce;

public final class WifiTransferActivity extends WifiTransferActivityBase {

    @Override
    public boolean shouldFinishOnStart() {
        return false;
    }

    /**
     * Set in onCreate. Every later method reads binding.content, so none of them may run before
     * onCreate assigns this field.
     */
    private BaseSendReceiveBinding binding;

    /**
     * Holds the intro binding from the most recent non-VIP updateLayout. The VIP branch removes
     * the view but leaves this field as it was.
     */
    private WifiTransferIntroBinding introBinding;

    /**
     * Static bridge through which the handler classes reach the private updateLayout.
     */
    public static final void refresh(WifiTransferActivity activity) {
        activity.updateLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the RGB part of the theme color is used for the status bar
        initStatusBar(ThemeManager.Companion.getThemeColor(this, 10, null) & 0xffffff, true);
        BaseSendReceiveBinding baseSendReceiveBinding = (BaseSendReceiveBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_wifi_transfer);
        this.binding = baseSendReceiveBinding;

        baseSendReceiveBinding.setLifecycleOwner(this);
        // A top padding equal to the status bar height keeps the toolbar below the status bar.
        binding.llToolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        AppCompatImageView btnExit = binding.btnExit;
        // The default debounce interval is used for every click below.
        ClickDebounce.click(btnExit, new BackButtonClickHandler());
        MaterialButton btnSent = binding.btnSent;
        ClickDebounce.click(btnSent, new SendClickHandler());
        MaterialButton btnReceive = binding.btnReceive;
        ClickDebounce.click(btnReceive, new ReceiveClickHandler());
        // Registered last, after binding is set, because each emission calls updateLayout, which
        // reads binding.
        observeVipState();
    }

    private final void observeVipState() {
        LiveData status = BillingManager.INSTANCE.getVipStatusData();
        VipStateChangeHandler refreshFunction = new VipStateChangeHandler();
        // With this activity as lifecycle owner, values are delivered only while the activity is
        // at least started, and the observer is removed once the activity is destroyed.
        status.observe(this, new WifiTransferActivityObserver(refreshFunction));
    }

    private final void updateLayout() {
        boolean isVip = !BillingManager.INSTANCE.isFree();

        // Finds an intro view added by an earlier call, so a repeated refresh reuses or removes it
        // instead of adding another copy.
        ConstraintLayout existingIntroLayout = (ConstraintLayout) binding.content
                .findViewById(R.id.layout_wifi_transfer_introduce);
        // VIP case: remove any intro, show the content and restore the themed status bar. For a
        // user who was free and is now VIP, this removes the intro that an earlier call added.
        if (isVip) {
            if (existingIntroLayout != null) {
                binding.content.removeView(existingIntroLayout);
            }

            View contentView = binding.content;
            contentView.setVisibility(View.VISIBLE);
            initStatusBar(ThemeManager.Companion.getThemeColor(this, 10, null) & 0xffffff, true);
        } else {
            // Non-VIP case: the status bar gets color 0 instead of the theme color that onCreate
            // used.
            initStatusBar(0, true);
            WifiTransferIntroBinding introduceBinding;
            if (existingIntroLayout != null) {
                // Reuses the view that is already present by binding to it, so no new view is
                // added on this path.
                introduceBinding = (WifiTransferIntroBinding) DataBindingUtil.bind(existingIntroLayout);
            } else {
                LayoutInflater inflater = LayoutInflater.from(this);
                // The view is inflated with attachToParent set to false and then added by addView,
                // so its root enters the content exactly once.
                introduceBinding = WifiTransferIntroBinding.inflate(inflater, binding.content, false);
                binding.content.addView(introduceBinding.getRoot());
            }

            this.introBinding = introduceBinding;
            // Null checks on the binding and its views guard the case where DataBindingUtil.bind
            // returned null.
            if (introduceBinding != null) {
                View contentLayout = introduceBinding.contentLayout;
                if (contentLayout != null) {
                    contentLayout.setPadding(0, getStatusBarHeight(), 0, 0);
                }
            }

            WifiTransferIntroBinding wifiTransferIntroBinding = this.introBinding;
            if (wifiTransferIntroBinding != null) {
                AppCompatImageView iconView = wifiTransferIntroBinding.iconView;
                if (iconView != null) {
                    ClickDebounce.click(iconView, new IntroBackClickHandler());
                }
            }

            WifiTransferIntroBinding wifiTransferIntroBinding2 = this.introBinding;
            if (wifiTransferIntroBinding2 != null) {
                MaterialButton startButton = wifiTransferIntroBinding2.startButton;
                if (startButton != null) {
                    ClickDebounce.click(startButton, new VipButtonClickHandler());
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "WiFi传输页";
    }

    @Override
    public String defaultPageName() {
        return "WifiTransfer";
    }

    /**
     * Runs updateLayout on each VIP status emission and ignores the value itself. The bridging
     * invoke casts the value to Integer, so the LiveData must emit Integer or null.
     */
    private final class VipStateChangeHandler
            extends Lambda
            implements Function1 {
        VipStateChangeHandler() {
            super(1);
        }

        public final void invoke(Integer integer) {
            refresh(WifiTransferActivity.this);
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((Integer) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Toolbar exit icon. It goes through onBackPressed, so the activity's normal back handling
     * applies.
     */
    private final class BackButtonClickHandler
            extends Lambda
            implements Function1 {
        BackButtonClickHandler() {
            super(1);
        }

        public final void invoke(AppCompatImageView it) {
            onBackPressed();
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((AppCompatImageView) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Records an event through buriedPoint with a fixed label, then starts TransferSelectActivity
     * on top of this screen.
     */
    private final class SendClickHandler
            extends Lambda
            implements Function1 {
        SendClickHandler() {
            super(1);
        }

        public final void invoke(MaterialButton it) {
            WifiTransferActivity.this.buriedPoint("\u53d1\u9001", null);
            WifiTransferActivity.this.startActivity(new Intent(WifiTransferActivity.this,
                    TransferSelectActivity.class));
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((MaterialButton) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Records an event through buriedPoint with its own fixed label, then starts
     * WifiTransferReceiveActivity.
     */
    private final class ReceiveClickHandler
            extends Lambda
            implements Function1 {
        ReceiveClickHandler() {
            super(1);
        }

        public final void invoke(MaterialButton it) {
            WifiTransferActivity.this.buriedPoint("\u63a5\u6536", null);
            WifiTransferActivity.this.startActivity(new Intent(WifiTransferActivity.this,
                    WifiTransferReceiveActivity.class));
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((MaterialButton) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Back icon on the intro layout. It calls finish() directly, unlike the toolbar icon, which
     * goes through onBackPressed.
     */
    private final class IntroBackClickHandler
            extends Lambda
            implements Function1 {
        IntroBackClickHandler() {
            super(1);
        }

        public final void invoke(AppCompatImageView it) {
            WifiTransferActivity.this.finish();
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((AppCompatImageView) object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Checks isFree again at click time. For example, a user who became VIP before any new
     * emission arrived gets the layout rebuilt instead of being sent to VipActivity.
     */
    private final class VipButtonClickHandler
            extends Lambda
            implements Function1 {
        VipButtonClickHandler() {
            super(1);
        }

        public final void invoke(MaterialButton it) {
            if (BillingManager.INSTANCE.isFree()) {
                VipActivity.Companion.start(WifiTransferActivity.this,
                        "Wi-Fi\u4f20\u8f93", "def");
            } else {
                refresh(WifiTransferActivity.this);
            }
        }

        @Override
        public Object invoke(Object object) {
            this.invoke((MaterialButton) object);
            return Unit.INSTANCE;
        }
    }
}
