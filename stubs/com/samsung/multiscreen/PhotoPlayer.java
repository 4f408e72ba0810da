// Stand-in for the Samsung Smart View (multiscreen) SDK's photo player (not served by Maven Central); see Player.
package com.samsung.multiscreen;

import android.net.Uri;

public class PhotoPlayer extends Player {
    public PhotoPlayer(Service service, Uri uri, String appName) {
        super(service, uri, appName);
    }

    public void playContent(Uri url, String title, Result<Boolean> result) {
        playContent(url, ContentType.photo, title, result);
    }
}
