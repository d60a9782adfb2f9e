/*
 * Robolectric test of the AccountLogin lifecycle. Choosing an account must start a picker for
 * result with request code 1010. A cancelled result must leave the user signed out, and an
 * accepted result must save the account and notify receivers. Logout must clear the account and
 * notify them again. A separate instance built on the application context checks that the choice
 * is stored where other instances read it.
 */
package com.cydera.flytube.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    private static final String SCOPE = "https://www.googleapis.com/auth/youtube.readonly";

    @Test
    public void chosenAccountIsSavedAndBroadcastThenClearedOnLogout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Events are recorded in order, so one string comparison checks both which callbacks fired
        // and their sequence.
        final List<String> events = new ArrayList<>();
        AccountReceiver receiver = new AccountReceiver() {
            @Override public void onLogin() { events.add("login"); }
            @Override public void onLogout() { events.add("logout"); }
        };
        // addReceiver returns the login itself, which allows the chained construction.
        AccountLogin login = new AccountLogin(activity, SCOPE).addReceiver(receiver);

        login.chooseAccount();
        // 1010 is the request code the later onActivityResult calls must repeat to be treated as
        // picker results.
        assertEquals(1010, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // A cancelled picker saves nothing.
        login.onActivityResult(1010, Activity.RESULT_CANCELED, null);
        assertFalse(login.isSignedIn());

        login.onActivityResult(1010, Activity.RESULT_OK,
            new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "alice@example.com"));
        // Idling the main looper first runs anything queued on it, so the event check holds
        // whether notification is posted or direct.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[login]", events.toString());
        // Another instance (as the YouTube clients make) sees the saved account and uses it.
        AccountLogin other = new AccountLogin(activity.getApplicationContext(), SCOPE);
        assertTrue(other.isSignedIn());
        assertEquals("alice@example.com", other.getCredential().getSelectedAccountName());

        login.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[login, logout]", events.toString());
        assertFalse(login.isSignedIn());
        // A fresh instance finds no account, which shows logout cleared the saved choice and not
        // just this instance's state.
        assertNull(new AccountLogin(activity.getApplicationContext(), SCOPE).getAccount());

        // The receiver is removed before release, so the test leaves no registration behind.
        login.removeReceiver(receiver).release();
    }
}
