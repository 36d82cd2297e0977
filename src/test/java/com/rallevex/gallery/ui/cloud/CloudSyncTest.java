package com.rallevex.gallery.ui.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.rallevex.gallery.App;
import com.rallevex.gallery.CloudVipScreens;
import com.rallevex.gallery.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.billing.LocalPlayStore;
import app.cloudsync2.CloudSyncManager;
import app.databinding.SettingsBinding2;
import app.databinding.SyncOptionBinding;

/** I1, I2: the cloud sync page behind VIP, Google sign-in, revoking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = NullTextToast.class)
public class CloudSyncTest {

    @After
    public void endProcess() throws Exception {
        CloudVipScreens.endProcess();
    }

    @Test
    public void paidUserSignsInWithAGoogleAccountAndRevokingSignsOut() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account("owner@mail.example", "com.google"));
        // The sync work that signing in schedules is kept, not run, here.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(work -> { }).build());
        Activity home = CloudVipScreens.home();
        LocalPlayStore.setPurchase(app, "com.gallery.year1");
        CloudVipScreens.idle();

        CloudVipScreens.click(home, R.id.btn_cloud_sync);
        Activity cloud = CloudVipScreens.next(home);
        CloudVipScreens.click(cloud, R.id.btn_start_now);
        Activity auth = CloudVipScreens.next(cloud);
        assertTrue(auth instanceof CloudSyncAuthActivity);
        ((SyncOptionBinding) binding(auth)).actionButton.performClick();
        CloudVipScreens.idle();

        Activity chooser = CloudVipScreens.next(auth);
        CloudVipScreens.show(chooser);
        CloudVipScreens.find(chooser, "owner@mail.example").performClick();
        ShadowActivity hub = Shadows.shadowOf(chooser);
        Shadows.shadowOf(auth).receiveResult(Shadows.shadowOf(auth).getNextStartedActivityForResult().intent,
                hub.getResultCode(), hub.getResultIntent());
        CloudVipScreens.idle();
        assertTrue(auth.isFinishing());

        CloudSyncManager sync = app.cloudSyncContext;
        assertTrue(sync.isAuthenticated());
        assertEquals("owner@mail.example", sync.getAccount());
        Activity status = CloudVipScreens.open(new Intent(app, CloudSyncActivity.class));
        SettingsBinding2 page = (SettingsBinding2) binding(status);
        assertEquals("owner@mail.example", page.text12.getText().toString());

        page.button3.performClick();
        CloudVipScreens.idle();
        dialogView((FragmentActivity) status, R.id.btn_done).performClick();
        CloudVipScreens.idle();
        assertFalse(sync.isAuthenticated());
        assertNotNull(status.findViewById(R.id.layout_cloud_sync_use));
    }

    private static Object binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static View dialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        return null;
    }
}
