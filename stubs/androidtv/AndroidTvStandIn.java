// Stand-in for an Android TV / Google TV (and a Sony Bravia on Android TV), on 127.0.0.1, for the
// app's Android TV code and the remote protocol stand-in in stubs/com/github/kunal52.
// TLS with a self-signed certificate made by keytool at start; both ports ask for a client certificate.
// Pairing on 127.0.0.1:6467: request, options, configuration; then it prints the code to type in the
// app ("PAIRING CODE: ...", also kept in the system property androidtv.code), checks the secret and from then on knows the phone's certificate.
// Remote on 127.0.0.1:6466 (only for paired certificates): configure, set_active, pings every 5 s,
// key injections, ime text, app link launches, voice begin/payload/end.
// Message fields: see PairingSession and RemoteSession in stubs/com/github/kunal52.
// State: paired certificates, active flag, keys pressed, the text field, apps launched, voice bytes.
// Every message it gets is logged to stdout, one line each. The name is -Dandroidtv.name.
// Found as Android TVs are: mDNS (DNS-SD) on UDP 127.0.0.1, port -Dandroidtv.mdns.port (5353), answers
// PTR queries for _androidtvremote2._tcp.local with its name, SRV (port 6466) and A (127.0.0.1); SSDP on
// UDP 127.0.0.1, port -Dandroidtv.ssdp.port (1900), answers M-SEARCH for DIAL (as TVs with Chromecast
// built-in do) with the device description at http://127.0.0.1:8008/dd.xml.
// -Dandroidtv.sony=true makes it a Sony BRAVIA (model "BRAVIA ..."), found by SSDP only (no mDNS).
// Start from the project folder: java -cp target/classes stubs/androidtv/AndroidTvStandIn.java   (or: java -cp target/classes androidtv.AndroidTvStandIn)
package androidtv;

