/*
 * The action behind the empty view's retry button; it asks the fragment to run loadData again.
 */
package com.cydera.flytube.subscriptions.base;

import com.cydera.flytube.view.ActionListener;

class EmptyRetryAction implements ActionListener {

    final BaseListFragment fragment;

    EmptyRetryAction(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.loadData();
    }

}
