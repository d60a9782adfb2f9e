/*
 * Holds a mutable x and y in pixels that callers read and change directly.
 */
package com.cydera.drag;

/**
 * A window's top-left corner in pixels.
 */
public class Position {
    public int x;
    public int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
