// Stand-in for the Samsung Smart View (multiscreen) SDK's media player (not served by Maven Central), written from its
// callers (CastViewModel.castImageSamSung, BaseCastFragment's play/pause/forward/rewind). The player speaks to the TV's
// media-player channel, a TLS WebSocket at wss://<the service's host>:8002<the service's path>channels/samsung.media.player
// (the TV's certificate is its own, self-signed, so any is accepted), opened on first use and kept for later calls.
// playContent sends {"method":"ms.channel.emit","params":{"event":"playContent","to":"host","data":{"id":<n>,"uri":..,
// "contentType":"video"|"photo","title":..}}}; the callback gets the TV's answer, {"event":"playContent","data":{"id":<n>,
// "result":true}} (success) or {..."error":{"code":..,"name":..,"message":..}} (that error), or PLAYER_ERROR_CONNECTION_FAILED
// (102) when the channel cannot be opened or the TV does not answer within 10 s. play(), pause(), forward() and rewind()
// send {"event":"playerControl",...,"data":{"control":"play"|"pause"|"FF"|"RWD"}}. Callbacks run on the main thread.
package com.samsung.multiscreen;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public abstract class Player {
    public enum ContentType { audio, video, photo }

    private static final String TAG = "multiscreen.Player";
    private static final String CHANNEL = "samsung.media.player";
    private static final int SECURE_PORT = 8002;
    private static final int TIMEOUT_S = 10;

    final Service service;
    final Uri uri;
    final String appName;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "multiscreen-player");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, CompletableFuture<JSONObject>> waiting = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private WebSocketClient channel;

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
        worker.execute(() -> {
            try {
                send("playerControl", new JSONObject().put("control", command));
            } catch (Exception e) {
                Log.d(TAG, "playerControl " + command + " not sent: " + e);
            }
        });
    }

    void playContent(Uri content, ContentType type, String title, Result<Boolean> result) {
        worker.execute(() -> {
            int id = ids.incrementAndGet();
            CompletableFuture<JSONObject> answer = new CompletableFuture<>();
            waiting.put(id, answer);
            Error error;
            try {
                send("playContent", new JSONObject().put("id", id).put("uri", String.valueOf(content))
                        .put("contentType", type.name()).put("title", title == null ? "" : title));
                JSONObject failure = answer.get(TIMEOUT_S, TimeUnit.SECONDS).optJSONObject("error");
                error = failure == null ? null
                        : Error.create(failure.optLong("code"), failure.optString("name"), failure.optString("message"));
            } catch (Exception e) {
                Log.d(TAG, "playContent " + content + ": " + e);
                error = Error.create(102, "PLAYER_ERROR_CONNECTION_FAILED", "PLAYER_ERROR_CONNECTION_FAILED");
            } finally {
                waiting.remove(id);
            }
            Error reported = error;
            main.post(() -> {
                if (reported == null) result.onSuccess(true);
                else result.onError(reported);
            });
        });
    }

    private void send(String event, JSONObject data) throws Exception {
        JSONObject params = new JSONObject().put("event", event).put("to", "host").put("data", data);
        channel().send(new JSONObject().put("method", "ms.channel.emit").put("params", params).toString());
    }

    /** The open channel to the TV's media player; opened here (on the worker) when there is none. */
    private WebSocketClient channel() throws Exception {
        if (channel != null && channel.isOpen()) return channel;
        Uri base = service.getUri();
        URI address = URI.create("wss://" + base.getHost() + ":" + SECURE_PORT + base.getPath() + "channels/" + CHANNEL);
        WebSocketClient client = new WebSocketClient(address) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                try {
                    JSONObject data = new JSONObject(message).getJSONObject("data");
                    CompletableFuture<JSONObject> answer = waiting.get(data.optInt("id", -1));
                    if (answer != null) answer.complete(data);
                } catch (Exception e) {
                    Log.d(TAG, "not an answer: " + message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                for (CompletableFuture<JSONObject> answer : waiting.values()) {
                    answer.completeExceptionally(new IOException("channel closed " + code));
                }
            }

            @Override
            public void onError(Exception e) {
                Log.d(TAG, "channel " + address + ": " + e);
            }
        };
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, new TrustManager[] {new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        client.setSocketFactory(tls.getSocketFactory());
        if (!client.connectBlocking(TIMEOUT_S, TimeUnit.SECONDS)) throw new IOException("no channel at " + address);
        channel = client;
        return client;
    }
}
