// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthUtil (Play services auth is
// not served), as called by google-api-client-android's GoogleAccountCredential.
//
// Token form: getToken returns "token:" + accountName (e.g. "token:someone@gmail.com"), so the
// requests carry "Authorization: Bearer token:<accountName>"; the YouTube replacement server maps
// that header back to the account name. Only what the library calls.
package com.google.android.gms.auth;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public final class GoogleAuthUtil {

    private static final String TOKEN_PREFIX = "token:";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        // Ignores context and scope and never throws, where the real call fetches an OAuth token
        // for that scope.
        return TOKEN_PREFIX + accountName;
    }

    public static void invalidateToken(Context context, String token) {
        Log.i("GoogleAuthUtil", "Token invalidated: " + token);
    }

}
