// Stand-in for the Samsung Smart View (multiscreen) SDK's media player (not served by Maven Central). The SDK drives the
// TV's player over the TV's channel (a websocket under the service's uri); this stand-in does not speak that channel:
// content sent to the TV fails with PLAYER_ERROR_CONNECTION_FAILED (reported on the main thread), and the player's
// controls are logged and go nowhere, so the callers' failure paths run.
package com.samsung.multiscreen;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class Player {
    public enum ContentType { audio, video, photo }

    private static final String TAG = "multiscreen.Player";

    final Service service;
    final Uri uri;
    final String appName;

    Player(Service service, Uri uri, String appName) {
        this.service = service;
        this.uri = uri;
        this.appName = appName;
    }

    public void play() {
        sendCommand("play");
    }

    public void pause() {
        sendCommand("pause");
    }

    public void forward() {
        sendCommand("FF");
    }

    public void rewind() {
        sendCommand("RWD");
    }

    private void sendCommand(String command) {
        Log.d(TAG, "playerControl " + command + ": no channel to " + service.getUri());
    }

    void playContent(Uri content, Result<Boolean> result) {
        Log.d(TAG, "playContent " + content + ": no channel to " + service.getUri());
        Error error = Error.create(102, "PLAYER_ERROR_CONNECTION_FAILED", "PLAYER_ERROR_CONNECTION_FAILED");
        new Handler(Looper.getMainLooper()).post(() -> result.onError(error));
    }
}
