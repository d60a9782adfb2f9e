/*
 * Callbacks through which AccountLogin reports a chosen, cancelled or recovered account, or an
 * unrecoverable error.
 */
package com.cydera.flytube.account;

public interface AccountListener {

    void onAccountReady(AccountLogin manager);

    void onAccountError(AccountLogin manager, Exception exception);

    void onAccountChosen(AccountLogin manager, String username);

    void onAccountCancelled(AccountLogin manager);

}
