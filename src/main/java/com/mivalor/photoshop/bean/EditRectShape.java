package com.mivalor.photoshop.bean;

import o5.a_2;
import o5.b_2;

/**
 * Shape of a rectangular edit area; entries keep declaration order.
 */
public enum EditRectShape {
    CIRCLE,
    SQUARE,
    RECT;

    public static a_2 getEntries() {
        return ENTRIES;
    }

    private static final a_2 ENTRIES = b_2.a(values());
}
