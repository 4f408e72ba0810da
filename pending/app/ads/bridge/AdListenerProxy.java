/*
 * Client-side listener that turns each ad event call into a one-way Binder transaction on the
 * wrapped IBinder. Each event has its own transaction code, and calls with arguments write them
 * into the parcel that newParcelByVersion returns before sending.
 */
package app.ads.bridge;

import android.os.IBinder;
import android.os.Parcel;

import app.ipc.RemoteProxy;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.H4_2;

public final class AdListenerProxy extends RemoteProxy implements AdListener {
    public AdListenerProxy(IBinder iBinder) {
        // The descriptor string must match the interface name the receiving stub expects, and the
        // codes below must match its dispatch.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", 2);
    }

    @Override
    public final void onAdLeftApplication() {
        // Codes do not follow declaration order: closed 1, failed to load 2, left application 3,
        // opened 4, loaded 5, clicked 6, swipe 7, app event 8, impression 9.
        transactWithoutReply(newParcelByVersion(), 3);
    }

    @Override
    public final void onAdOpened() {
        transactWithoutReply(newParcelByVersion(), 4);
    }

    @Override
    public final void onAdLoaded() {
        transactWithoutReply(newParcelByVersion(), 5);
    }

    @Override
    public final void onAdImpression() {
        transactWithoutReply(newParcelByVersion(), 9);
    }

    @Override
    public final void onAdSwipeGesture() {
        transactWithoutReply(newParcelByVersion(), 7);
    }

    @Override
    public final void onAdClosed() {
        transactWithoutReply(newParcelByVersion(), 1);
    }

    @Override
    public final void onAdClicked() {
        transactWithoutReply(newParcelByVersion(), 6);
    }

    @Override
    public final void onAppEvent(zze event) {
        Parcel newParcelByVersion = newParcelByVersion();
        H4_2.c(newParcelByVersion, event);
        transactWithoutReply(newParcelByVersion, 8);
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        Parcel newParcelByVersion = newParcelByVersion();
        // The error code is the only payload, written as a plain int after whatever
        // newParcelByVersion already put in the parcel.
        newParcelByVersion.writeInt(i);
        transactWithoutReply(newParcelByVersion, 2);
    }
}
