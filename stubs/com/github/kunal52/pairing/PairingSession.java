// Stand-in for the Android TV remote protocol library (com.github.kunal52): pairing, TLS to port 6467
// of the TV of the newest RemoteSession, showing the client certificate of AndroidRemoteContext.
// Messages (fields of the outer message; nested messages in braces):
//   1 protocol_version (2)   2 status (200 ok, 400 wrong secret)
//   10 request {1 service_name, 2 client_name}   11 request_ack {1 server_name}
//   20 options {1 encoding {1 type (3 = hex), 2 symbol_length (6)}, 3 preferred_role (1 = input)}
//   30 configuration {1 encoding, 2 client_role}   31 configuration_ack {}
//   40 secret {1 secret}   41 secret_ack {1 secret}
// The phone sends request, options and configuration, each answered by the TV; then the TV shows a
// hex code: one check byte and a nonce. The secret is SHA-256 over the client's RSA modulus and
// exponent, the TV's modulus and exponent and the nonce; its first byte must equal the check byte.
package com.github.kunal52.pairing;

import android.content.Context;

import com.github.kunal52.AndroidRemoteContext;
import com.github.kunal52.AndroidTvListener;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

/** start() pairs on a thread of its own; provideSecret hands it the code the user typed. */
public class PairingSession {
    public static final int PORT = 6467;
    private static final int VERSION = 1, STATUS = 2, REQUEST = 10, REQUEST_ACK = 11, OPTIONS = 20,
            CONFIGURATION = 30, CONFIGURATION_ACK = 31, SECRET = 40, SECRET_ACK = 41;
    private static final int OK = 200;

    private final Context context;
    private final AndroidTvListener listener;
    private final LinkedBlockingQueue<String> secrets = new LinkedBlockingQueue<>();
    private volatile Thread worker;
    private volatile SSLSocket socket;

    public PairingSession(Context context, AndroidTvListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public synchronized void start() {
        secrets.clear();
        Thread thread = new Thread(this::pair, "androidtv-pairing");
        worker = thread;
        thread.start();
    }

    /** The code shown on the TV, in hex. */
    public void provideSecret(String code) {
        secrets.offer(code);
    }

    public synchronized void closeSocket() {
        Thread thread = worker;
        worker = null;
        if (thread != null) thread.interrupt();
        try {
            SSLSocket s = socket;
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }

    private void pair() {
        AndroidRemoteContext shared = AndroidRemoteContext.getInstance();
        boolean paired = false;
        try (SSLSocket s = shared.connect(context, shared.host(), PORT)) {
            socket = s;
            listener.onSessionCreated();
            InputStream in = s.getInputStream();
            byte[] hex = AndroidRemoteContext.message(1, 3, 2, 6);
            exchange(s, in, REQUEST, AndroidRemoteContext.message(1, "androidtvremote", 2, String.valueOf(context.getPackageName())), REQUEST_ACK);
            exchange(s, in, OPTIONS, AndroidRemoteContext.message(1, hex, 3, 1), OPTIONS);
            exchange(s, in, CONFIGURATION, AndroidRemoteContext.message(1, hex, 2, 1), CONFIGURATION_ACK);
            listener.onSecretRequested();
            while (!paired) {
                String code = secrets.take().trim();
                byte[] typed = AndroidRemoteContext.hex(code);
                byte[] secret = secret(s, Arrays.copyOfRange(typed, Math.min(1, typed.length), typed.length));
                if (typed.length < 2 || secret[0] != typed[0]) {
                    listener.onError("pin error: " + code + " is not the code on the TV");
                    continue;
                }
                AndroidRemoteContext.write(s.getOutputStream(), AndroidRemoteContext.message(VERSION, 2, STATUS, OK,
                        SECRET, AndroidRemoteContext.message(1, secret)));
                Map<Integer, Object> answer = AndroidRemoteContext.parse(AndroidRemoteContext.read(in));
                if (status(answer) == OK && answer.containsKey(SECRET_ACK)) {
                    paired = true;
                    listener.onPaired();
                    listener.onWaitingCodeDismiss();
                } else {
                    listener.onError("pin error: the TV refused the code (status " + status(answer) + ")");
                }
            }
        } catch (SSLException e) {
            if (worker == Thread.currentThread()) listener.onError("sslError: " + e.getMessage());
        } catch (IOException e) {
            if (worker == Thread.currentThread()) listener.onError("pairing error: " + e.getMessage());
        } catch (InterruptedException e) {
            // closeSocket while waiting for the code
        } finally {
            socket = null;
            Thread newest = worker;
            if (newest == null || newest == Thread.currentThread()) shared.pairingDone(paired);
        }
        if (paired) listener.onConnectingToRemote();
    }

    private static void exchange(SSLSocket s, InputStream in, int field, byte[] body, int expected) throws IOException {
        AndroidRemoteContext.write(s.getOutputStream(), AndroidRemoteContext.message(VERSION, 2, STATUS, OK, field, body));
        Map<Integer, Object> answer = AndroidRemoteContext.parse(AndroidRemoteContext.read(in));
        if (status(answer) != OK || !answer.containsKey(expected)) {
            throw new IOException("the TV answered status " + status(answer) + " to message " + field);
        }
    }

    private static long status(Map<Integer, Object> message) {
        Object status = message.get(STATUS);
        return status instanceof Long ? (Long) status : 0;
    }

    private static byte[] secret(SSLSocket s, byte[] nonce) throws SSLException {
        try {
            RSAPublicKey client = (RSAPublicKey) s.getSession().getLocalCertificates()[0].getPublicKey();
            RSAPublicKey tv = (RSAPublicKey) s.getSession().getPeerCertificates()[0].getPublicKey();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (BigInteger part : new BigInteger[] {client.getModulus(), client.getPublicExponent(),
                    tv.getModulus(), tv.getPublicExponent()}) {
                byte[] bytes = part.toByteArray();
                digest.update(bytes, bytes[0] == 0 ? 1 : 0, bytes[0] == 0 ? bytes.length - 1 : bytes.length);
            }
            return digest.digest(nonce);
        } catch (NoSuchAlgorithmException | ClassCastException e) {
            throw new SSLException("cannot make the pairing secret: " + e.getMessage());
        }
    }
}
