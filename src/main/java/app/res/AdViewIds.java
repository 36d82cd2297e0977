/*
 * Each constant copies a resource id from R into a single class, so binding code can refer to
 * every asset view by name. The private constructor keeps the class from being created.
 */
package app.res;

import com.rallevex.gallery.R;

/**
 * View ids of the asset views in the native ad layouts.
 */
public final class AdViewIds {
    public static final int media = R.id.ad_media;
    public static final int headline = R.id.ad_headline;
    public static final int body = R.id.ad_body;
    public static final int callToAction = R.id.ad_call_to_action;
    public static final int icon = R.id.ad_icon;
    public static final int price = R.id.ad_price;
    public static final int starRating = R.id.ad_star_rating;
    public static final int store = R.id.ad_store;
    public static final int advertiser = R.id.ad_advertiser;

    private AdViewIds() {
    }
}
