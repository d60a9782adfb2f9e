// Stand-in for Play services' com.google.android.gms.auth.UserRecoverableAuthException (Play
// services auth is not served): an auth error whose intent lets the user recover. Only what
// google-api-client-android calls.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

}
