// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthException (Play services auth
// is not served), caught by google-api-client-android's GoogleAccountCredential.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }

}