import standin.TvCertificate;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import com.sun.net.httpserver.HttpServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class AndroidTvStandIn {
    private static final int REMOTE_PORT = 6466, PAIRING_PORT = 6467;
    private static final boolean SONY = Boolean.getBoolean("androidtv.sony");
    private static final String NAME = System.getProperty("androidtv.name", SONY ? "Sony BRAVIA Stand-in" : "Android TV Stand-in");
    private static final int DESCRIPTION_PORT = 8008;
    private static final Map<Long, String> KEYS = new HashMap<>();
    private static final Map<Long, String> DIRECTIONS = Map.of(1L, "START_LONG", 2L, "END_LONG", 3L, "SHORT");

    static {
        String[] names = ("3 HOME 4 BACK 7 0 8 1 9 2 10 3 11 4 12 5 13 6 14 7 15 8 16 9 19 DPAD_UP 20 DPAD_DOWN"
                + " 21 DPAD_LEFT 22 DPAD_RIGHT 23 DPAD_CENTER 24 VOLUME_UP 25 VOLUME_DOWN 26 POWER 66 ENTER 67 DEL"
                + " 82 MENU 84 SEARCH 85 MEDIA_PLAY_PAUSE 87 MEDIA_NEXT 88 MEDIA_PREVIOUS 89 MEDIA_REWIND"
                + " 90 MEDIA_FAST_FORWARD 91 MUTE 165 INFO 176 SETTINGS 178 TV_INPUT").split(" ");
        for (int i = 0; i < names.length; i += 2) KEYS.put(Long.parseLong(names[i]), "KEYCODE_" + names[i + 1]);
    }

    /** Base64 of each paired client certificate. */
    private final Set<String> paired = ConcurrentHashMap.newKeySet();
    private final List<String> launched = new ArrayList<>();
    private String text = "";
    private boolean active;
    private int keysPressed;
    private long voiceBytes;

    public static void main(String[] args) throws Exception {
        AndroidTvStandIn tv = new AndroidTvStandIn();
        KeyManagerFactory keyManagers = TvCertificate.keyManagers(NAME);

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        SSLServerSocket pairing = (SSLServerSocket) tls(keyManagers, chain -> { }).getServerSocketFactory()
                .createServerSocket(PAIRING_PORT, 50, loopback);
        SSLServerSocket remote = (SSLServerSocket) tls(keyManagers, chain -> {
            if (!tv.paired.contains(Base64.getEncoder().encodeToString(encoded(chain[0])))) {
                log("remote: refused a client certificate that is not paired (" + chain[0].getSubjectX500Principal() + ")");
                throw new IllegalStateException("not paired");
            }
        }).getServerSocketFactory().createServerSocket(REMOTE_PORT, 50, loopback);
        pairing.setNeedClientAuth(true);
        remote.setNeedClientAuth(true);
        System.out.println("Android TV stand-in \"" + NAME + "\": pairing tls 127.0.0.1:" + PAIRING_PORT
                + ", remote tls 127.0.0.1:" + REMOTE_PORT);
        new Thread(() -> tv.accept(pairing, tv::pair), "pairing").start();
        announce(loopback);
        tv.accept(remote, tv::remote);
    }

    private static SSLContext tls(KeyManagerFactory keyManagers, Consumer<X509Certificate[]> clientCheck) throws Exception {
        TrustManager trust = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    clientCheck.accept(chain);
                } catch (IllegalStateException e) {
                    throw new CertificateException(e.getMessage());
                }
            }

            @Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        };
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), new TrustManager[] {trust}, null);
        return context;
    }

    private void accept(ServerSocket server, Consumer<SSLSocket> handler) {
        while (true) {
            try {
                SSLSocket socket = (SSLSocket) server.accept();
                new Thread(() -> {
                    try (socket) {
                        socket.startHandshake();
                        handler.accept(socket);
                    } catch (IOException e) {
                        log((server.getLocalPort() == PAIRING_PORT ? "pairing" : "remote") + ": connection ended: " + e.getMessage());
                    }
                }).start();
            } catch (IOException e) {
                log("accept failed: " + e.getMessage());
            }
        }
    }

    private void pair(SSLSocket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] nonce = null;
            while (true) {
                Map<Integer, Object> m = parse(read(in));
                if (m.get(10) instanceof byte[]) {
                    log("pairing: request from " + string(parse((byte[]) m.get(10)).get(2)));
                    write(out, message(1, 2, 2, 200, 11, message(1, NAME)));
                } else if (m.get(20) instanceof byte[]) {
                    log("pairing: options " + HexFormat.of().formatHex((byte[]) m.get(20)));
                    write(out, message(1, 2, 2, 200, 20, message(1, message(1, 3, 2, 6), 3, 1)));
                } else if (m.get(30) instanceof byte[]) {
                    log("pairing: configuration " + HexFormat.of().formatHex((byte[]) m.get(30)));
                    nonce = new byte[2];
                    new SecureRandom().nextBytes(nonce);
                    byte[] secret = secret(socket, nonce);
                    String code = HexFormat.of().withUpperCase().formatHex(new byte[] {secret[0], nonce[0], nonce[1]});
                    System.setProperty("androidtv.code", code);
                    System.out.println("PAIRING CODE: " + code);
                    write(out, message(1, 2, 2, 200, 31, new byte[0]));
                } else if (m.get(40) instanceof byte[] && nonce != null) {
                    byte[] got = (byte[]) parse((byte[]) m.get(40)).get(1);
                    if (MessageDigest.isEqual(got, secret(socket, nonce))) {
                        X509Certificate client = (X509Certificate) socket.getSession().getPeerCertificates()[0];
                        paired.add(Base64.getEncoder().encodeToString(encoded(client)));
                        log("pairing: secret accepted, paired " + client.getSubjectX500Principal() + " (" + paired.size() + " paired)");
                        write(out, message(1, 2, 2, 200, 41, message(1, got)));
                    } else {
                        log("pairing: wrong secret");
                        write(out, message(1, 2, 2, 400));
                    }
                } else {
                    log("pairing: unexpected message " + m.keySet());
                    write(out, message(1, 2, 2, 500));
                }
            }
        } catch (IOException e) {
            log("pairing: connection ended: " + e.getMessage());
        } catch (Exception e) {
            log("pairing: failed: " + e);
        } finally {
            System.clearProperty("androidtv.code");
        }
    }

    private void remote(SSLSocket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            log("remote: connected, paired certificate " + ((X509Certificate) socket.getSession().getPeerCertificates()[0]).getSubjectX500Principal());
            Thread pinger = new Thread(() -> {
                try {
                    for (long n = 1; ; n++) {
                        Thread.sleep(5000);
                        write(out, message(8, message(1, n)));
                    }
                } catch (InterruptedException | IOException ignored) {
                }
            });
            pinger.setDaemon(true);
            pinger.start();
            try {
                while (true) handle(parse(read(in)), out);
            } finally {
                pinger.interrupt();
            }
        } catch (IOException e) {
            log("remote: connection ended: " + e.getMessage());
        }
    }

    private synchronized void handle(Map<Integer, Object> m, OutputStream out) throws IOException {
        if (m.get(1) instanceof byte[]) {
            Object info = parse((byte[]) m.get(1)).get(2);
            Map<Integer, Object> device = info instanceof byte[] ? parse((byte[]) info) : Map.of();
            log("remote: configure from " + string(device.get(1)) + " / " + string(device.get(5)));
            write(out, message(1, message(1, 622, 2, message(1, NAME, 2, "standin", 5, "androidtv.standin", 6, "1"))));
        } else if (m.get(2) instanceof byte[]) {
            active = true;
            log("remote: set active " + parse((byte[]) m.get(2)).get(1));
            write(out, message(2, message(1, 622)));
        } else if (m.get(9) instanceof byte[]) {
            log("remote: ping response " + parse((byte[]) m.get(9)).get(1));
        } else if (m.get(10) instanceof byte[]) {
            Map<Integer, Object> key = parse((byte[]) m.get(10));
            keysPressed++;
            log("remote: key " + KEYS.getOrDefault(key.get(1), "code " + key.get(1)) + " "
                    + DIRECTIONS.getOrDefault(key.get(2), "direction " + key.get(2)) + " (" + keysPressed + " keys, active " + active + ")");
        } else if (m.get(21) instanceof byte[]) {
            text = string(parse((byte[]) m.get(21)).get(1));
            log("remote: ime text field is now \"" + text + "\"");
        } else if (m.get(40) instanceof byte[]) {
            launched.add(string(parse((byte[]) m.get(40)).get(1)));
            log("remote: app link launch " + launched.get(launched.size() - 1) + " (" + launched.size() + " launched)");
        } else if (m.get(30) instanceof byte[]) {
            voiceBytes = 0;
            log("remote: voice begin, session " + parse((byte[]) m.get(30)).get(1));
        } else if (m.get(31) instanceof byte[]) {
            Object samples = parse((byte[]) m.get(31)).get(2);
            voiceBytes += samples instanceof byte[] ? ((byte[]) samples).length : 0;
            log("remote: voice payload, " + voiceBytes + " bytes so far");
        } else if (m.get(32) instanceof byte[]) {
            log("remote: voice end, session " + parse((byte[]) m.get(32)).get(1) + ", " + voiceBytes + " bytes");
        } else {
            log("remote: unknown message " + m.keySet());
        }
    }

    private static byte[] secret(SSLSocket socket, byte[] nonce) throws Exception {
        RSAPublicKey client = (RSAPublicKey) socket.getSession().getPeerCertificates()[0].getPublicKey();
        RSAPublicKey tv = (RSAPublicKey) socket.getSession().getLocalCertificates()[0].getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (BigInteger part : new BigInteger[] {client.getModulus(), client.getPublicExponent(), tv.getModulus(), tv.getPublicExponent()}) {
            byte[] bytes = part.toByteArray();
            int skip = bytes[0] == 0 ? 1 : 0;
            digest.update(bytes, skip, bytes.length - skip);
        }
        return digest.digest(nonce);
    }

    private static byte[] encoded(X509Certificate certificate) {
        try {
            return certificate.getEncoded();
        } catch (CertificateException e) {
            return new byte[0];
        }
    }

    private static synchronized void log(String line) {
        System.out.println(line);
    }

    private static String string(Object value) {
        return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value);
    }

    // ---- messages: a varint length, then protobuf fields (varints and length-delimited bytes).

    private static byte[] message(Object... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            if (fields[i + 1] instanceof Number) {
                varint(out, (long) number << 3);
                varint(out, ((Number) fields[i + 1]).longValue());
            } else {
                byte[] bytes = fields[i + 1] instanceof String ? ((String) fields[i + 1]).getBytes(StandardCharsets.UTF_8) : (byte[]) fields[i + 1];
                varint(out, ((long) number << 3) | 2);
                varint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    private static Map<Integer, Object> parse(byte[] data) throws IOException {
        Map<Integer, Object> fields = new HashMap<>();
        int[] pos = {0};
        while (pos[0] < data.length) {
            long key = varint(data, pos);
            if ((key & 7) == 0) {
                fields.put((int) (key >>> 3), varint(data, pos));
            } else if ((key & 7) == 2) {
                int length = (int) varint(data, pos);
                if (length < 0 || pos[0] + length > data.length) throw new IOException("bad message");
                byte[] value = new byte[length];
                System.arraycopy(data, pos[0], value, 0, length);
                pos[0] += length;
                fields.put((int) (key >>> 3), value);
            } else {
                // Fixed 32- and 64-bit fields (wire types 5 and 1) throw here and so end the
                // connection, unlike a protobuf parser, which accepts them.
                throw new IOException("unsupported wire type " + (key & 7));
            }
        }
        return fields;
    }

    private static void write(OutputStream out, byte[] message) throws IOException {
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        varint(framed, message.length);
        framed.write(message, 0, message.length);
        synchronized (out) {
            out.write(framed.toByteArray());
            out.flush();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        long length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) throw new EOFException("closed by the phone");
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

    // ---- being found: mDNS (DNS-SD) and SSDP (DIAL), both answered on 127.0.0.1.

    private static final String SERVICE = "_androidtvremote2._tcp.local";

    private static void announce(InetAddress loopback) throws IOException {
        String model = SONY ? "BRAVIA KD-55X85J" : "Android TV Stand-in";
        // A connection that sends no whole request within 3 s (e.g. a TLS hello from a probe) is closed, as TV web servers do.
        System.setProperty("sun.net.httpserver.maxReqTime", System.getProperty("sun.net.httpserver.maxReqTime", "3"));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, DESCRIPTION_PORT), 0);
        http.createContext("/dd.xml", exchange -> {
            byte[] body = ("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType><friendlyName>" + NAME
                    + "</friendlyName><manufacturer>" + (SONY ? "Sony Corporation" : "Google") + "</manufacturer><modelName>"
                    + model + "</modelName><modelNumber>" + model + "</modelNumber><UDN>uuid:androidtv-standin-"
                    + (SONY ? "sony" : "atv") + "</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
            log("http: GET " + exchange.getRequestURI());
            // No Application-URL header is sent, whereas a DIAL server adds one to its
            // device-description response to point at its REST service.
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("androidtv.ssdp.port", 1900)));
        Thread ssdpThread = new Thread(() -> answer(ssdp, AndroidTvStandIn::ssdpAnswer), "ssdp");
        ssdpThread.setDaemon(true);
        ssdpThread.start();
        if (!SONY) {
            DatagramSocket mdns = new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("androidtv.mdns.port", 5353)));
            Thread mdnsThread = new Thread(() -> answer(mdns, AndroidTvStandIn::mdnsAnswer), "mdns");
            mdnsThread.setDaemon(true);
            mdnsThread.start();
        }
        System.out.println("Android TV stand-in \"" + NAME + "\": " + (SONY ? "" : "mDNS " + SERVICE + " on udp 127.0.0.1:"
                + Integer.getInteger("androidtv.mdns.port", 5353) + ", ")
                + "SSDP DIAL on udp 127.0.0.1:" + ssdp.getLocalPort() + ", model " + model);
    }

    /** Answers each datagram for which the function gives an answer, to its sender. */
    private static void answer(DatagramSocket socket, java.util.function.Function<byte[], byte[]> function) {
        byte[] buffer = new byte[2048];
        while (true) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] reply = function.apply(java.util.Arrays.copyOf(buffer, packet.getLength()));
                if (reply != null) socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                log("discovery: " + e.getMessage());
            }
        }
    }

    private static byte[] ssdpAnswer(byte[] request) {
        String text = new String(request, StandardCharsets.UTF_8);
        String target = "urn:dial-multiscreen-org:service:dial:1";
        if (!text.startsWith("M-SEARCH") || !(text.contains(target) || text.contains("ssdp:all"))) return null;
        log("ssdp: M-SEARCH " + target);
        // The wait is a fixed 2 s and MX is never read, whereas a UPnP device waits a random time
        // between 0 and MX seconds.
        try {
            // As SSDP devices do, it answers after a wait within the search's MX seconds.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            return null;
        }
        return ("HTTP/1.1 200 OK\r\nCache-Control: max-age=1800\r\nST: " + target + "\r\nUSN: uuid:androidtv-standin::" + target
                + "\r\nExt: \r\nServer: Linux UPnP/1.0 Android TV stand-in\r\nLOCATION: http://127.0.0.1:" + DESCRIPTION_PORT
                + "/dd.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
    }

    /** A DNS answer (PTR, then SRV and A as additional records) to a query whose first question is PTR for SERVICE. */
    private static byte[] mdnsAnswer(byte[] query) {
        if (query.length < 12 || (query[2] & 0x80) != 0) return null;
        int[] pos = {12};
        StringBuilder name = new StringBuilder();
        while (pos[0] < query.length && query[pos[0]] != 0) {
            int length = query[pos[0]] & 0xff;
            if (length > 63 || pos[0] + 1 + length > query.length) return null;
            if (name.length() > 0) name.append('.');
            name.append(new String(query, pos[0] + 1, length, StandardCharsets.UTF_8));
            pos[0] += 1 + length;
        }
        // The question's type and class are never read, so a query of any type for this name gets
        // the PTR answer, whereas an mDNS responder answers by record type.
        if (!name.toString().equalsIgnoreCase(SERVICE)) return null;
        log("mdns: query PTR " + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(query[0]);
        out.write(query[1]);
        out.writeBytes(new byte[] {(byte) 0x84, 0, 0, 0, 0, 1, 0, 0, 0, 2});
        String instance = NAME + "." + SERVICE, host = "androidtv-standin.local";
        record(out, SERVICE, 12, labels(instance));
        ByteArrayOutputStream srv = new ByteArrayOutputStream();
        srv.writeBytes(new byte[] {0, 0, 0, 0, (byte) (REMOTE_PORT >> 8), (byte) REMOTE_PORT});
        srv.writeBytes(labels(host));
        record(out, instance, 33, srv.toByteArray());
        record(out, host, 1, new byte[] {127, 0, 0, 1});
        return out.toByteArray();
    }

    private static void record(ByteArrayOutputStream out, String name, int type, byte[] data) {
        out.writeBytes(labels(name));
        out.writeBytes(new byte[] {0, (byte) type, 0, 1, 0, 0, 0, 120, (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(data);
    }

    /** A DNS name in labels; a service instance's own name (which may hold spaces) is one label. */
    private static byte[] labels(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String rest = name;
        if (name.endsWith("." + SERVICE) && !name.equals(SERVICE)) {
            byte[] first = name.substring(0, name.length() - SERVICE.length() - 1).getBytes(StandardCharsets.UTF_8);
            out.write(first.length);
            out.writeBytes(first);
            rest = SERVICE;
        }
        for (String label : rest.split("\\.")) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.writeBytes(bytes);
        }
        out.write(0);
        return out.toByteArray();
    }
}
