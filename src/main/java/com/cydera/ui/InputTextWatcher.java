/*
 * Forwards each finished text change of an Input to its textListener as a String.
 */
package com.cydera.ui;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

    final Input input;

    InputTextWatcher(final Input input) {
        this.input = input;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (input.textListener != null) {
            // A null Editable is passed on as null rather than converted; the two earlier hooks do
            // nothing.
            input.textListener.onTextChanged(editable == null ? null : editable.toString());
        }
    }
}
