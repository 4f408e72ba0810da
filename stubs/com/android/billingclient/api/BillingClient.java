// Stand-in for Play Billing's client. It answers as for a user who has paid for nothing: the
// connection succeeds, no purchases are owned, product details come from the file named by the
// system property "billing.products.file" (default stubs/billing-products.json), and every
// purchase flow ends unpaid (an error: no payment is taken on this host). All answers arrive on
// the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final String PRODUCTS_FILE_PROPERTY = "billing.products.file";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, whereas the real builder keeps it to bind to the Play Store
        // service.
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The client counts as ready at once, before the setup callback runs, while the real
        // client is ready only once its service connection is made.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Products missing from the file are left out, as the store leaves out unknown ids. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        BillingResult result = result(BillingResponseCode.OK, "");
        File file = new File(System.getProperty(PRODUCTS_FILE_PROPERTY, "stubs/billing-products.json"));
        try {
            JSONArray entries = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (QueryProductDetailsParams.Product product : params.products) {
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String type = entry.optString("type", ProductType.SUBS);
                    if (entry.getString("productId").equals(product.productId) && type.equals(product.productType)) {
                        details.add(toDetails(entry, type));
                    }
                }
            }
        } catch (Exception e) {
            Log.w("BillingClient", "cannot read products: " + file, e);
            details.clear();
            result = result(BillingResponseCode.ERROR, "cannot read " + file);
        }
        BillingResult answer = result;
        main.post(() -> detailsListener.onProductDetailsResponse(answer, details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), Collections.emptyList()));
    }

    /** The flow starts, then ends unpaid: nothing is ever bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.ERROR, "No payment was taken"), null));
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** The price string gives the amount: "$4.99" is 4990000 micros. */
    private static ProductDetails toDetails(JSONObject entry, String type) throws Exception {
        String id = entry.getString("productId");
        String price = entry.getString("price");
        long micros = new BigDecimal(price.replaceAll("[^0-9.]", "")).movePointRight(6).longValue();
        ProductDetails.PricingPhase phase =
                new ProductDetails.PricingPhase(price, micros, entry.optString("currency", "USD"));
        String name = entry.optString("name", id);
        return new ProductDetails(id, type, entry.optString("title", name), name, phase);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub, unlike the library, where it turns on support for pending
         * purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No listener is required in this stub, while the library's build throws
         * IllegalArgumentException when none was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
