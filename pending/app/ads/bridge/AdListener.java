/*
 * Declares the ad event callbacks carried over Binder: one void method per event, with load
 * failure passing an int and app events an object.
 */
package app.ads.bridge;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int i);

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAdSwipeGesture();

    void onAppEvent(zze event);
}
