package app.album2;

import bh.EnumEntries;
import bh.EnumEntriesKt;

/**
 * Sort criteria. The entries list holds all constants in declaration order.
 */
public enum SortType {
    IMPORT_DATE,
    CREATE_DATE,
    FILE_SIZE,
    FILE_TYPE,
    FILE_NAME;

    private static final EnumEntries<SortType> entries = EnumEntriesKt.enumEntries(values());
}
