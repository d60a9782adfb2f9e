/*
 * Maps keyboard editor actions on an Input to its actionListener: done and send call onSubmit,
 * search calls onSearch, and other actions call nothing.
 */
package com.cydera.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class InputEditorListener implements TextView.OnEditorActionListener {

    final Input input;

    InputEditorListener(final Input input) {
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (input.actionListener != null) {

            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND)
                input.actionListener.onSubmit();

        }

        if (input.actionListener != null && actionId == EditorInfo.IME_ACTION_SEARCH)
            input.actionListener.onSearch();


        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs after the callback.
        return false;
    }
}
