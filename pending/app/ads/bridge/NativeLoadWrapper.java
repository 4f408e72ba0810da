/*
 * Ad listener with two behaviours, chosen by which constructor ran. In mode 0 it refreshes a
 * native ad sink from the holder's remote listener on load or failure, then passes each overridden
 * event to an optional delegate while holding lock. In mode 1 it acts only on load failure for a
 * native template: it logs the id, clears the shared loading flag, hides the view and reports
 * false to a callback. The three object fields change meaning with mode, so each cast is valid
 * only on its own mode's path.
 */
package app.ads.bridge;

import android.os.RemoteException;
import android.util.Log;

import app.model2.NativeAdSink;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

public final class NativeLoadWrapper extends adsdk.AdListenerBase {
    /**
     * Mode 0: the NativeAdHolder whose sink and remote listener are read. Mode 1: the
     * UnaryFunction told about failure, which may be null.
     */
    public final Object callbackTarget;
    /**
     * Mode 0: the listener events are passed on to, not set by the mode 0 constructor and read
     * under lock. Mode 1: the TemplateView hidden on failure.
     */
    public Object delegate;
    // 0: forwards to a delegate listener; 1: handles a native template load.
    public final int mode;
    /**
     * Mode 0: a private monitor object guarding reads of delegate. Mode 1: the ad id string, used
     * only in the failure log.
     */
    public final Object lock;

    /**
     * Builds a mode 0 wrapper; delegate starts null, so events reach no delegate until it is
     * assigned.
     */
    public NativeLoadWrapper(nativeads.NativeAdHolder nativeAdHolder) {
        this.mode = 0;
        this.callbackTarget = nativeAdHolder;
        this.lock = new Object();
    }

    @Override
    public final void onAdFailedToLoad(adsdk.AdLoadError error) {
        switch (mode) {
            case 0:
                // Even on failure, the holder's remote listener is still asked for native ad data,
                // so the sink is refreshed on both the loaded and failed paths.
                nativeads.NativeAdHolder nativeAdHolder = (nativeads.NativeAdHolder) callbackTarget;
                NativeAdSink nativeAdSink = (NativeAdSink) nativeAdHolder.sink;
                RemoteAdListener remoteAdListener = (RemoteAdListener) nativeAdHolder.remoteListener;
                RemoteNativeAdData remoteNativeAdData = null;
                // With no remote listener, or if the remote call throws, the sink receives null; a
                // RemoteException is logged and not rethrown.
                if (remoteAdListener != null) {
                    try {
                        remoteNativeAdData = remoteAdListener.getNativeAd();
                    } catch (RemoteException e) {
                        logging.AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                // The sink is set before the delegate hears about the failure, so the delegate is
                // called only after the sink has been updated.
                nativeAdSink.setNativeAd(remoteNativeAdData);
                // The delegate is read and called while holding lock; when it is null the event is
                // dropped.
                synchronized (lock) {
                    adsdk.AdListenerBase adListenerBase = (adsdk.AdListenerBase) delegate;
                    if (adListenerBase != null) {
                        adListenerBase.onAdFailedToLoad(error);
                    }
                }
                return;
            default:
                // In mode 1, lock holds the id string passed to the constructor; String.concat
                // throws a NullPointerException if that id is null.
                Log.d("loadNative", "Load Failed : ID= ".concat((String) lock));
                com.pellalia.beta_jsc_lib.ads.InterstitialAdManager.isNativeLoading = false;
                ((TemplateView) delegate).setVisibility(8);
                // The callback is optional; when it is present it receives Boolean.FALSE to signal
                // the failure.
                functions.UnaryFunction function1 = (functions.UnaryFunction) callbackTarget;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdLeftApplication() {
        // Mode 0 passes the event to the delegate if one is set; mode 1 ignores it. onAdOpened,
        // onAdClicked and onAdClosed follow the same pattern.
        switch (mode) {
            case 0:
                synchronized (lock) {
                    adsdk.AdListenerBase adListenerBase = (adsdk.AdListenerBase) delegate;
                    if (adListenerBase != null) {
                        adListenerBase.onAdLeftApplication();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    adsdk.AdListenerBase adListenerBase = (adsdk.AdListenerBase) delegate;
                    if (adListenerBase != null) {
                        adListenerBase.onAdOpened();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 0:
                // Same sink refresh as the failure path, followed by the delegate's onAdLoaded;
                // mode 1 ignores successful loads, leaving the view and callback untouched.
                nativeads.NativeAdHolder nativeAdHolder = (nativeads.NativeAdHolder) callbackTarget;
                NativeAdSink nativeAdSink = (NativeAdSink) nativeAdHolder.sink;
                RemoteAdListener remoteAdListener = (RemoteAdListener) nativeAdHolder.remoteListener;
                RemoteNativeAdData remoteNativeAdData = null;
                if (remoteAdListener != null) {
                    try {
                        remoteNativeAdData = remoteAdListener.getNativeAd();
                    } catch (RemoteException e) {
                        logging.AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                nativeAdSink.setNativeAd(remoteNativeAdData);
                synchronized (lock) {
                    adsdk.AdListenerBase adListenerBase = (adsdk.AdListenerBase) delegate;
                    if (adListenerBase != null) {
                        adListenerBase.onAdLoaded();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    adsdk.AdListenerBase adListenerBase = (adsdk.AdListenerBase) delegate;
                    if (adListenerBase != null) {
                        adListenerBase.onAdClicked();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    adsdk.AdListenerBase adListenerBase = (adsdk.AdListenerBase) delegate;
                    if (adListenerBase != null) {
                        adListenerBase.onAdClosed();
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Builds a mode 1 wrapper: the id goes into lock and the view into delegate. Every method
     * checks mode first, so these values are only ever cast according to mode 1.
     */
    public NativeLoadWrapper(functions.UnaryFunction function1, TemplateView templateView, String str) {
        this.mode = 1;
        this.lock = str;
        this.delegate = templateView;
        this.callbackTarget = function1;
    }
}
