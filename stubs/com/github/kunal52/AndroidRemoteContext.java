// Stand-in for the Android TV remote protocol library (com.github.kunal52), written from the app's
// calls: TLS to the TV with a client certificate, protobuf-encoded messages.
// Ports on the TV: pairing 6467 (PairingSession.PORT), remote 6466 (the app passes it to RemoteSession).
// Every message on both channels is a varint length followed by a protobuf message; the fields
// are listed in PairingSession and RemoteSession. The client key and its self-signed certificate
// are made on first use and kept in the app's files folder (androidtv_remote.p12).
// A stand-in TV that speaks the same: stubs/androidtv/AndroidTvStandIn.java.
package com.github.kunal52;

import android.content.Context;

import com.github.kunal52.remote.RemoteSession;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Shared by all sessions: the client certificate, TLS connections, the message codec, and the
 * hand-over from a remote session that the TV refused to the pairing that lets it in.
 */
public final class AndroidRemoteContext {
    private static final String KEY_FILE = "androidtv_remote.p12";
    private static final char[] KEY_PASSWORD = "androidtv".toCharArray();
    private static AndroidRemoteContext instance;

    private SSLContext tls;
    private RemoteSession currentSession;
    private String host;
    private int pairingsDone;
    private boolean lastPaired;

    public static synchronized AndroidRemoteContext getInstance() {
        if (instance == null) instance = new AndroidRemoteContext();
        return instance;
    }

    /** The newest remote session and its TV; pairing goes to the same TV. */
    public synchronized void register(RemoteSession session, String host) {
        currentSession = session;
        this.host = host;
        notifyAll();
    }

    public synchronized String host() {
        return host;
    }

    public synchronized void pairingDone(boolean paired) {
        pairingsDone++;
        lastPaired = paired;
        notifyAll();
    }

    /** Waits for the next pairing to end; false if it failed or a newer session took over. */
    public synchronized boolean awaitPairing(RemoteSession session) throws InterruptedException {
        int seen = pairingsDone;
        while (pairingsDone == seen && currentSession == session) wait();
        return pairingsDone != seen && lastPaired && currentSession == session;
    }

    /**
     * A TLS connection to the TV that shows this phone's certificate. TVs use self-signed ones.
     * TLS 1.2, so that a TV that does not know the certificate refuses it within the handshake; a TV
     * that then drops the connection breaks the handshake, which counts as the same refusal.
     */
    public SSLSocket connect(Context context, String host, int port) throws IOException {
        SSLSocket socket = (SSLSocket) tls(context).getSocketFactory().createSocket(host, port);
        socket.setEnabledProtocols(new String[] {"TLSv1.2"});
        try {
            socket.startHandshake();
            // No later connection resumes this session: each one shows its certificate again (the
            // pairing secret is made from both certificates, and the TV checks the phone's on each).
            socket.getSession().invalidate();
        } catch (IOException e) {
            socket.close();
            throw e instanceof SSLException ? e : new SSLHandshakeException("handshake broken: " + e.getMessage());
        }
        return socket;
    }

    private synchronized SSLContext tls(Context context) throws IOException {
        if (tls != null) return tls;
        try {
            File file = new File(context.getFilesDir(), KEY_FILE);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    keys.load(in, KEY_PASSWORD);
                }
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                keys.load(null, null);
                keys.setKeyEntry("client", pair.getPrivate(), KEY_PASSWORD, new Certificate[] {selfSigned(pair)});
                try (OutputStream out = new FileOutputStream(file)) {
                    keys.store(out, KEY_PASSWORD);
                }
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEY_PASSWORD);
            TrustManager anyServer = new X509TrustManager() {
                @Override public void checkClientTrusted(X509Certificate[] chain, String authType) { }
                @Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
                @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
            };
            SSLContext made = SSLContext.getInstance("TLS");
            made.init(keyManagers.getKeyManagers(), new TrustManager[] {anyServer}, null);
            return tls = made;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** An X.509 (v1) certificate for the key pair, signed by itself, valid for 20 years. */
    private static X509Certificate selfSigned(KeyPair pair) throws GeneralSecurityException {
        byte[] sha256WithRsa = der(0x30, der(0x06, hex("2a864886f70d01010b")), der(0x05));
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, hex("550403")),
                der(0x0c, "androidtv-remote".getBytes(StandardCharsets.UTF_8)))));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, der(0x17, utc.format(new Date(now - 86_400_000L)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, utc.format(new Date(now + 20L * 365 * 86_400_000L)).getBytes(StandardCharsets.US_ASCII)));
        byte[] tbs = der(0x30, der(0x02, BigInteger.valueOf(now).toByteArray()), sha256WithRsa, name, validity, name,
                pair.getPublic().getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(tbs);
        byte[] signed = signature.sign();
        byte[] bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        byte[] cert = der(0x30, tbs, sha256WithRsa, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(cert));
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) body.write(part, 0, part.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = body.size();
        if (length < 128) {
            out.write(length);
        } else {
            byte[] size = BigInteger.valueOf(length).toByteArray();
            int skip = size[0] == 0 ? 1 : 0;
            out.write(0x80 | (size.length - skip));
            out.write(size, skip, size.length - skip);
        }
        out.write(body.toByteArray(), 0, length);
        return out.toByteArray();
    }

    public static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    // ---- messages: fields are (number, value) pairs; Integer/Long as varint, String/byte[] as bytes.

    public static byte[] message(Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            Object value = fields[i + 1];
            if (value instanceof Number) {
                varint(out, (long) number << 3);
                varint(out, ((Number) value).longValue());
            } else {
                byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
                varint(out, ((long) number << 3) | 2);
                varint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    /** Field number to value (Long for varints, byte[] for strings and nested messages); last one wins. */
    public static Map<Integer, Object> parse(byte[] message) throws IOException {
        Map<Integer, Object> fields = new HashMap<>();
        int[] pos = {0};
        while (pos[0] < message.length) {
            long key = varint(message, pos);
            int type = (int) (key & 7);
            if (type == 0) {
                fields.put((int) (key >>> 3), varint(message, pos));
            } else if (type == 2) {
                int length = (int) varint(message, pos);
                if (length < 0 || pos[0] + length > message.length) throw new IOException("bad message");
                byte[] value = new byte[length];
                System.arraycopy(message, pos[0], value, 0, length);
                pos[0] += length;
                fields.put((int) (key >>> 3), value);
            } else {
                throw new IOException("unsupported wire type " + type);
            }
        }
        return fields;
    }

    public static void write(OutputStream out, byte[] message) throws IOException {
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        varint(framed, message.length);
        framed.write(message, 0, message.length);
        out.write(framed.toByteArray());
        out.flush();
    }

    public static byte[] read(InputStream in) throws IOException {
        long length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) throw new EOFException("closed by the TV");
            length |= (long) (b & 0x7f) << shift;
            if (b < 0x80) break;
        }
        byte[] message = new byte[(int) length];
        new DataInputStream(in).readFully(message);
        return message;
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static long varint(byte[] data, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new IOException("bad message");
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
        throw new IOException("bad message");
    }
}
