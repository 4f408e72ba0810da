/*
 * Finds or builds the single shared TokenStore, then returns a new TokenRefreshTask built with
 * that store and the other inputs. The store is kept only through a WeakReference, so once it has
 * been collected a later call builds a new one from the same preferences. A lock on the TokenStore
 * class makes concurrent calls share one instance.
 */
package app.token;

import android.content.Context;
import android.content.SharedPreferences;

import app.background.ComponentContainer;
import app.ads.bridge.PendingTokenQueue;

import com.google.android.gms.internal.ads.qk;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenStoreInitTask implements Callable {

    public final Context context;
    public final FirebaseMessaging messaging;
    public final qk registrar;
    public final ComponentContainer handler;
    public final ScheduledThreadPoolExecutor executor;

    public TokenStoreInitTask(final Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, final qk registrar, final ComponentContainer handler) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.registrar = registrar;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        Context ctx = this.context;
        ScheduledThreadPoolExecutor exec = this.executor;
        FirebaseMessaging msg = this.messaging;
        qk reg = this.registrar;
        ComponentContainer hdr = this.handler;

        TokenStore store;
        // Checking and replacing the instance under the class lock stops two threads from each
        // building their own store.
        synchronized (TokenStore.class) {
            WeakReference reference = TokenStore.instance;
            TokenStore nullableStore = reference != null ? (TokenStore) reference.get() : null;
            if (nullableStore == null) {
                SharedPreferences preferences = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
                TokenStore tokenStore = new TokenStore(preferences, exec);
                // Assigning the queue under the store's own lock pairs with the synchronized
                // peekRequest, so a reader sees the queue once it is set.
                synchronized (tokenStore) {
                    tokenStore.store = PendingTokenQueue.getInstance(preferences, exec);
                }
                TokenStore.instance = new WeakReference<>(tokenStore);
                store = tokenStore;
            } else {
                store = nullableStore;
            }
        }
        // Each call returns a fresh task, even when the store is reused.
        return new TokenRefreshTask(msg, reg, store, hdr, ctx, exec);
    }
}
