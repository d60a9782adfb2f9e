/*
 * Plain holder of colour values and a style id, all public and mutable, and all 0 until set.
 */
package com.cydera.drag;

/**
 * Colours of a window; textColor 0 leaves each view's own colour.
 */
public class Theme {
    public int accent;
    public int primary;
    public int primaryDark;
    public int themeStyle;
    public int textColor;
}
