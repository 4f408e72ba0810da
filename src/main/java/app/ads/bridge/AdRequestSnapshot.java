/*
 * Captures an AdRequestBuilder's fields when it is constructed. The sets become unmodifiable
 * views, while the list and both bundles are the builder's own objects, so later changes to the
 * builder show through all of them.
 */
package app.ads.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdRequestSnapshot {
    public final ArrayList pendingRequests;
    public final Set keywords;
    public final Bundle extras;
    public final int maxAdCount;
    public final Set testDeviceIds;
    public final Bundle customExtras;
    public final Set blockedCategories;
    public final boolean testMode;
    public final int timeoutMillis;
    /**
     * lastUpdated starts at 0 and the constructor never sets it.
     */
    public long lastUpdated = 0;

    public AdRequestSnapshot(AdRequestBuilder adRequestBuilder) {
        // getClass throws a NullPointerException on a null builder before any field is read.
        adRequestBuilder.getClass();
        this.pendingRequests = adRequestBuilder.pendingRequests;
        this.keywords = Collections.unmodifiableSet(adRequestBuilder.keywords);
        // extras and customExtras are the builder's own Bundle objects, not copies, so they can
        // still be written through this snapshot.
        this.extras = adRequestBuilder.extras;
        Collections.unmodifiableMap(adRequestBuilder.customTargeting);
        this.maxAdCount = adRequestBuilder.maxAdCount;
        this.testDeviceIds = Collections.unmodifiableSet(adRequestBuilder.testDeviceIds);
        this.customExtras = adRequestBuilder.customExtras;
        this.blockedCategories = Collections.unmodifiableSet(adRequestBuilder.blockedCategories);
        this.testMode = adRequestBuilder.testMode;
        this.timeoutMillis = adRequestBuilder.timeoutMillis;
    }
}
