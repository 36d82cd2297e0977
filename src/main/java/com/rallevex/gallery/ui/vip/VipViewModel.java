/*
 * Holds VIP page state as LiveData. The selected tab index starts at 0 and the details flag starts
 * true. toggleDetails flips the flag and logs an analytics event only when it expands.
 */
package com.rallevex.gallery.ui.vip;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.locale.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class VipViewModel extends AndroidViewModel {
    private final MutableLiveData selectedTab;
    private final MutableLiveData detailsExpanded;

    public VipViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.selectedTab = new MutableLiveData(0);
        this.detailsExpanded = new MutableLiveData(true);
    }

    public final MutableLiveData getDetailsExpanded() {
        return this.detailsExpanded;
    }

    public final MutableLiveData getSelectedTab() {
        return this.selectedTab;
    }

    public final void toggleDetails() {
        MutableLiveData expandedData = this.detailsExpanded;
        // A null value counts as not expanded, so toggling it yields true.
        Boolean expanded = !Intrinsics.areEqual(expandedData.getValue(), Boolean.TRUE);
        if (expanded) {
            Analytics.INSTANCE.logEvent(this.getApplication(), "VipSubscriptionPage", "订阅详情");
        }
        // postValue is asynchronous, so getValue right after toggling may still return the old
        // value.
        expandedData.postValue(expanded);
    }
}
