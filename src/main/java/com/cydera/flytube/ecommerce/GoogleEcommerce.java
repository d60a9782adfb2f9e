/*
 * Wraps the Play in-app billing service, API version 3, for managed products. The constructor
 * binds to the billing service; once connected, the purchase list is loaded into a GoogleCache if
 * the cache does not report itself as current. purchase() asks the service for a buy intent and
 * launches it. The host activity must pass its results to activityResult(), which checks the
 * signature against the license key and saves the purchase. consume(), isPurchased() and
 * getPurchase() read the cache, while getSkus() and getPrices() query the service directly. A null
 * service is the shared "not connected" state that makes most calls return early.
 */
package com.cydera.flytube.ecommerce;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.cydera.flytube.ecommerce.google.GoogleCache;
import com.cydera.flytube.ecommerce.google.data.Purchase;
import com.cydera.flytube.ecommerce.google.data.Sku;
import com.cydera.flytube.ecommerce.google.utils.Security;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class GoogleEcommerce {

  /**
   * Single receiver for all results; onError gets either one of the ERROR_ constants below or a
   * raw billing response code passed through from the service, e.g. 8 from a failed consume.
   */
  public interface Callback {

    void onPurchases(GoogleEcommerce store);

    void onProducts(GoogleEcommerce store);

    void onPurchased(GoogleEcommerce store, String id);

    void onConsumed(GoogleEcommerce store, String id);

    void onError(GoogleEcommerce store, int errorCode);
  }

  public static final String TYPE_MANAGED = "inapp";
  public static final String TYPE_SUBSCRIPTION = "subs";

  /**
   * Library error codes start at 100, so they never collide with the billing response codes 0 to 8
   * that also reach onError.
   */
  public static final int ERROR_FAILED_LOAD_PURCHASES = 100;
  public static final int ERROR_FAILED_TO_INITIALIZE_PURCHASE = 101;
  public static final int ERROR_INVALID_SIGNATURE = 102;
  public static final int ERROR_LOST_CONTEXT = 103;
  public static final int ERROR_INVALID_MERCHANT_ID = 104;
  public static final int ERROR_OTHER_ERROR = 110;

  /**
   * Request code for the buy flow; activityResult ignores results that carry any other code.
   */
  public static final int ACTIVITY_REQUEST_CODE = 123;
  public static final int RESPONSE_RESULT_OK = 0;

  // Billing response codes
  public static final int RESPONSE_RESULT_USER_CANCELED = 1;
  public static final int RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
  public static final int RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
  public static final int RESPONSE_RESULT_DEVELOPER_ERROR = 5;
  public static final int RESPONSE_RESULT_ERROR = 6;
  public static final int RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
  public static final int RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

  public static final int GOOGLE_API_VERSION = 3;

  /**
   * Bundle and Intent extra keys used by the billing API for requests and responses.
   */
  public static final String RESPONSE_CODE = "RESPONSE_CODE";

  public static final String INAPP_PURCHASE = "INAPP_PURCHASE_DATA";
  public static final String INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
  public static final String INTENT_BUY = "BUY_INTENT";

  public static final String PRODUCTS_LIST = "ITEM_ID_LIST";
  public static final String DETAILS_LIST = "DETAILS_LIST";
  public static final String INAPP_PURCHASE_LIST = "INAPP_PURCHASE_DATA_LIST";
  public static final String INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

  // Activity / App
  private String packageName;
  private Activity activity;

  // Security
  private String license;

  // Purchase cache
  GoogleCache cache;

  // Purchase service
  IInAppBillingService service;

  // Callback
  Callback callback;

  /**
   * Tracks the binding; the service field it sets decides whether unbinded() reports a connection.
   */
  private ServiceConnection connection = new ServiceConnection() {

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the service makes purchase, consume, loadPurchases and getSkus return early until
      // the service connects again.
      service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {

      service = IInAppBillingService.Stub.asInterface(binder);

      // Purchases are reloaded only when the cache does not report itself current; a successful
      // loadPurchases already calls onPurchases, so the listener then receives it a second time
      // below.
      if (!cache.actual()) {
        loadPurchases();
      }

      if (callback != null) {
        callback.onPurchases(GoogleEcommerce.this);
      }

      // onProducts carries no data; it only signals that getSkus and getPrices can now reach the
      // service.
      if (callback != null) {
        callback.onProducts(GoogleEcommerce.this);
      }
    }
  };

  /**
   * A null license is rejected because every signature check depends on it; binding starts here,
   * so purchase calls do nothing until onServiceConnected has run.
   */
  public GoogleEcommerce(Activity activity, String license) {

    if (license == null) {
      throw new RuntimeException("Invalid license.");
    }

    this.packageName = activity.getApplicationContext().getPackageName();
    this.activity = activity;
    this.license = license;
    this.cache = new GoogleCache(activity.getApplicationContext());

    bindService();
  }

  /**
   * Rebinds only when no service is connected; after destroy() the nulled activity makes
   * bindService return without binding.
   */
  public void resume() {
    if (unbinded()) {
      bindService();
    }
  }

  public void pause() {

  }

  /**
   * Unbinds before clearing fields because unbindService needs both activity and connection;
   * afterwards isPurchased returns false and getPurchase returns null.
   */
  public void destroy() {

    unbindService();

    cache = null;
    callback = null;
    connection = null;

    service = null;
    activity = null;
  }

  /**
   * Must be called from the host activity's onActivityResult to finish a purchase started by
   * purchase().
   */
  public void activityResult(int requestCode, int resultCode, Intent data) {

    if (requestCode == ACTIVITY_REQUEST_CODE && data != null) {
      // A missing RESPONSE_CODE extra counts as OK.
      int responseCode = data.getIntExtra(RESPONSE_CODE, RESPONSE_RESULT_OK);

      // An error is reported only when both codes fail: RESULT_CANCELED with response 1 calls
      // onError(1), while either one being OK falls through to verification.
      if (resultCode != Activity.RESULT_OK && responseCode != RESPONSE_RESULT_OK) {
        if (callback != null) {
          callback.onError(this, responseCode);
        }

      } else {
        String purchaseData = data.getStringExtra(INAPP_PURCHASE);
        String signature = data.getStringExtra(INAPP_SIGNATURE);

        try {
          // Only data whose signature verifies against the license key is parsed and cached; a
          // JSON parse failure lands in the catch and reports ERROR_OTHER_ERROR.
          if (Security.verifyPurchase(license, purchaseData, signature)) {

            Purchase purchase = new Purchase(new JSONObject(purchaseData), signature);
            cache.save(purchase);

            if (callback != null) {
              callback.onPurchased(this, purchase.productId);
            }

            Log.i(getClass().getName(), "GoogleEcommerce - Successful purchased: " + purchase.productId);
          } else {
            if (callback != null) {
              callback.onError(this, ERROR_INVALID_SIGNATURE);
            }

            Log.e(getClass().getName(), "GoogleEcommerce - Error with signature by onActivityResult.");

          }

        } catch (Exception e) {
          if (callback != null) {
            callback.onError(this, ERROR_OTHER_ERROR);
          }

          e.printStackTrace();
        }

      }
    }
  }

  /**
   * An unbound service or an empty product id returns without any callback.
   */
  public void purchase(String productId) {

    if (unbinded() || productId == null || productId.length() == 0) {
      return;
    }

    try {

      // The final null is the developer payload, so none is attached.
      Bundle bundle = service.getBuyIntent(GoogleEcommerce.GOOGLE_API_VERSION, packageName, productId, TYPE_MANAGED, null);

      if (bundle == null) {
        Log.e(getClass().getName(), "GoogleEcommerce - Error by purchase.");
      } else {
        int response = bundle.getInt(RESPONSE_CODE);

        if (response == RESPONSE_RESULT_OK) {
          PendingIntent pendingIntent = bundle.getParcelable(INTENT_BUY);

          // Without the activity, or without an intent, the buy flow cannot start, so this is
          // reported as ERROR_LOST_CONTEXT.
          if (activity == null || pendingIntent == null) {
            if (callback != null) {
              callback.onError(this, ERROR_LOST_CONTEXT);
            }

            Log.e(getClass().getName(), "GoogleEcommerce - Error with context at purchase.");
            return;

          }

          // The result comes back to the activity's onActivityResult under ACTIVITY_REQUEST_CODE
          // and has to be forwarded to activityResult.
          activity.startIntentSenderForResult(
            pendingIntent.getIntentSender(), ACTIVITY_REQUEST_CODE, new Intent(), 0, 0, 0);


        } else if (response == RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
          // The store says the item is owned; if the cache lacks it, the purchase list is reloaded
          // so the purchase can still be reported as a success.
          if (!isPurchased(productId)) {
            loadPurchases();
          }

          Purchase purchase = getPurchase(productId);

          if (purchase != null) {
            if (callback != null) {
              callback.onPurchased(this, purchase.productId);
            }

            Log.e(getClass().getName(), "GoogleEcommerce - Product was purchased and cache reinitialized.");

          } else {
            if (callback != null) {
              callback.onError(this, ERROR_FAILED_LOAD_PURCHASES);
            }

            Log.e(getClass().getName(), "GoogleEcommerce - Failed to reload already owned purchase.");

          }

        } else {
          // Any other response, such as 3 for billing unavailable, becomes
          // ERROR_FAILED_TO_INITIALIZE_PURCHASE.
          if (callback != null) {
            callback.onError(this, ERROR_FAILED_TO_INITIALIZE_PURCHASE);
          }

          Log.e(getClass().getName(), "GoogleEcommerce - Error by initialize purchase.");

        }

      }
    } catch (Exception e) {
      // Remote exceptions are only printed; the callback hears nothing.
      e.printStackTrace();
    }

  }

  /**
   * Consumes by the cached purchase token, so a product missing from the cache, or with an empty
   * token, returns silently.
   */
  public void consume(String productId) {

    if (unbinded()) {
      return;
    }

    try {

      Purchase purchase = getPurchase(productId);

      if (purchase == null || purchase.purchaseToken == null || purchase.purchaseToken.length() == 0) {
        return;
      }

      int response = service.consumePurchase(GoogleEcommerce.GOOGLE_API_VERSION, packageName, purchase.purchaseToken);

      if (response == RESPONSE_RESULT_OK) {
        // The entry leaves the cache only after the service confirms, so isPurchased turns false
        // only on success.
        cache.delete(purchase);

        if (callback != null) {
          callback.onConsumed(this, productId);
        }

        Log.i(getClass().getName(), "GoogleEcommerce - Successful consumed: " + productId);

      } else {
        if (callback != null) {
          // The raw billing response code is passed on unchanged.
          callback.onError(this, response);
        }

        Log.e(getClass().getName(), "GoogleEcommerce - Error by consume sku.");

      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public boolean isPurchased(String productId) {
    return cache != null && cache.contains(productId);
  }

  /**
   * Maps each product id to its price text, e.g. two SKUs give two entries; returns null whenever
   * getSkus does, and a repeated product id keeps the last price.
   */
  public HashMap<String, String> getPrices(ArrayList<String> productIds) {

    ArrayList<Sku> skuList = getSkus(productIds);

    if (skuList == null) {
      return null;
    }

    HashMap<String, String> skus = new HashMap<String, String>();
    for (Sku sku : skuList) {
      skus.put(sku.productId, sku.priceText);
    }

    return skus;
  }

  public void bindService() {

    if (activity == null) {
      return;
    }

    try {
      // Setting the package makes the intent explicit, which bindService requires on newer Android
      // versions, and limits the binding to the Play Store app.
      Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      serviceIntent.setPackage("com.android.vending");
      activity.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void unbindService() {

    // Both are null after destroy(), so a second unbind does nothing.
    if (activity == null || connection == null) {
      return;
    }

    try {
      activity.unbindService(connection);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Cleared here because onServiceDisconnected is not called for an explicit unbind.
    service = null;
  }

  public boolean unbinded() {
    return service == null;
  }

  /**
   * Replaces the cached purchases with the service's list and returns true on an OK response, even
   * when that list is empty or absent.
   */
  public boolean loadPurchases() {

    if (unbinded()) {
      return false;
    }

    try {
      Bundle bundle = service.getPurchases(GoogleEcommerce.GOOGLE_API_VERSION, packageName, GoogleEcommerce.TYPE_MANAGED, null);

      // The cache is cleared only after an OK response, so a failed query keeps the previous
      // purchases.
      if (bundle.getInt(RESPONSE_CODE) != RESPONSE_RESULT_OK) {
        return false;
      }

      cache.clear();

      // The two lists are parallel: signature i belongs to purchase i.
      ArrayList<String> purchases = bundle.getStringArrayList(INAPP_PURCHASE_LIST);
      ArrayList<String> signatures = bundle.getStringArrayList(INAPP_SIGNATURE_LIST);

      if (purchases == null) {
        // With no purchase list the cache stays empty and onPurchases is not called.
        return true;
      }

      Log.i(getClass().getName(), "GoogleEcommerce - loaded purchases. " + purchases.size());

      for (int i = 0, size = purchases.size(); i < size; i++) {

        String signature = null;
        // A missing or shorter signature list leaves signature null for the unmatched purchases.
        if (signatures != null && signatures.size() > i) {
          signature = signatures.get(i);
        }

        String purchaseData = purchases.get(i);

        // An entry that fails verification is skipped; the rest still load.
        if (!Security.verifyPurchase(license, purchaseData, signature)) {
          Log.e(getClass().getName(), "GoogleEcommerce - Error with signature by loadPurchases.");
          continue;
        }

        Purchase purchase = new Purchase(new JSONObject(purchaseData), signature);

        cache.save(purchase);
      }

      if (callback != null) {
        callback.onPurchases(this);
      }

      return true;

    } catch (Exception e) {

      // A null bundle or malformed JSON ends here, possibly after the cache was already cleared or
      // partly refilled.
      if (callback != null) {
        callback.onError(GoogleEcommerce.this, ERROR_FAILED_LOAD_PURCHASES);
      }

      e.printStackTrace();
    }

    return false;
  }

  public Purchase getPurchase(String productId) {
    return cache == null ? null : cache.find(productId);
  }

  /**
   * Fetches details for all given managed products in one call. Returns null when unbound, when no
   * ids are given, on a failed response (also sent to onError) or on an exception. Returns an
   * empty list when DETAILS_LIST is absent.
   */
  public ArrayList<Sku> getSkus(ArrayList<String> products) {

    if (unbinded() || products == null || products.isEmpty()) {
      return null;
    }

    try {
      final Bundle query = new Bundle();
      query.putStringArrayList(PRODUCTS_LIST, products);

      final Bundle skuResponse = service.getSkuDetails(GoogleEcommerce.GOOGLE_API_VERSION, packageName, TYPE_MANAGED, query);

      if (skuResponse.getInt(RESPONSE_CODE) != RESPONSE_RESULT_OK) {

        if (callback != null) {
          callback.onError(GoogleEcommerce.this, skuResponse.getInt(RESPONSE_CODE));
        }

        Log.e(getClass().getName(), "GoogleEcommerce - Error by getting skus.");
        return null;
      }

      ArrayList<Sku> skus = new ArrayList<Sku>();

      ArrayList<String> rawSkuList = skuResponse.getStringArrayList(DETAILS_LIST);

      if (rawSkuList != null) {
        for (String rawSku : rawSkuList) {
          skus.add(new Sku(new JSONObject(rawSku)));
        }
      }

      return skus;

    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Returns this so the call can be chained.
   */
  public GoogleEcommerce setCallback(Callback callback) {
    this.callback = callback;
    return this;
  }

}
