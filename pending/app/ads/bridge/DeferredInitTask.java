/*
 * Runnable that, when run, calls refresh on the owning AdsInitializer with the stored context
 * while holding that initializer's lock field. Both switch branches take the same path, so mode
 * does not change what the task does.
 */
package app.ads.bridge;

import android.content.Context;

public final class DeferredInitTask implements Runnable {
    public final Context context;
    public final AdsInitializer owner;

    public DeferredInitTask(AdsInitializer adsInitializer, Context context, int i) {
        this.mode = i;
        this.owner = adsInitializer;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                AdsInitializer adsInitializer = this.owner;
                Context context = this.context;
                // Holding the owner's lock keeps this refresh from running at the same time as any
                // other code that synchronizes on that same object.
                synchronized (adsInitializer.lock) {
                    adsInitializer.refresh(context);
                }
                return;
            default:
                AdsInitializer initializer = this.owner;
                Context ctx = this.context;
                synchronized (initializer.lock) {
                    initializer.refresh(ctx);
                }
                return;
        }
    }

    public final int mode;
}
