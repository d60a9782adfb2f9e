/*
 * No-argument callback that EmptyActionClickListener invokes when it is set.
 */
package com.cydera.flytube.view;

/**
 * Called when the action button of an Empty view is clicked.
 */
public interface OnEmptyActionListener {

    void onEmptyAction();

}
