package ads.size;

import app.ad.AdSize;

public final class AdSizeMapper {
    public static final AdSizeMapper INSTANCE = new AdSizeMapper();

    /**
     * Returns null both for a null size and for any constant not listed. The null check is needed
     * because switching on a null enum throws NullPointerException.
     */
    public final c8.g_2 mapToAdSize(AdSize adSize) {
        if (adSize == null) {
            return null;
        }
        switch (adSize) {
            case BANNER:
                return c8.g_2.i;
            case LARGE_BANNER:
                return c8.g_2.k;
            case MEDIUM_RECTANGLE:
                return c8.g_2.m;
            case FULL_BANNER:
                return c8.g_2.j;
            case LEADERBOARD:
                return c8.g_2.l;
            default:
                return null;
        }
    }

    private AdSizeMapper() {
    }
}
