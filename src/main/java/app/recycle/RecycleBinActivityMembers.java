package app.recycle;

import com.rallevex.gallery.ui.recycle.RecycleBinActivity;

import app.cloudsync2.CloudSyncManager;

public abstract class RecycleBinActivityMembers {

    public static void injectViewModel(RecycleBinActivity instance, CloudSyncManager appViewModel) {
        instance.viewModel = appViewModel;
    }
}
