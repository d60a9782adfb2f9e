package com.cydera.flytube.ecommerce.google;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Base64;

import com.cydera.flytube.ecommerce.google.data.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Google purchases cache
 */
public class GoogleCache {

    /**
     * Cache key
     */
    public static final String KEY_CACHE = "com.cydera.ecommerce.google.CACHE";

    /**
     * Cache time key
     */
    public static final String KEY_CACHE_TIME = "com.cydera.ecommerce.google.CACHE_TIME";

    /**
     * Purchase cache
     */
    private HashMap<String, Purchase> cache;

    /**
     * The class responsible for object serialization
     */
    private Gson gson = new Gson();

    /**
     * Cache type
     */
    private Type type = new TypeToken<HashMap<String, Purchase>>() {
    }.getType();

    /**
     * Application preferences
     */
    private SharedPreferences preferences;

    /**
     * Creates new preferences cache
     *
     * @param context context
     */
    public GoogleCache(Context context) {
        // Uses the same file as the app's default SharedPreferences (package name plus
        // "_preferences"), private to this app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        // The stored value is Base64-encoded Gson JSON of the productId-to-Purchase map. An absent
        // value starts an empty map, and any decode or parse exception also falls back to an empty
        // map instead of failing construction.
        if (preferences.getString(KEY_CACHE, null) == null) {
            cache = new HashMap<>();
        } else {
            String cache = preferences.getString(KEY_CACHE, null);
            if (cache == null) this.cache = new HashMap<>();
            try {
                this.cache = gson.fromJson(new String(Base64.decode(cache.getBytes(), Base64.DEFAULT)), type);
            } catch (Exception exception) {
                this.cache = new HashMap<>();
            }
        }
    }

    /**
     * Checks if cache is actual
     *
     * @return {@code true} if cache is actual
     */
    public boolean actual() {
        long timestamp = preferences.getLong(KEY_CACHE_TIME, 0L);
        // Fresh only when a write time exists (0 means never persisted) and is under 30 minutes
        // old. Written 29 minutes ago gives true; 31 minutes gives false.
        return timestamp != 0L && System.currentTimeMillis() - timestamp < (DateUtils.MINUTE_IN_MILLIS * 30);
    }

    /**
     * Checks if cache contains purchase
     *
     * @param product product identifier
     * @return {@code true} if cache contains purchase
     */
    public boolean contains(String product) {
        return cache.containsKey(product);
    }

    /**
     * Returns the product purchase from the cache
     *
     * @param product product identifier
     * @return product purchase from the cache or {@code null} if no purchase was found
     */
    public Purchase find(String product) {
        return cache.get(product);
    }

    /**
     * Save product purchase
     *
     * @param purchase purchase data
     */
    public void save(Purchase purchase) {
        // Keyed by productId, so a second purchase of the same product replaces the first.
        cache.put(purchase.productId, purchase);
        persist();
    }

    /**
     * Removes purchase data from the cache
     *
     * @param purchase product purchase data
     */
    public void delete(Purchase purchase) {
        cache.remove(purchase.productId);
        persist();
    }

    /**
     * Clear cache
     */
    public void clear() {
        cache.clear();
        persist();
    }

    /**
     * Persist cache
     */
    public void persist() {
        // Every save, delete and clear rewrites the whole map and refreshes KEY_CACHE_TIME. Any
        // write therefore makes actual() true again, including the empty map written by clear().
        String raw = gson.toJson(cache, type);
        String encode = Base64.encodeToString(raw.getBytes(), Base64.DEFAULT);
        // Both keys go in one edit, and commit writes synchronously on the calling thread.
        preferences.edit()
                .putString(KEY_CACHE, encode)
                .putLong(KEY_CACHE_TIME, System.currentTimeMillis())
                .commit();
    }
}
