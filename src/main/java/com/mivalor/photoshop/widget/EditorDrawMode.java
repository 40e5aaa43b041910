/*
 * Chosen through setDrawMode and read by onTouchEvent on each touch.
 */
package com.mivalor.photoshop.widget;

/**
 * What a touch on the editor canvas does: draw or move boxes, smear strokes, or nothing while the
 * ratio list is shown.
 */
public enum EditorDrawMode {
    RECT,
    SMEAR,
    RATIO
}
