// Stand-in for ConnectSDK's MediaPlayer capability (not served by Maven Central): casting a media URL.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer {
    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    /** onSuccess receives a MediaLaunchObject. */
    interface LaunchListener extends ResponseListener<Object> {
    }

    class MediaLaunchObject {
    }
}
