package com.cydera.flytube.ecommerce.google.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purchase data
 */
public class Purchase {

    /**
     * Order identifier response key
     */
    public static final String RESPONSE_ORDER_ID = "orderId";

    /**
     * Package name response key
     */
    public static final String RESPONSE_PACKAGE_NAME = "packageName";

    /**
     * Product identifier response key
     */
    public static final String RESPONSE_PRODUCT_ID = "productId";

    /**
     * Purchase state response key
     */
    public static final String RESPONSE_PURCHASE_STATE = "purchaseState";

    /**
     * Developer payload response key
     */
    public static final String RESPONSE_PAYLOAD = "developerPayload";

    /**
     * Purchase token response key
     */
    public static final String RESPONSE_PURCHASE_TOKEN = "purchaseToken";

    /**
     * Auto renewing response key
     */
    public static final String RESPONSE_AUTO_RENEWING = "autoRenewing";

    /**
     * A unique order identifier for the transaction
     */
    public String orderId;

    /**
     * The application package from which the purchase originated
     */
    public String packageName;

    /**
     * The product identifier
     */
    public String productId;

    /**
     * The purchase state
     */
    public State purchaseState;

    /**
     * A developer-specified string that contains supplemental
     * information about an order.
     */
    public String developerPayload;

    /**
     * A token that uniquely identifies a purchase for a given product and user pair
     */
    public String purchaseToken;

    /**
     * Indicates whether the subscription renews automatically
     */
    public boolean autoRenewing;

    /**
     * Purchase signature
     */
    public String signature;

    /**
     * Creates a new purchase data
     *
     * @param object JSON purchase data
     * @param signature Purchase signature
     * @throws JSONException if JSON data is invalid
     */
    public Purchase(JSONObject object, String signature) throws JSONException {
        // Only purchaseToken is required: getString throws JSONException when it is absent, while
        // the opt reads fall back to defaults.
        orderId = object.optString(RESPONSE_ORDER_ID);
        packageName = object.optString(RESPONSE_PACKAGE_NAME);
        productId = object.optString(RESPONSE_PRODUCT_ID);
        // A missing purchaseState defaults to 1, which maps to CANCELED, so an incomplete record
        // never reads as SUCCESSFULLY.
        purchaseState = getState(object.optInt(RESPONSE_PURCHASE_STATE, 1));
        developerPayload = object.optString(RESPONSE_PAYLOAD);
        purchaseToken = object.getString(RESPONSE_PURCHASE_TOKEN);
        // A missing autoRenewing reads as false.
        autoRenewing = object.optBoolean(RESPONSE_AUTO_RENEWING);
        // The signature comes from the caller, not from the JSON object.
        this.signature = signature;
    }

    /**
     * Converts a purchase state response value
     *
     * @param purchaseState Purchase response state
     * @return purchase state, {@link State#CANCELED} if purchase state is unknown
     */
    public static State getState(int purchaseState) {
        // Codes 0 to 3 map in order to SUCCESSFULLY, CANCELED, REFUNDED and EXPIRED. Any other
        // value, such as -1 or 7, also yields CANCELED, so callers never get null.
        State state;
        switch (purchaseState) {
            case 0:
                state = State.SUCCESSFULLY;
                break;
            case 1:
                state = State.CANCELED;
                break;
            case 2:
                state = State.REFUNDED;
                break;
            case 3:
                state = State.EXPIRED;
                break;
            default: state = State.CANCELED;
        }
        return state;
    }

    /**
     * Purchase state
     */
    public enum State {

        /**
         * Purchase was completed successfully
         */
        SUCCESSFULLY,

        /**
         * Purchase was canceled
         */
        CANCELED,

        /**
         * Purchase was refunded
         */
        REFUNDED,

        /**
         * Purchase was expired
         */
        EXPIRED
    }
}
