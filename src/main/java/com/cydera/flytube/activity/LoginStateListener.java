/*
 * Reacts to account login and logout events by showing or hiding the Browse activity's logout menu
 * item.
 */
package com.cydera.flytube.activity;

import com.cydera.flytube.R;
import com.cydera.flytube.account.AccountReceiver;
import com.cydera.ui.widget.Toaster;

class LoginStateListener extends AccountReceiver {

    final Browse browse;

    LoginStateListener(final Browse browse) {
        this.browse = browse;
    }

    @Override public void onLogin() {
        // While logoutItem is null the event is dropped and nothing changes.
        if (browse.logoutItem != null) {
            browse.logoutItem.setVisible(true);
        }
    }

    @Override public void onLogout() {
        if (browse.logoutItem != null) {
            browse.logoutItem.setVisible(false);
            // The logout toast appears only when the menu item exists.
            Toaster.showMessage(browse.getApplicationContext(), R.string.logout);
        }
    }

}
