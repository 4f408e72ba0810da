/*
 * Mutable collector of ad request settings that AdRequestSnapshot reads from; every collection
 * starts empty and testMode starts false.
 */
package app.ads.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestBuilder {
    public boolean testMode;
    public final HashSet keywords = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap customTargeting = new HashMap();
    public final HashSet testDeviceIds = new HashSet();
    public final Bundle customExtras = new Bundle();
    public final HashSet blockedCategories = new HashSet();
    public final ArrayList pendingRequests = new ArrayList();
    /**
     * -1 is the starting max count; timeoutMillis is fixed at 60000 ms, one minute.
     */
    public int maxAdCount = -1;
    public final int timeoutMillis = 60000;
}
