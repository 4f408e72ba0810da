/*
 * Holds one flag's default and fetcher and resolves its value. A non-null argument wins, and the
 * default is used until GlobalSettings.instance exists. The main thread only reads the cached
 * value, while a worker thread first refreshes the cache of every flag in FlagKeys.flags and then
 * fetches this flag live. STATIC_LOCK guards the cache writes and the main-thread read across all
 * instances.
 */
package app.config.flags;

import java.util.List;

public final class FlagCache {
    public final String flagName;
    public final Object lock;

    /**
     * Null when no fetch has happened, or when one failed or had no fetcher; readers then use
     * defaultValue.
     */
    public volatile Object cachedValue;

    public final Object defaultValue;

    public final ErrorHandler remoteFlag;
    public static final Object STATIC_LOCK = new Object();

    public FlagCache(String str, Object obj, ErrorHandler errorHandler) {
        this.lock = new Object();
        this.cachedValue = null;
        this.flagName = str;
        this.defaultValue = obj;
        this.remoteFlag = errorHandler;
    }

    public final Object resolveValue(Object obj) {
        // Acquiring and releasing the lock only acts as a memory barrier.
        synchronized (this.lock) {
        }
        if (obj != null) {
            return obj;
        }
        if (GlobalSettings.instance == null) {
            return this.defaultValue;
        }
        synchronized (STATIC_LOCK) {
            if (util.Factory.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            for (FlagCache flagCache : (List<FlagCache>) FlagKeys.flags) {
                if (util.Factory.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object fetchValue = null;
                // An IllegalStateException from one fetch stores null for that flag. A
                // SecurityException ends the whole refresh loop and leaves the remaining flags
                // unchanged.
                try {
                    ErrorHandler errorHandler = flagCache.remoteFlag;
                    if (errorHandler != null) {
                        fetchValue = errorHandler.fetchValue();
                    }
                } catch (IllegalStateException unused) {
                }
                synchronized (STATIC_LOCK) {
                    flagCache.cachedValue = fetchValue;
                }
            }
        } catch (SecurityException unused) {
        }
        // The result is fetched again live rather than read from the cache just filled, and either
        // exception falls back to the default.
        if (this.remoteFlag == null) {
            return this.defaultValue;
        }
        try {
            return this.remoteFlag.fetchValue();
        } catch (SecurityException unused2) {
            return this.defaultValue;
        } catch (IllegalStateException unused3) {
            return this.defaultValue;
        }
    }
}
