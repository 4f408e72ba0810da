/*
 * Supplies a fixed URL as a playlist source, returning the value given at construction.
 */
package app.playlist;

import com.zalvevel.remotecontrol.tv.utils.parserm3u.PlaylistSource;

import java.net.URL;

public final class UrlPlaylistSource extends PlaylistSource {
    public final URL url;

    public UrlPlaylistSource(URL url) {
        this.url = url;
    }

    @Override
    public final URL getUrl() {
        return this.url;
    }
}
