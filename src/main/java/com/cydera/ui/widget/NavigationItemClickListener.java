/*
 * Reports the id of a clicked navigation item to the Navigation's listener, if one is set. The
 * item is fetched by position from the Navigation's own adapter.
 */
package com.cydera.ui.widget;

import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {

    final Navigation navigation;

    NavigationItemClickListener(Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (navigation.listener != null) {
            navigation.listener.onItemSelected(((NavigationItem) navigation.adapter.getItem(position)).getId());
        }
    }
}
