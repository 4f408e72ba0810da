/*
 * Proxy for a remote load callback: success sends transaction 1 with no payload, and failure sends
 * transaction 2 after passing the parcel and the error to H4_2.c, both without waiting for a
 * reply.
 */
package app.ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import app.ipc.RemoteProxy;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.H4_2;

public final class AdLoadCallbackProxy extends RemoteProxy implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder iBinder, String str, int i) {
        // Unlike AdListenerProxy, the descriptor and the third value come from the caller.
        super(iBinder, str, i);
    }

    @Override
    public final void onAdLoadSucceeded() {
        transactWithoutReply(newParcelByVersion(), 1);
    }

    @Override
    public final void onAdLoadFailed(zze error) {
        Parcel newParcelByVersion = newParcelByVersion();
        H4_2.c(newParcelByVersion, error);
        transactWithoutReply(newParcelByVersion, 2);
    }
}
