// Stand-in for an Amazon Fire TV, on 127.0.0.1, for the app's Fire TV code (FireViewModel, FireApi)
// and the ConnectSDK stand-in's search.
// SSDP: answers M-SEARCH for the DIAL service (or ssdp:all) on UDP 127.0.0.1, port -Dfire.ssdp.port (1900),
// with the device description at http://127.0.0.1:8009/dd.xml (model AFTMM, so the app reads it as a Fire TV).
// DIAL on http 127.0.0.1:8009: POST apps/FireTVRemote starts the remote app, whose REST API then answers.
// REST over HTTPS on 127.0.0.1:8080 (a self-signed certificate made by keytool at start):
// GET v1/FireTV/apps (the apps; 401 without a paired token), POST v1/FireTV/pin/display (prints the PIN),
// POST v1/FireTV/pin/verify {"pin"} (the right PIN returns {"description": token}, a wrong one 400),
// POST v1/FireTV?action=<key>, POST v1/FireTV/app/<package>, POST v1/FireTV/text {"text"} (paired token only).
// WhisperPlay on http 127.0.0.1, port -Dfire.whisperplay.port (8011), the port the app stores as PORT_FIRE:
// POST /whisperlink with a setMediaSource call (Thrift binary: field 1 the media URI, field 2 its JSON metadata
// with "type"); it fetches the URI and prints the bytes and the content type it got.
// mDNS (DNS-SD) on UDP 127.0.0.1, port -Dfire.mdns.port (5353): answers PTR queries for _amzn-wplay._tcp.local with
// its WhisperPlay service (SRV: the WhisperPlay port, A: 127.0.0.1, TXT: n=<name>), which the app's search stores as
// PORT_FIRE (the host's NsdManager reports it to the app: HostNsd in tests and the start command).
// While a pairing is open, the PIN shown is also in the system property fire.pin (the start command's type:${fire.pin}).
// State: the PIN shown, the tokens issued, keys pressed, text typed, apps launched. Every request is logged
// to stdout, one line each. The name is -Dfire.name.
// Start from the project folder: java -cp target/classes stubs/fire/FireStandIn.java   (or: java -cp target/classes fire.FireStandIn)
package fire;

