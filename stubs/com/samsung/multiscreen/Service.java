// Stand-in for the Samsung Smart View (multiscreen) SDK's Service (not served by Maven Central): a Samsung TV known by
// the description it serves at http://<tv>:8001/api/v2/. getByURI fetches that description and reads its "id" and
// "uri"; a TV that is not there (no answer, an HTTP error, no JSON) is reported to the callback as an Error.
package com.samsung.multiscreen;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Service {
    private static final int TIMEOUT_MS = 5000;

    private final String id;
    private final Uri uri;

    private Service(String id, Uri uri) {
        this.id = id;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    /** Fetches the TV's description off the main thread; the callback runs on the main thread. */
    public static void getByURI(Uri uri, Result<Service> result) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject description = new JSONObject(fetch(uri));
                Service service = new Service(description.getString("id"),
                        Uri.parse(description.getString("uri")));
                main.post(() -> result.onSuccess(service));
            } catch (Exception e) {
                Error error = new Error(-1, "error", e.toString());
                main.post(() -> result.onError(error));
            }
        }, "multiscreen-service").start();
    }

    private static String fetch(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + uri);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
