// Stand-in for ConnectSDK's PowerControl capability (not served by Maven Central).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    PowerControl getPowerControl();

    void powerOff(ResponseListener<Object> listener);

    void powerOn(ResponseListener<Object> listener);
}
