/*
 * Reads the oldest pending token request from a shared queue and parses it into a pair. The queue
 * reference is assigned from outside after construction.
 */
package app.token;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ads.bridge.PendingTokenQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenStore {
    public static WeakReference<TokenStore> instance;

    public PendingTokenQueue store;
    public final ScheduledThreadPoolExecutor executor;

    public TokenStore(final SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /**
     * The store field must already be assigned before this runs. Holding this object's lock
     * matches the lock the init task takes while assigning it.
     */
    public synchronized final TokenPair peekRequest() {
        PendingTokenQueue queue = this.store;
        String string;
        // The entry is only peeked, not removed, so calling this twice returns the same head.
        synchronized ((ArrayDeque) queue.deque) {
            string = (String) ((ArrayDeque) queue.deque).peek();
        }
        TokenPair pair = null;
        if (!TextUtils.isEmpty(string)) {
            // Entries are stored as two parts joined by '!'
            String[] parts = string.split("!", -1);
            if (parts.length == 2) {
                pair = new TokenPair(parts[0], parts[1]);
            }
        }
        return pair;
    }
}
