// Stands in for the Google Play Store's billing service, which cannot be reached here.
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A BillingClient over a store kept on this device, in the store's JSON: the two subscriptions this
 * app's store listing sells, and the purchases the account holds, none at first. No payment can be
 * made through it, so every purchase flow ends unpaid; only a test's own call to
 * {@link #setPurchase} gives the account a purchase.
 */
public final class LocalPlayStore extends BillingClient {
    private static LocalPlayStore current;

    private static final String PRODUCTS = "["
            + "{\"productId\":\"com.gallery.year1\",\"type\":\"subs\",\"title\":\"Gallery Vault Annual\",\"price\":\"$29.99\","
            + "\"price_amount_micros\":29990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\",\"freeTrialPeriod\":\"P3D\"},"
            + "{\"productId\":\"com.gallery.month\",\"type\":\"subs\",\"title\":\"Gallery Vault Monthly\",\"price\":\"$4.99\","
            + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\"}]";

    private final SharedPreferences store;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    public LocalPlayStore(Context context, PurchasesUpdatedListener listener) {
        this.store = context.getApplicationContext().getSharedPreferences("local_play_store", Context.MODE_PRIVATE);
        this.listener = listener;
        current = this;
    }

    /** Test call: the account buys [sku]; the app hears of it as after a completed purchase flow. */
    public static void setPurchase(Context context, String sku) throws JSONException {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("local_play_store", Context.MODE_PRIVATE);
        JSONObject purchase = new JSONObject()
                .put("orderId", "GPA.local-" + System.currentTimeMillis())
                .put("packageName", context.getPackageName())
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", "token-" + sku + "-" + System.nanoTime())
                .put("autoRenewing", true)
                .put("acknowledged", false);
        JSONArray purchases = new JSONArray(prefs.getString("purchases", "[]")).put(purchase);
        prefs.edit().putString("purchases", purchases.toString()).commit();
        LocalPlayStore client = current;
        if (client != null) {
            List<Purchase> updated = Collections.singletonList(new Purchase(purchase.toString(), ""));
            client.main.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), updated));
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private JSONArray held(String key) {
        try {
            return new JSONArray(store.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private List<Purchase> purchases() {
        List<Purchase> list = new ArrayList<>();
        JSONArray all = held("purchases");
        for (int i = 0; i < all.length(); i++) {
            try {
                list.add(new Purchase(all.getJSONObject(i).toString(), ""));
            } catch (JSONException ignored) {
            }
        }
        return list;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // This stub connects at once and always reports OK, whereas the Play billing service can
        // fail to connect or disconnect later.
        state = ConnectionState.CONNECTED;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        JSONArray products;
        try {
            products = new JSONArray(PRODUCTS);
        } catch (JSONException e) {
            products = new JSONArray();
        }
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product != null && params.getSkusList().contains(product.optString("productId"))
                    && params.getSkuType().equals(product.optString("type"))) {
                try {
                    found.add(new SkuDetails(product.toString()));
                } catch (JSONException ignored) {
                }
            }
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases());
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases());
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        for (Purchase p : purchases()) {
            try {
                history.add(new PurchaseHistoryRecord(p.getOriginalJson(), ""));
            } catch (JSONException ignored) {
            }
        }
        responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), history);
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        // The query parameters are ignored and subscription history is always returned.
        queryPurchaseHistoryAsync("subs", responseListener);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        JSONArray all = held("purchases");
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.optJSONObject(i);
            if (p != null && params.getPurchaseToken().equals(p.optString("purchaseToken"))) {
                try {
                    p.put("acknowledged", true);
                } catch (JSONException ignored) {
                }
                code = BillingResponseCode.OK;
            }
        }
        store.edit().putString("purchases", all.toString()).commit();
        responseListener.onAcknowledgePurchaseResponse(result(code, ""));
    }

    /** No payment can be made here: the flow ends unpaid and the listener hears so. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "No payment can be made through this store");
        main.post(() -> listener.onPurchasesUpdated(unpaid, null));
        return unpaid;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported as unsupported here, whatever the device's Play Store
        // supports.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        // Product details are never found here: the listener always gets FEATURE_NOT_SUPPORTED and
        // an empty list, so only querySkuDetailsAsync returns the listed subscriptions.
        responseListener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), new ArrayList<>());
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        // Nothing can be consumed here: every token is answered as not owned, even one the store
        // holds.
        responseListener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, ""), params.getPurchaseToken());
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""), null);
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, ""));
    }
}
