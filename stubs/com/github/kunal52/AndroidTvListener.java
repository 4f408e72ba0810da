// Stand-in for the Android TV remote protocol library (com.github.kunal52): what a pairing and
// remote session report to the app. See AndroidRemoteContext for the wire format and ports.
package com.github.kunal52;

public interface AndroidTvListener {
    /** The pairing connection to the TV is open. */
    void onSessionCreated();

    /** The TV shows a code; the app should ask the user for it and pass it to provideSecret. */
    void onSecretRequested();

    /** The TV accepted the code; this phone's certificate is now known to it. */
    void onPaired();

    /** After pairing, the remote session connects again with the paired certificate. */
    void onConnectingToRemote();

    void onConnected(String protocol);

    void onDisconnect();

    /** "pin error ..." for a code the TV (or its check byte) refused, "sslError ..." for TLS failures. */
    void onError(String message);

    void onLog(String message);

    /** Pairing is over, so the code input can close. */
    default void onWaitingCodeDismiss() {
    }
}
