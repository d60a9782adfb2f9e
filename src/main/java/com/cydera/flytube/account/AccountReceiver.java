/*
 * Base broadcast receiver that turns the login and logout actions sent by AccountLogin into calls
 * to onLogin and onLogout; it ignores any other action.
 */
package com.cydera.flytube.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class AccountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.cydera.flytube.ACTION_LOGIN")) {
            onLogin();
        } else if (intent.getAction().equals("com.cydera.flytube.ACTION_LOGOUT")) {
            onLogout();
        }
    }

    public abstract void onLogin();

    public abstract void onLogout();

}
