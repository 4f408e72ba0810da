// Stand-in for the Samsung Smart View (multiscreen) SDK's video player (not served by Maven Central); see Player.
package com.samsung.multiscreen;

import android.net.Uri;

public class VideoPlayer extends Player {
    public VideoPlayer(Service service, Uri uri, String appName) {
        super(service, uri, appName);
    }

    public void playContent(Uri url, String title, Uri thumbnailUrl, Result<Boolean> result) {
        playContent(url, ContentType.video, title, result);
    }
}
