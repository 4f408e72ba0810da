/*
 * A PlayerAdapter typed for video; it passes session, uri and title straight to the adapter.
 */
package app.cast.session;

import android.net.Uri;

import app.bridge.PlayerAdapter;

public final class VideoRequest extends PlayerAdapter {
    public VideoRequest(com.samsung.multiscreen.a session, Uri uri, String title) {
        super(session, uri, title);
    }
}
