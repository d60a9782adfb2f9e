// Stand-in for the Play Store's in-app billing service (API version 3), the binder the app gets
// for the intent "com.android.vending.billing.InAppBillingService.BIND" (package
// com.android.vending). It answers unpaid: nothing is owned, a buy intent leads to a purchase
// screen that pays nothing (it answers Activity.RESULT_CANCELED with RESPONSE_CODE 1, user
// cancelled, and no purchase data), consuming an unowned item answers ITEM_NOT_OWNED (8) and SKU
// details carry no price. Only a test may make an item owned, through addPurchase.
//
// Binding under Robolectric (done by a test or the host, never by the app):
//   shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
//       new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
//       new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
//       new PlayStoreBilling(application));
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlayStoreBilling extends IInAppBillingService.Stub {

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private final Context context;

    /** Owned purchases by product id: {purchase data JSON, signature, purchase token}. Empty unless a test adds one. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();

    public PlayStoreBilling(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * For tests only: makes the product named in purchaseData ("productId", with a
     * "purchaseToken") owned, with the given signature.
     */
    public synchronized void addPurchase(String purchaseData, String signature) throws JSONException {
        JSONObject purchase = new JSONObject(purchaseData);
        owned.put(purchase.getString("productId"),
            new String[] {purchaseData, signature, purchase.getString("purchaseToken")});
    }

    /** The result the stand-in purchase screen gives (with Activity.RESULT_CANCELED): nothing paid. */
    public static Intent buyResult() {
        return new Intent().putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
    }

    @Override
    public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        // Every id asked for gets a detail entry here, even one the app never defined, whereas the
        // Play Store leaves unknown products out of DETAILS_LIST.
        ArrayList<String> ids = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (ids != null) {
            for (String id : ids) {
                try {
                    details.add(new JSONObject().put("productId", id).put("type", type).toString());
                } catch (JSONException ignored) {
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle bundle = new Bundle();
        if (owned.containsKey(sku)) {
            bundle.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
            return bundle;
        }
        Intent screen = new Intent("com.android.vending.billing.PURCHASE")
            .setPackage("com.android.vending")
            .putExtra("packageName", packageName)
            .putExtra("sku", sku)
            .putExtra("type", type);
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, String[]> purchase : owned.entrySet()) {
            items.add(purchase.getKey());
            data.add(purchase.getValue()[0]);
            signatures.add(purchase.getValue()[1]);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, String[]> purchase : owned.entrySet()) {
            if (purchase.getValue()[2].equals(purchaseToken)) {
                owned.remove(purchase.getKey());
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

}
