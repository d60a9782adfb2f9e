/*
 * The action behind the login view's button: if the session is already signed in it reloads the
 * data, otherwise it opens the session's account chooser.
 */
package com.cydera.flytube.subscriptions.base;

import com.cydera.flytube.view.ActionListener;

class LoginAction implements ActionListener {

    final BaseListFragment fragment;

    LoginAction(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        if (fragment.session.isSignedIn()) {
            fragment.loadData();
        } else {
            fragment.session.chooseAccount();
        }
    }

}
