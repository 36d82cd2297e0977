/*
 * Exercises the VIP page and the premium gate on the cloud sync page under Robolectric, with
 * LocalPlayStore as the store and BillingManager holding the VIP state. Each test first reaches
 * the home screen, then taps the VIP button or passes through cloudSyncIntro. For a free user the
 * gate's button leads to VipActivity, and once a purchase is recorded it leads to
 * CloudSyncAuthActivity. Taps on the page's purchase buttons are expected to leave isVip false; in
 * these tests only LocalPlayStore.setPurchase makes the user VIP.
 */
package com.rallevex.gallery.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.FreshInstall;
import com.rallevex.gallery.Screens;
import com.rallevex.gallery.ui.cloud.CloudSyncActivity;
import com.rallevex.gallery.ui.cloud.CloudSyncAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.billing.LocalPlayStore;
import app.crypto.BillingManager;

/** J1: the VIP page over the store stand-in, and the premium gates that rest on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class VipTest extends FreshInstall {

    @Test
    public void freeUserSeesPlansAndAPurchaseAttemptEndsUnpaid() throws Exception {
        Activity home = Screens.home();
        Screens.click(home, R.id.btn_vip);
        Activity vip = Screens.next(home);
        assertTrue(vip instanceof VipActivity);
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        // The default page offers two plans.
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals(vip.getString(R.string.vip_page_banner_title), ((TextView) vip.findViewById(R.id.tv_vip_title)).getText().toString());

        View subscribe = Screens.reach(vip.findViewById(R.id.btn_subscribe));
        Screens.show(vip);
        // The button is scrolled into view and the page drawn before the tap, as a user would see
        // it.
        Screens.click(subscribe);
        assertFalse(BillingManager.INSTANCE.isVip());
        // After the unpaid attempt the gate still sends the user to the VIP page.
        assertTrue(Screens.next(cloudSyncIntro()) instanceof VipActivity);
    }

    @Test
    public void aPurchaseMadeInTheStoreOpensTheGatesAndStopsAds() throws Exception {
        Activity home = Screens.home();
        // Records a purchase of that product id directly in the store; idling lets the billing
        // side pick it up before isVip is read.
        LocalPlayStore.setPurchase(RuntimeEnvironment.getApplication(), "com.gallery.year1");
        Screens.idle();
        assertTrue(BillingManager.INSTANCE.isVip());
        assertTrue(BillingManager.INSTANCE.hasPurchase("com.gallery.year1"));
        // With the purchase in place the same gate opens the cloud sync authorization screen
        // instead of the VIP page.
        assertTrue(Screens.next(cloudSyncIntro()) instanceof CloudSyncAuthActivity);

        Screens.click(home, R.id.btn_vip);
        Activity vip = Screens.next(home);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_vip_member_tip).getVisibility());
        // For a member the page shows the member tip and disables subscribing.
        assertFalse(Screens.reach(vip.findViewById(R.id.btn_subscribe)).isEnabled());
        Screens.show(vip);
    }

    @Test
    public void leavingThePageOnceOffersTheTrialWhoseButtonStartsAnUnpaidPurchase() throws Exception {
        Screens.home();
        ((App) RuntimeEnvironment.getApplication()).getAdParameter().setVipRetentionPopupWindowInterval(1);
        Activity vip = Screens.next(cloudSyncIntro());
        Screens.click(vip, R.id.btn_back);
        Screens.show(vip);
        assertNotNull(Screens.inDialog(vip, R.id.tv_benefits1));

        Screens.click(Screens.inDialog(vip, R.id.tv_subscribe));
        assertFalse(BillingManager.INSTANCE.isVip());
        // The trial button closes the dialog without a purchase, and the page stays open.
        assertNull(Screens.inDialog(vip, R.id.tv_subscribe));
        assertFalse(vip.isFinishing());

        // Advances a second, then a second back press closes the page without showing the dialog
        // again.
        Screens.later(1);
        Screens.click(vip, R.id.btn_back);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void theSecondPageStyleShowsItsPlansAndAPurchaseAttemptEndsUnpaid() throws Exception {
        Activity home = Screens.home();
        ((App) RuntimeEnvironment.getApplication()).getAdParameter().setVipDefaultVipPageUi(2);
        Screens.click(home, R.id.btn_vip);
        Activity vip = Screens.next(home);
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        assertEquals(2, plans.getAdapter().getItemCount());
        Screens.click(Screens.find(plans.getChildAt(0), vip.getString(R.string.vip_sku_select)));
        // Tapping the first plan's select text marks position 0 as the adapter's selection.
        assertEquals(0, ((app.vip.sku.VipSkuAdapter) plans.getAdapter()).getSelectedPosition());
        Screens.show(vip);

        Screens.click(Screens.reach(vip.findViewById(R.id.btn_subscribe)));
        assertFalse(BillingManager.INSTANCE.isVip());
    }

    /** Scrolls the VIP page until [id] is on the screen, as a user would, and returns that view. */
    /** The cloud sync page's intro, after its enable button (a premium gate) was tapped. */
    private static Activity cloudSyncIntro() throws Exception {
        Activity cloud = Screens.open(new android.content.Intent(RuntimeEnvironment.getApplication(), CloudSyncActivity.class));
        // The enable button is the premium gate, and tapping it starts the next screen that the
        // tests read.
        Screens.click(cloud, R.id.btn_start_now);
        return cloud;
    }
}
