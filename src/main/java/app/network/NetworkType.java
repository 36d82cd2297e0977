/*
 * Enumerates connection kinds from none to unknown, each carrying a lowercase text label, with
 * lookup holding all entries.
 */
package app.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkType {
    NO("no"),
    WIFI("wifi"),
    NET_5G("5g"),
    NET_4G("4g"),
    NET_3G("3g"),
    NET_2G("2g"),
    MOBILE("mobile"),
    UNKNOWN("unknown");

    private static final EnumEntries<NetworkType> lookup =
            EnumEntriesKt.enumEntries(values());
    private final String label;

    private NetworkType(String str) {
        this.label = str;
    }
}
