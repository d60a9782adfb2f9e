/*
 * Callbacks an Input fires when it gains or loses focus.
 */
package com.cydera.ui;

public interface FocusCallback {

    void onFocusGained();

    void onFocusLost();
}
