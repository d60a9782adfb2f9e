/*
 * Keeps the chosen Google account name in a private preferences file named after the package plus
 * "_google", and copies it into an OAuth2 credential for one scope. chooseAccount opens the
 * account picker under request code 1010, and the host activity must forward onActivityResult
 * here. That method stores the name, broadcasts a login action and notifies the listener.
 * Recoverable auth failures open a recovery screen under code 1011. logout clears the name and
 * broadcasts a logout action, which the AccountReceiver instances added through addReceiver
 * receive.
 */
package com.cydera.flytube.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.cydera.flytube.R;
import com.cydera.ui.widget.Toaster;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.util.Collections;

@SuppressWarnings("all")
public class AccountLogin {

    /**
     * Null when built from a plain Context or after release; every method that launches,
     * broadcasts or registers goes through it.
     */
    private Activity activity;
    private AccountListener listener;

    private SharedPreferences prefs;
    private GoogleAccountCredential credential;

    public AccountLogin(Activity activity, String credentialScope) {
        this.activity = activity;
        prefs = activity.getSharedPreferences(
            activity.getApplicationContext().getPackageName() + "_google",
            Context.MODE_PRIVATE
        );

        credential = GoogleAccountCredential.usingOAuth2(
            activity, Collections.singleton(credentialScope)
        );

        // Restores an earlier sign-in so the credential is usable right away.
        if (isSignedIn()) {
            credential.setSelectedAccount(getAccount());
        }
    }

    /**
     * Leaves activity null, so handleAuthException reports every exception to the listener instead
     * of starting recovery.
     */
    public AccountLogin(Context context, String credentialScope) {
        prefs = context.getSharedPreferences(
            context.getApplicationContext().getPackageName() + "_google",
            Context.MODE_PRIVATE
        );

        credential = GoogleAccountCredential.usingOAuth2(
            context, Collections.singleton(credentialScope)
        );

        if (isSignedIn()) {
            credential.setSelectedAccount(getAccount());
        }
    }

    public AccountLogin chooseAccount() {
        try {
            // The picker result comes back through onActivityResult with code 1010; a failed
            // launch only shows a generic error toast.
            activity.startActivityForResult(credential.newChooseAccountIntent(), 1010);
        } catch (Exception e) {
            Toaster.showMessage(activity, R.string.error);
        }

        return this;
    }

    public AccountLogin logout() {
        // A null value removes the key, so isSignedIn turns false; commit writes synchronously,
        // before receivers get the broadcast.
        prefs.edit().putString("com.cydera.flytube.ACCOUNT", null).commit();
        activity.sendBroadcast(new Intent("com.cydera.flytube.ACTION_LOGOUT"));

        return this;
    }

    public AccountLogin addReceiver(AccountReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cydera.flytube.ACTION_LOGIN");
        filter.addAction("com.cydera.flytube.ACTION_LOGOUT");
        activity.registerReceiver(receiver, filter);

        return this;
    }

    public AccountLogin removeReceiver(AccountReceiver receiver) {
        activity.unregisterReceiver(receiver);

        return this;
    }

    /**
     * Codes 1010 and 1011 match the launches in chooseAccount and handleAuthException; any other
     * code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                // If the result carries no account name, null is stored, which removes the key and
                // leaves the user signed out.
                prefs.edit().putString("com.cydera.flytube.ACCOUNT", data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)).commit();
                activity.sendBroadcast(new Intent("com.cydera.flytube.ACTION_LOGIN"));

                if (isSignedIn()) {
                    credential.setSelectedAccount(getAccount());
                }

                if (listener != null) {
                    listener.onAccountChosen(this, prefs.getString("com.cydera.flytube.ACCOUNT", null));
                }
            } else {
                if (listener != null) {
                    listener.onAccountCancelled(this);
                }
            }
        } else if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK) {
                // Broadcasts login again after recovery and leaves the stored account unchanged.
                activity.sendBroadcast(new Intent("com.cydera.flytube.ACTION_LOGIN"));

                if (listener != null) {
                    listener.onAccountReady(this);
                }
            } else {
                if (listener != null) {
                    listener.onAccountCancelled(this);
                }
            }
        }
    }

    // Starts the recovery screen for recoverable auth errors; returns true if it was started.
    public boolean handleAuthException(Exception exception) {
        if (activity != null && exception instanceof UserRecoverableAuthIOException) {
            try {
                // The method still returns true when this launch throws, because that exception is
                // dropped.
                activity.startActivityForResult(((UserRecoverableAuthIOException) exception).getIntent(), 1011);
            } catch (Exception ignored) {
            }

            return true;
        } else {
            if (listener != null) {
                listener.onAccountError(this, exception);
            }

            return false;
        }
    }

    public boolean isSignedIn() {
        return prefs.getString("com.cydera.flytube.ACCOUNT", null) != null;
    }

    public Account getAccount() {
        return prefs.getString("com.cydera.flytube.ACCOUNT", null) != null
            ? new Account(prefs.getString("com.cydera.flytube.ACCOUNT", null), "com.google")
            : null;
    }

    /**
     * Reads the preferences again on each call, so a name stored by another instance using the
     * same file is applied.
     */
    public GoogleAccountCredential getCredential() {
        if (isSignedIn()) {
            credential.setSelectedAccount(getAccount());
        }

        return credential;
    }

    /**
     * After this, handleAuthException never starts recovery and no listener is called; the
     * preferences and the credential stay usable.
     */
    public void release() {
        activity = null;
        listener = null;
    }

}
