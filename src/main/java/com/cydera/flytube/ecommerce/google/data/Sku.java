/*
 * Reads one product entry of the billing details answer into its identifier and price text.
 */
package com.cydera.flytube.ecommerce.google.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product from the DETAILS_LIST answer of getSkuDetails
 */
public class Sku {

    /**
     * The product identifier
     */
    public String productId;

    /**
     * The formatted price, empty when none is given
     */
    public String priceText;

    /**
     * @param object JSON product details
     * @throws JSONException if the product identifier is missing
     */
    public Sku(JSONObject object) throws JSONException {
        // getString throws when productId is absent, so such an entry is rejected, while optString
        // gives an empty string for a missing price.
        productId = object.getString("productId");
        priceText = object.optString("price");
    }

}
