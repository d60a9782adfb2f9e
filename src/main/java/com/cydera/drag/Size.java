/*
 * A mutable width and height in pixels, with fields that callers set directly.
 */
package com.cydera.drag;

/**
 * A width and height in pixels.
 */
public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
