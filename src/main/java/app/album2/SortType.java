/*
 * Sort orders; declaration order fixes each constant's ordinal.
 */
package app.album2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortType {
    IMPORT_DATE,
    CREATE_DATE,
    FILE_SIZE,
    FILE_TYPE,
    FILE_NAME;

    /**
     * Entry list built once from values().
     */
    private static final EnumEntries<SortType> entries = EnumEntriesKt.enumEntries(values());
}
