/*
 * Routes incoming binder calls to the AdListener callbacks that subclasses implement, mapping each
 * transaction code from 1 to 9 to one callback. Codes 2 and 8 first read their argument from the
 * request parcel. Unknown codes return false without writing any reply.
 */
package app.ads.bridge;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.G4;
import com.google.android.gms.internal.ads.H4_2;

/**
 * Subclasses only supply the callbacks, and because g4 is final they cannot change how codes map
 * to them.
 */
public abstract class AdListenerStub extends G4 implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override // com.google.android.gms.internal.ads.G4
    public final boolean g4(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onAdClosed();
                break;
            case 2:
                // Code 2 carries one int, which is passed unchanged to onAdFailedToLoad.
                int readInt = parcel.readInt();
                // The payload is fully read before the callback runs.
                H4_2.b(parcel);
                onAdFailedToLoad(readInt);
                break;
            case 3:
                onAdLeftApplication();
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdLoaded();
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdSwipeGesture();
                break;
            case 8:
                // Code 8 carries one zze object, rebuilt through zze.CREATOR, as its only
                // argument.
                zze event = (zze) H4_2.a(parcel, zze.CREATOR);
                H4_2.b(parcel);
                onAppEvent(event);
                break;
            case 9:
                onAdImpression();
                break;
            default:
                // Unknown codes skip the reply header below, so parcel2 is left untouched.
                return false;
        }
        // Reached only for handled codes. It writes the no-exception reply header before reporting
        // the call as handled.
        parcel2.writeNoException();
        return true;
    }
}
