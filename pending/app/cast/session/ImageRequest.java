/*
 * A PlayerAdapter typed for images; it passes session, uri and title straight to the adapter.
 */
package app.cast.session;

import android.net.Uri;

import app.bridge.PlayerAdapter;

public final class ImageRequest extends PlayerAdapter {
    public ImageRequest(com.samsung.multiscreen.a session, Uri uri, String title) {
        super(session, uri, title);
    }
}
