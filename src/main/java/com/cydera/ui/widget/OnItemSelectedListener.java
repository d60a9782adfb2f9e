/*
 * Callback that receives the id of the navigation item the user clicked.
 */
package com.cydera.ui.widget;

public interface OnItemSelectedListener {

    void onItemSelected(int id);
}
