/*
 * Turns each ActionListener action into a Details.loadChannel call, so a view can start channel
 * loading without knowing Details.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.view.ActionListener;

class DetailsActionListener implements ActionListener {

    final Details details;

    DetailsActionListener(final Details details) {
        this.details = details;
    }

    @Override
    public void onAction() {
        details.loadChannel();
    }
}
