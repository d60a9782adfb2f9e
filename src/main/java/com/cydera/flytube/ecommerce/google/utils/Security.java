/*
 * Verifies purchase signatures. The Base64 licence key is decoded into an X.509 RSA public key,
 * the purchase data's UTF-8 bytes go into a SHA1withRSA verifier, and the decoded signature is
 * checked against them. Every failure path ends in false rather than an exception.
 */
package com.cydera.flytube.ecommerce.google.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature of purchase data against the app's Base64 X.509 licence key.
 */
public class Security {

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * @return true only when signature is a valid SHA1withRSA signature of purchaseData under
     * licenseKey; false for any empty input, a bad key or a bad signature
     */
    public static boolean verifyPurchase(String licenseKey, String purchaseData, String signature) {
        if (TextUtils.isEmpty(licenseKey) || TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(signature)) {
            return false;
        }

        try {
            // A malformed Base64 key or key spec throws here and lands in the catch, which returns
            // false.
            PublicKey key = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                .generatePublic(new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));

            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(key);
            // The verifier must see exactly the signed bytes, so purchaseData is used as received,
            // encoded as UTF-8.
            verifier.update(purchaseData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers see only false.
            Log.e(Security.class.getName(), "Purchase verification failed.", e);
            return false;
        }
    }

}
