/*
 * Callback with no arguments, run when an Info view's action button is clicked.
 */
package com.cydera.flytube.view;

public interface ActionListener {

    void onAction();

}
