package com.mivalor.photoshop.bean;

import o5.a_2;
import o5.b_2;

/**
 * 编辑区域类型。
 */
public enum EditAreaType {
    RECT,
    SMEAR;

    /**
     * Returns the constants as a list built once from values(), in declaration order.
     */
    public static a_2 getEntries() {
        return ENTRIES;
    }

    private static final a_2 ENTRIES = b_2.a(values());
}
