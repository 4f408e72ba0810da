// Stand-in for the Android TV remote protocol library (com.github.kunal52): the pairing session the
// app keeps for V1 TVs. Only one pairing protocol is spoken here (see PairingSession).
package com.github.kunal52.pairing;

import android.content.Context;

import com.github.kunal52.AndroidTvListener;

public class PairingSessionV1 extends PairingSession {
    public PairingSessionV1(Context context, AndroidTvListener listener) {
        super(context, listener);
    }
}
