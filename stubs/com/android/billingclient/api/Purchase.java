// Stand-in for Play Billing's purchase: the purchase JSON and its signature. The stand-in client
// never reports one; the members are those the signature check and the purchase reader call.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    /** The purchase JSON as the store sent it. */
    public final String a;
    /** The store's signature of that JSON. */
    public final String b;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        b = signature;
        json = new JSONObject(originalJson);
    }

    /** The purchase token. */
    public String c() {
        return json.optString("purchaseToken");
    }
}
