/*
 * Passes clicks on an Info's action button to that Info's actionListener, which is read fresh on
 * every click; null means the click does nothing.
 */
package com.cydera.flytube.view;

import android.view.View;

class ClickHandler implements View.OnClickListener {

    final Info info;

    ClickHandler(Info info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info.actionListener != null) {
            info.actionListener.onAction();
        }
    }

}
