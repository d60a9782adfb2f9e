/*
 * Checks the Upgrade screen's GoogleEcommerce against PlayStoreBilling. Nothing is owned at the
 * start, a cancelled purchase changes nothing, and purchase data whose signature fails
 * verification never marks a product owned or reaches GoogleCache. upgrade() builds the screen
 * with a callback that records error codes, and each test compares that list with the expected
 * sequence. assertNothingOwned checks both the ecommerce object and the stored cache for every
 * product.
 */
package com.cydera.flytube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBilling;
import com.cydera.flytube.R;
import com.cydera.flytube.ecommerce.GoogleEcommerce;
import com.cydera.flytube.ecommerce.google.GoogleCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The Upgrade screen's GoogleEcommerce against the unpaid Play Store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeBillingTest {

    private static final String[] PRODUCTS = {
        "product.upgrade", "product.donate.coffee", "product.donate.drink", "product.donate.cigarettes"};
    /**
     * Upgrade purchase JSON that the tests always pair with a signature that fails verification.
     */
    private static final String UPGRADE_DATA = "{\"orderId\":\"1\",\"packageName\":\"com.cydera.flytube\","
        + "\"productId\":\"product.upgrade\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"tok1\"}";

    private Application app;
    private PlayStoreBilling store;
    /**
     * Error codes in the order the callback gets them. They are compared as a list string, so both
     * order and count matter.
     */
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = Screens.bindBilling();
    }

    private Upgrade upgrade() {
        Upgrade upgrade = Robolectric.setupActivity(Upgrade.class);
        // Records the errors the screen's own (empty) callback would be told of.
        upgrade.ecommerce.setCallback(new UpgradeEcommerceCallback(upgrade) {
            @Override public void onError(GoogleEcommerce ecommerce, int code) { errors.add(code); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return upgrade;
    }

    private void assertNothingOwned(Upgrade upgrade) {
        // A new GoogleCache reads what was stored, so a purchase written to storage is caught even
        // if the ecommerce object reports otherwise.
        GoogleCache cache = new GoogleCache(app);
        for (String product : PRODUCTS) {
            assertFalse(product, upgrade.ecommerce.isPurchased(product));
            assertFalse(product, cache.contains(product));
        }
    }

    @Test
    public void unpaidStoreOwnsNothingAndCancelledPurchaseLeavesItSo() {
        Upgrade upgrade = upgrade();
        assertFalse(upgrade.ecommerce.unbinded());
        assertNothingOwned(upgrade);

        upgrade.findViewById(R.id.upgrade).performClick();
        ShadowActivity.IntentSenderRequest buy = shadowOf(upgrade).getLastIntentSenderRequest();
        assertNotNull(buy);
        assertEquals(GoogleEcommerce.ACTIVITY_REQUEST_CODE, buy.requestCode);

        // The cancelled result must leave nothing owned and record exactly one USER_CANCELED
        // error.
        shadowOf(upgrade).callOnActivityResult(buy.requestCode, Activity.RESULT_CANCELED, PlayStoreBilling.buyResult());
        assertNothingOwned(upgrade);
        assertEquals("[" + GoogleEcommerce.RESPONSE_RESULT_USER_CANCELED + "]", errors.toString());
    }

    @Test
    public void purchaseDataFailingVerificationIsNeverCached() throws Exception {
        // Owned in the store, but signed with nothing the placeholder licence accepts.
        store.addPurchase(UPGRADE_DATA, "c2lnbmF0dXJl");
        Upgrade upgrade = upgrade();
        assertNothingOwned(upgrade);

        // Already owned: the reload finds it again and still refuses it.
        upgrade.findViewById(R.id.upgrade).performClick();
        assertNothingOwned(upgrade);

        // A purchase screen result carrying data with a bad signature.
        shadowOf(upgrade).callOnActivityResult(GoogleEcommerce.ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, new Intent()
            .putExtra(GoogleEcommerce.RESPONSE_CODE, GoogleEcommerce.RESPONSE_RESULT_OK)
            .putExtra(GoogleEcommerce.INAPP_PURCHASE, UPGRADE_DATA)
            .putExtra(GoogleEcommerce.INAPP_SIGNATURE, "c2lnbmF0dXJl"));
        assertNothingOwned(upgrade);
        // Exactly two errors in this order: one ERROR_FAILED_LOAD_PURCHASES, then
        // ERROR_INVALID_SIGNATURE for the returned purchase data.
        assertEquals("[" + GoogleEcommerce.ERROR_FAILED_LOAD_PURCHASES + ", " + GoogleEcommerce.ERROR_INVALID_SIGNATURE + "]",
            errors.toString());
    }
}
