/*
 * Translates the app's own AdSize enum into the matching Google Mobile Ads AdSize constant through
 * a stateless singleton. Null input and any enum value not listed in the switch both yield null,
 * so callers must handle a null result.
 */
package ads.size;

import app.ad.AdSize;

public final class AdSizeMapper {
    public static final AdSizeMapper INSTANCE = new AdSizeMapper();

    public final com.google.android.gms.ads.AdSize mapToAdSize(AdSize adSize) {
        if (adSize == null) {
            return null;
        }
        // Five values map by identical name, and any other constant falls to the default branch
        // instead of throwing.
        switch (adSize) {
            case BANNER:
                return com.google.android.gms.ads.AdSize.BANNER;
            case LARGE_BANNER:
                return com.google.android.gms.ads.AdSize.LARGE_BANNER;
            case MEDIUM_RECTANGLE:
                return com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
            case FULL_BANNER:
                return com.google.android.gms.ads.AdSize.FULL_BANNER;
            case LEADERBOARD:
                return com.google.android.gms.ads.AdSize.LEADERBOARD;
            default:
                return null;
        }
    }

    private AdSizeMapper() {
    }
}
