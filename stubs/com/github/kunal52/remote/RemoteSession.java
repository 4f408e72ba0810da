// Stand-in for the Android TV remote protocol library (com.github.kunal52): the remote channel,
// TLS on the port the app passes (6466), with the client certificate of AndroidRemoteContext.
// Messages (fields of the outer message; nested messages in braces):
//   1 configure {1 features, 2 device_info {1 model, 2 vendor, 5 package_name, 6 app_version}}
//   2 set_active {1 active}   8 ping_request {1 value}   9 ping_response {1 value}
//   10 key_inject {1 key_code, 2 direction}   21 ime_text {1 text: the whole field}
//   30 voice_begin {1 session}   31 voice_payload {1 session, 2 samples}   32 voice_end {1 session}
//   40 app_link_launch {1 app_link}
// The phone sends configure, the TV answers with its own; the phone sends set_active and the TV's
// set_active answer means connected ("V2"). The TV pings, the phone answers with the same value.
// The android_v1 flags are accepted but change nothing: only these messages are spoken.
package com.github.kunal52.remote;

import android.content.Context;

import com.github.kunal52.AndroidRemoteContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

/**
 * Connects on start(). A TV that does not know this phone's certificate ends the TLS handshake:
 * then onSslError asks the app to pair, and the session connects again once pairing succeeds.
 */
public class RemoteSession extends Thread {
    private static final int CONFIGURE = 1, SET_ACTIVE = 2, PING_REQUEST = 8, PING_RESPONSE = 9, KEY_INJECT = 10,
            IME_TEXT = 21, VOICE_BEGIN = 30, VOICE_PAYLOAD = 31, VOICE_END = 32, APP_LINK_LAUNCH = 40;
    private static final int FEATURES = 622;

    public interface RemoteSessionListener {
        void onConnected(String protocol);

        void onSslError();

        void onDisconnected();

        void onError(String message);

        void onLog(String log);
    }

    /** Microphone chunks waiting to be streamed while check is set. */
    public final LinkedBlockingQueue<byte[]> mByteQueue = new LinkedBlockingQueue<>();
    public volatile boolean check;

    private final Context context;
    private final String host;
    private final int port;
    private final RemoteSessionListener listener;
    private volatile boolean closed;
    private volatile SSLSocket socket;
    private OutputStream out;
    private int voiceSession;

    public RemoteSession(Context context, String host, int port, RemoteSessionListener listener) {
        super("androidtv-remote " + host + ":" + port);
        this.context = context;
        this.host = host;
        this.port = port;
        this.listener = listener;
        AndroidRemoteContext.getInstance().register(this, host);
    }

    @Override
    public void run() {
        AndroidRemoteContext shared = AndroidRemoteContext.getInstance();
        boolean retry = true;
        try {
            while (retry && !closed) {
                retry = false;
                boolean connected = false;
                try (SSLSocket s = shared.connect(context, host, port)) {
                    socket = s;
                    synchronized (this) {
                        out = s.getOutputStream();
                    }
                    InputStream in = s.getInputStream();
                    send(AndroidRemoteContext.message(CONFIGURE, AndroidRemoteContext.message(1, FEATURES, 2,
                            AndroidRemoteContext.message(1, "phone", 2, "android", 5, String.valueOf(context.getPackageName()), 6, "1"))));
                    while (!closed) {
                        Map<Integer, Object> m = AndroidRemoteContext.parse(AndroidRemoteContext.read(in));
                        if (m.get(CONFIGURE) instanceof byte[]) {
                            Object info = AndroidRemoteContext.parse((byte[]) m.get(CONFIGURE)).get(2);
                            Object model = info instanceof byte[] ? AndroidRemoteContext.parse((byte[]) info).get(1) : null;
                            listener.onLog("configure: " + (model instanceof byte[] ? new String((byte[]) model, StandardCharsets.UTF_8) : "TV"));
                            send(AndroidRemoteContext.message(SET_ACTIVE, AndroidRemoteContext.message(1, FEATURES)));
                        } else if (m.get(SET_ACTIVE) instanceof byte[] && !connected) {
                            connected = true;
                            listener.onConnected("V2");
                        } else if (m.get(PING_REQUEST) instanceof byte[]) {
                            Object value = AndroidRemoteContext.parse((byte[]) m.get(PING_REQUEST)).get(1);
                            send(AndroidRemoteContext.message(PING_RESPONSE,
                                    AndroidRemoteContext.message(1, value instanceof Long ? (Long) value : 0L)));
                        }
                    }
                } catch (SSLException e) {
                    if (closed || connected) break;
                    listener.onSslError();
                    retry = shared.awaitPairing(this);
                } catch (IOException e) {
                    if (!closed) listener.onError("connection error: " + e.getMessage());
                } finally {
                    synchronized (this) {
                        out = null;
                    }
                    socket = null;
                }
            }
        } catch (InterruptedException e) {
            // disConnect while waiting for pairing
        }
        listener.onDisconnected();
    }

    /** Sends one message; with no open connection it does nothing. */
    private synchronized void send(byte[] message) {
        if (out == null) return;
        try {
            AndroidRemoteContext.write(out, message);
        } catch (IOException e) {
            SSLSocket s = socket;
            out = null;
            try {
                if (s != null) s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void disConnect() {
        closed = true;
        interrupt();
        try {
            SSLSocket s = socket;
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }

    public void sendCommand(Remotemessage.RemoteKeyCode keyCode, Remotemessage.RemoteDirection direction, boolean androidV1) {
        send(AndroidRemoteContext.message(KEY_INJECT,
                AndroidRemoteContext.message(1, keyCode.getNumber(), 2, direction.getNumber())));
    }

    public void sendTextField(String text, boolean androidV1) {
        send(AndroidRemoteContext.message(IME_TEXT, AndroidRemoteContext.message(1, text)));
    }

    public void sendLinkApp(String link, boolean androidV1) {
        send(AndroidRemoteContext.message(APP_LINK_LAUNCH, AndroidRemoteContext.message(1, link)));
    }

    /** Activates the remote control again (the TV answers set_active). */
    public void initControlV1() {
        send(AndroidRemoteContext.message(SET_ACTIVE, AndroidRemoteContext.message(1, FEATURES)));
    }

    public void beginVoice(int session, boolean androidV1) {
        voiceSession = session;
        send(AndroidRemoteContext.message(VOICE_BEGIN, AndroidRemoteContext.message(1, session)));
    }

    public void startPlayLoadVoice(boolean androidV1) {
        new Thread(() -> a(this), "androidtv-voice").start();
    }

    public void addDataByteArray(byte[] samples) {
        mByteQueue.offer(samples);
    }

    public void endVoice(boolean androidV1) {
        send(AndroidRemoteContext.message(VOICE_END, AndroidRemoteContext.message(1, voiceSession)));
    }

    /** The voice loop (the app also runs it through its dispatcher): streams queued chunks while check is set. */
    public static void a(RemoteSession session) {
        try {
            while (session.check) {
                byte[] samples = session.mByteQueue.poll(100, TimeUnit.MILLISECONDS);
                if (samples != null && session.check) {
                    session.send(AndroidRemoteContext.message(VOICE_PAYLOAD,
                            AndroidRemoteContext.message(1, session.voiceSession, 2, samples)));
                }
            }
        } catch (InterruptedException ignored) {
        }
    }
}
