// Stand-in for the Android TV remote protocol library (com.github.kunal52): pairing callbacks, as
// the app's handlers implement them (nothing in this stand-in calls the role callbacks).
package com.github.kunal52.pairing;

public interface PairingListener {
    void onSessionCreated();

    void onPerformInputDeviceRole();

    void onPerformOutputDeviceRole(byte[] data);

    void onSecretRequested();

    void onSessionEnded();

    void onError(String message);

    void onPaired();

    void onLog(String message);
}
