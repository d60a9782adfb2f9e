/*
 * Receives an Input's text, as a String, after each change.
 */
package com.cydera.ui;

public interface TextChangeCallback {

    void onTextChanged(final String text);
}
