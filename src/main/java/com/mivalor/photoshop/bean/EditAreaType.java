/*
 * Two edit area kinds, RECT and SMEAR, plus an entries list built once from values().
 */
package com.mivalor.photoshop.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 编辑区域类型。
 */
public enum EditAreaType {
    RECT,
    SMEAR;

    public static EnumEntries<EditAreaType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<EditAreaType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
