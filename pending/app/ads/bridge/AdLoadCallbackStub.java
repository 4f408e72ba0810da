/*
 * Receiving side of the load callback: g4 maps incoming transaction code 1 to onAdLoadSucceeded
 * and code 2 to onAdLoadFailed, both left to subclasses, matching the codes AdLoadCallbackProxy
 * sends.
 */
package app.ads.bridge;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.G4;
import com.google.android.gms.internal.ads.H4_2;

public abstract class AdLoadCallbackStub extends G4 implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override // com.google.android.gms.internal.ads.G4
    public final boolean g4(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onAdLoadSucceeded();
                break;
            case 2:
                zze error = (zze) H4_2.a(parcel, zze.CREATOR);
                H4_2.b(parcel);
                onAdLoadFailed(error);
                break;
            // Unknown codes return false and write nothing to the reply parcel.
            default:
                return false;
        }
        // Reached only for codes 1 and 2, after the callback has returned.
        parcel2.writeNoException();
        return true;
    }
}
