/*
 * Reacts to session changes for a list fragment. A login reloads the data. A logout on a screen
 * that needs login clears the load time, removes the adapter and leaves only the login view
 * visible.
 */
package com.cydera.flytube.subscriptions.base;

import android.view.View;

import com.cydera.flytube.account.AccountReceiver;

class SessionListener extends AccountReceiver {

    final BaseListFragment fragment;

    SessionListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        fragment.loadData();
    }

    @Override
    public void onLogout() {
        if (fragment.requiresLogin()) {
            // Setting the load time to 0 means the first isCacheValid check after signing in again
            // allows a load at once.
            fragment.resetLoadTime();

            fragment.authView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.recyclerView.setAdapter(null);
        }
    }

}
