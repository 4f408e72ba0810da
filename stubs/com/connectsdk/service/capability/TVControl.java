// Stand-in for ConnectSDK's TVControl capability (not served by Maven Central): channel up and down.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    TVControl getTvControl();

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