import standin.TvCertificate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.HttpURLConnection;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class FireStandIn {
    private static final int DIAL_PORT = 8009, REST_PORT = 8080;
    private static final String NAME = System.getProperty("fire.name", "Living Room Fire TV");
    private static final String DIAL_TARGET = "urn:dial-multiscreen-org:service:dial:1";

    /** Package name to app name. */
    private final Map<String, String> apps = new LinkedHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean remoteAppRunning;
    private volatile String pin;

    public static void main(String[] args) throws Exception {
        FireStandIn tv = new FireStandIn();
        tv.apps.put("com.netflix.ninja", "Netflix");
        tv.apps.put("com.amazon.firetv.youtube", "YouTube");
        tv.apps.put("com.amazon.avod", "Prime Video");

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer dial = HttpServer.create(new InetSocketAddress(loopback, DIAL_PORT), 0);
        dial.createContext("/", tv::dial);
        dial.start();
        HttpsServer rest = HttpsServer.create(new InetSocketAddress(loopback, REST_PORT), 0);
        rest.setHttpsConfigurator(new HttpsConfigurator(tls()));
        rest.createContext("/", tv::rest);
        rest.start();
        HttpServer whisperPlay = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("fire.whisperplay.port", 8011)), 0);
        whisperPlay.createContext("/whisperlink", tv::whisperlink);
        whisperPlay.start();
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("fire.ssdp.port", 1900)));
        mdns(new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("fire.mdns.port", 5353))),
                whisperPlay.getAddress().getPort());
        System.out.println("Fire TV stand-in \"" + NAME + "\": DIAL http://127.0.0.1:" + DIAL_PORT + "/, REST https://127.0.0.1:"
                + REST_PORT + "/, SSDP udp 127.0.0.1:" + ssdp.getLocalPort() + ", " + tv.apps.size() + " apps");
        answerSearches(ssdp);
    }

    /** A key pair and self-signed certificate for the REST API, made by keytool. */
    private static SSLContext tls() throws Exception {
        return TvCertificate.context(NAME);
    }

    /** Answers each M-SEARCH for the DIAL service or ssdp:all with the LOCATION of the device description. */
    private static void answerSearches(DatagramSocket socket) throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String request = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
            String target = st.find() ? st.group(1) : "";
            boolean answer = request.startsWith("M-SEARCH") && (target.equals(DIAL_TARGET) || target.equals("ssdp:all"));
            System.out.println("SSDP " + request.split("\r?\n", 2)[0] + " ST=" + target + " from " + packet.getSocketAddress()
                    + (answer ? " -> answered" : " -> ignored"));
            if (!answer) continue;
            byte[] reply = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=1800\r\nST: " + DIAL_TARGET + "\r\nUSN: uuid:fire-standin-0001::"
                    + DIAL_TARGET + "\r\nExt: \r\nServer: Fire TV stand-in UPnP/1.0\r\nLOCATION: http://127.0.0.1:" + DIAL_PORT
                    + "/dd.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
        }
    }

    private void dial(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int code = 404;
        byte[] body = new byte[0];
        if (method.equals("GET") && path.equals("/dd.xml")) {
            code = 200;
            body = ("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                    + "<device>\n<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType>\n<friendlyName>" + NAME.replace("&", "&amp;").replace("<", "&lt;")
                    + "</friendlyName>\n<manufacturer>Amazon</manufacturer>\n<modelName>AFTMM</modelName>\n<modelNumber>AFTMM</modelNumber>\n"
                    + "<UDN>uuid:fire-standin-0001</UDN>\n</device>\n</root>\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.getResponseHeaders().set("Application-URL", "http://127.0.0.1:" + DIAL_PORT + "/apps/");
        } else if (method.equals("POST") && path.equals("/apps/FireTVRemote")) {
            code = remoteAppRunning ? 200 : 201;
            remoteAppRunning = true;
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + DIAL_PORT + "/apps/FireTVRemote/run");
        }
        System.out.println("FIRE DIAL " + method + " " + path + " -> " + code);
        reply(exchange, code, body);
    }

    private void rest(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean paired = tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("x-client-token")));
        String note = "";
        int code = 200;
        String body = "";
        if (!remoteAppRunning) {
            code = 503;
            note = "remote app not started";
        } else if (method.equals("POST") && path.equals("/v1/FireTV/pin/display")) {
            pin = String.format("%04d", random.nextInt(10000));
            note = "for " + field(request, "friendlyName");
            System.setProperty("fire.pin", pin);
            System.out.println("FIRE PIN: " + pin);
        } else if (method.equals("POST") && path.equals("/v1/FireTV/pin/verify")) {
            if (pin != null && pin.equals(field(request, "pin"))) {
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.add(token);
                pin = null;
                System.clearProperty("fire.pin");
                body = "{\"description\":\"" + token + "\"}";
                note = "paired, token " + token;
            } else {
                code = 400;
                body = "{\"description\":\"\"}";
                note = "wrong PIN " + field(request, "pin");
            }
        } else if (!paired) {
            code = 401;
            note = "no paired token";
        } else if (method.equals("GET") && path.equals("/v1/FireTV/apps")) {
            StringBuilder list = new StringBuilder("[");
            apps.forEach((pkg, name) -> list.append(list.length() > 1 ? "," : "").append("{\"appId\":\"").append(pkg)
                    .append("\",\"name\":\"").append(name).append("\",\"iconArtSmallUri\":\"\",\"isInstalled\":true}"));
            body = list.append("]").toString();
        } else if (method.equals("POST") && path.equals("/v1/FireTV") && query != null && query.startsWith("action=")) {
            note = "key " + URLDecoder.decode(query.substring(7), StandardCharsets.UTF_8);
        } else if (method.equals("POST") && path.startsWith("/v1/FireTV/app/") && apps.containsKey(path.substring(15))) {
            note = "launched " + apps.get(path.substring(15));
        } else if (method.equals("POST") && path.equals("/v1/FireTV/text")) {
            note = "text \"" + field(request, "text") + "\"";
        } else {
            code = 404;
        }
        System.out.println("FIRE REST " + method + " " + exchange.getRequestURI() + " -> " + code + (note.isEmpty() ? "" : " (" + note + ")"));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        reply(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    /** WhisperPlay's setMediaSource: the URI of field 1 is fetched, as the TV's player would, with field 2's "type". */
    private void whisperlink(HttpExchange exchange) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(exchange.getRequestBody().readAllBytes());
        Map<Short, String> fields = new LinkedHashMap<>();
        int code = 200;
        String note;
        try {
            in.getInt();
            byte[] call = new byte[in.getInt()];
            in.get(call);
            in.getInt();
            for (byte type = in.get(); type != 0; type = in.get()) {
                short id = in.getShort();
                if (type == 0x0B) {
                    byte[] value = new byte[in.getInt()];
                    in.get(value);
                    fields.put(id, new String(value, StandardCharsets.UTF_8));
                } else if (type == 0x02) {
                    in.get();
                } else {
                    throw new IllegalArgumentException("field type " + type);
                }
            }
            String uri = fields.getOrDefault((short) 1, "");
            note = new String(call, StandardCharsets.UTF_8) + " " + uri + " type " + field(fields.getOrDefault((short) 2, ""), "type") + " " + fetch(uri);
        } catch (RuntimeException e) {
            code = 400;
            note = "unreadable call: " + e;
        }
        System.out.println("FIRE WHISPERPLAY " + exchange.getRequestMethod() + " /whisperlink -> " + code + " (" + note + ")");
        reply(exchange, code, new byte[0]);
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                long bytes = in.transferTo(OutputStream.nullOutputStream());
                return "(fetched " + bytes + " bytes, " + connection.getContentType() + ")";
            } finally {
                connection.disconnect();
            }
        } catch (IOException | IllegalArgumentException e) {
            return "(fetch failed: " + e + ")";
        }
    }

    /** The string value of a top-level field of a small JSON object, or "". */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : "";
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers each DNS-SD PTR query for _amzn-wplay._tcp.local, on its own thread, with the WhisperPlay service. */
    private static void mdns(DatagramSocket socket, int port) {
        Thread answers = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    byte[] reply = mdnsAnswer(java.util.Arrays.copyOf(buffer, packet.getLength()), port);
                    if (reply != null) socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    System.out.println("FIRE mDNS: " + e.getMessage());
                }
            }
        }, "fire-mdns");
        answers.setDaemon(true);
        answers.start();
    }

    /** A DNS answer (PTR, then SRV, TXT and A as additional records) to a query whose first question is PTR for the service. */
    private static byte[] mdnsAnswer(byte[] query, int port) {
        byte[] type = labels("_amzn-wplay._tcp.local");
        if (query.length < 12 + type.length || (query[2] & 0x80) != 0
                || !java.util.Arrays.equals(query, 12, 12 + type.length, type, 0, type.length)) return null;
        System.out.println("FIRE mDNS query PTR _amzn-wplay._tcp.local -> WhisperPlay port " + port);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[] {query[0], query[1], (byte) 0x84, 0, 0, 0, 0, 1, 0, 0, 0, 3});
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8), host = labels("fire-standin.local");
        java.io.ByteArrayOutputStream instance = new java.io.ByteArrayOutputStream();
        instance.write(name.length);
        instance.writeBytes(name);
        instance.writeBytes(type);
        record(out, type, 12, instance.toByteArray());
        java.io.ByteArrayOutputStream srv = new java.io.ByteArrayOutputStream();
        srv.writeBytes(new byte[] {0, 0, 0, 0, (byte) (port >> 8), (byte) port});
        srv.writeBytes(host);
        record(out, instance.toByteArray(), 33, srv.toByteArray());
        byte[] txt = ("n=" + NAME).getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
        text.write(txt.length);
        text.writeBytes(txt);
        record(out, instance.toByteArray(), 16, text.toByteArray());
        record(out, host, 1, new byte[] {127, 0, 0, 1});
        return out.toByteArray();
    }

    private static void record(java.io.ByteArrayOutputStream out, byte[] name, int type, byte[] data) {
        out.writeBytes(name);
        out.writeBytes(new byte[] {0, (byte) type, 0, 1, 0, 0, 0, 120, (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(data);
    }

    /** A DNS name as labels (each dot-separated part one label). */
    private static byte[] labels(String name) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (String label : name.split("\\.")) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.writeBytes(bytes);
        }
        out.write(0);
        return out.toByteArray();
    }
}
