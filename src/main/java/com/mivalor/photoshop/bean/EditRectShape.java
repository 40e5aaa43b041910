/*
 * Three rectangle edit shapes, CIRCLE, SQUARE and RECT, plus an entries list built once from
 * values().
 */
package com.mivalor.photoshop.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditRectShape {
    CIRCLE,
    SQUARE,
    RECT;

    public static EnumEntries<EditRectShape> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<EditRectShape> ENTRIES = EnumEntriesKt.enumEntries(values());
}
