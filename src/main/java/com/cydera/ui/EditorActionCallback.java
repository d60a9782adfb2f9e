/*
 * Callbacks an Input fires for submit or send, search, and delete keyboard actions.
 */
package com.cydera.ui;

public interface EditorActionCallback {

    void onSubmit();

    void onSearch();

    void onDelete();
}
