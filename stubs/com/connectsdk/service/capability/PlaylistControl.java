// Stand-in for ConnectSDK's PlaylistControl capability (not served by Maven Central).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PlaylistControl {
    PlaylistControl getPlaylistControl();

    void previous(ResponseListener<Object> listener);
}
