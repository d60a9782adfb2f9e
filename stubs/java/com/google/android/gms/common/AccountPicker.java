// Stand-in for Play services' com.google.android.gms.common.AccountPicker (Play services is not
// served), as called by google-api-client-android's GoogleAccountCredential.newChooseAccountIntent:
// it hands on to Android's own account chooser. The chosen name comes back in the result extra
// AccountManager.KEY_ACCOUNT_NAME ("authAccount").
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public final class AccountPicker {

    private AccountPicker() {
    }

    @SuppressWarnings("deprecation")
    public static Intent newChooseAccountIntent(Account selectedAccount, ArrayList<Account> allowableAccounts,
            String[] allowableAccountTypes, boolean alwaysPromptForAccount, String descriptionOverrideText,
            String addAccountAuthTokenType, String[] addAccountRequiredFeatures, Bundle addAccountOptions) {
        return AccountManager.newChooseAccountIntent(selectedAccount, allowableAccounts, allowableAccountTypes,
            alwaysPromptForAccount, descriptionOverrideText, addAccountAuthTokenType, addAccountRequiredFeatures,
            addAccountOptions);
    }

}
