/*
 * Wraps the input connection that a soft keyboard uses for an Input, so that deletions reach the
 * Input's actionListener. Both overrides call onDelete first and then forward the request
 * unchanged, so the wrapped connection's behaviour and return value stay as they were.
 */
package com.cydera.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class FilteredInputConnection extends InputConnectionWrapper {

    final Input input;

    FilteredInputConnection(final Input input, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.input = input;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a one-character delete before the cursor, as a backspace sends, counts; deletes of
        // any other length are forwarded without a callback.
        if (beforeLength == 1 && afterLength == 0)
            if (input.actionListener != null)
                input.actionListener.onDelete();
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Reacting only on key press, which deletes, gives one onDelete per press before the
        // deletion instead of two.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL)
            if (input.actionListener != null)
                input.actionListener.onDelete();

        return super.sendKeyEvent(event);
    }
}
