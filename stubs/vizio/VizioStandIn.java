// Stand-in for a Vizio SmartCast TV, on 127.0.0.1, for the app's Vizio code (VizioViewModel, VizioApi).
// The TV announces itself by mDNS as "<name>._viziocast._tcp" on port 7345: this stand-in answers DNS-SD PTR
// queries for _viziocast._tcp.local on UDP 127.0.0.1, port -Dvizio.mdns.port (5353), with its name, SRV (port
// 7345) and A (127.0.0.1); the host's NsdManager reports that service to the app (HostNsd in tests). As SmartCast
// TVs (Chromecast built-in) do, it also answers SSDP DIAL M-SEARCHes on UDP 127.0.0.1, port -Dvizio.ssdp.port (1900),
// with its description at http://127.0.0.1:8008/ssdp/device-desc.xml (-Dvizio.dial.port): the app lists only TVs
// that SSDP also found.
// REST over HTTPS on 127.0.0.1:7345 (a self-signed certificate made by keytool at start):
// GET state/device/power_mode (the power mode; 403 without a paired AUTH token),
// PUT pairing/start (prints the PIN, answers the challenge type and pairing request token),
// PUT pairing/pair {RESPONSE_VALUE, PAIRING_REQ_TOKEN} (the right PIN returns AUTH_TOKEN; a wrong one or a
// stale request token is refused with RESULT INVALID_PIN / PAIRING_DENIED; a wrong PIN ends the pairing),
// PUT key_command/ {KEYLIST: [{CODESET, CODE, ACTION}]} and PUT app/launch {VALUE: {APP_ID, NAME_SPACE, MESSAGE}}
// (paired token only).
// State: the pairing in progress, the tokens issued, power mode, keys pressed, text typed, the app launched.
// Every request is logged to stdout, one line each. The name is -Dvizio.name.
// Start from the project folder: java -cp target/classes stubs/vizio/VizioStandIn.java   (or: java -cp target/classes vizio.VizioStandIn)
package vizio;

import standin.TvCertificate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class VizioStandIn {
    public static final int PORT = 7345;
    public static final String NAME = System.getProperty("vizio.name", "Living Room Vizio");
    public static final String SERVICE_TYPE = "_viziocast._tcp";
    private static final int DIAL_PORT = Integer.getInteger("vizio.dial.port", 8008);
    private static final String DIAL = "urn:dial-multiscreen-org:service:dial:1";
    private static final Pattern KEY = Pattern.compile("\\{[^{}]*\\}");
    /** Names of the keys the app sends, by "codeset/code". */
    private static final Map<String, String> KEY_NAMES = Map.ofEntries(
            Map.entry("5/0", "VOLUME_DOWN"), Map.entry("5/1", "VOLUME_UP"), Map.entry("5/4", "MUTE_TOGGLE"),
            Map.entry("7/1", "INPUT"), Map.entry("8/0", "CHANNEL_DOWN"), Map.entry("8/1", "CHANNEL_UP"),
            Map.entry("8/2", "PREVIOUS_CH"), Map.entry("11/0", "POWER_OFF"), Map.entry("11/1", "POWER_ON"),
            Map.entry("11/2", "POWER_TOGGLE"), Map.entry("4/8", "MENU"), Map.entry("3/8", "UP"), Map.entry("3/0", "DOWN"),
            Map.entry("3/1", "LEFT"), Map.entry("3/7", "RIGHT"), Map.entry("3/2", "OK"), Map.entry("4/0", "BACK"),
            Map.entry("4/3", "HOME"), Map.entry("9/0", "EXIT"), Map.entry("4/6", "INFO"), Map.entry("2/0", "FORWARD"),
            Map.entry("2/1", "REWIND"), Map.entry("2/3", "PLAY"), Map.entry("2/2", "PAUSE"), Map.entry("0/8", "DEL"),
            Map.entry("4/4", "CC_TOGGLE"));

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private volatile String pin;
    private volatile int pairingRequest;
    private volatile boolean powerOn = true;

    public static void main(String[] args) throws Exception {
        VizioStandIn tv = new VizioStandIn();
        HttpsServer rest = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        rest.setHttpsConfigurator(new HttpsConfigurator(tls()));
        rest.createContext("/", tv::handle);
        rest.start();
        HttpServer dial = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), DIAL_PORT), 0);
        dial.createContext("/ssdp/device-desc.xml", VizioStandIn::describe);
        dial.start();
        answer(Integer.getInteger("vizio.mdns.port", 5353), VizioStandIn::mdnsAnswer);
        answer(Integer.getInteger("vizio.ssdp.port", 1900), VizioStandIn::ssdpAnswer);
        System.out.println("Vizio stand-in \"" + NAME + "\": mDNS service " + NAME + "." + SERVICE_TYPE + " at 127.0.0.1:" + PORT
                + " (mDNS on udp 127.0.0.1:" + Integer.getInteger("vizio.mdns.port", 5353) + ", SSDP DIAL on udp 127.0.0.1:"
                + Integer.getInteger("vizio.ssdp.port", 1900) + "), REST https://127.0.0.1:" + PORT + "/");
    }

    /** A key pair and self-signed certificate for the REST API, made by keytool. */
    private static SSLContext tls() throws Exception {
        return TvCertificate.context(NAME);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean paired = tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("AUTH")));
        String note = "";
        int code = 200;
        String body;
        if (method.equals("PUT") && path.equals("/pairing/start")) {
            pin = String.format("%04d", random.nextInt(10000));
            pairingRequest = 1 + random.nextInt(100000);
            System.setProperty("vizio.pin", pin); // the start command's type:${vizio.pin}
            System.out.println("VIZIO PIN: " + pin);
            note = "for " + field(request, "DEVICE_NAME");
            body = status("SUCCESS") + ",\"ITEM\":{\"CHALLENGE_TYPE\":1,\"PAIRING_REQ_TOKEN\":" + pairingRequest + "}}";
        } else if (method.equals("PUT") && path.equals("/pairing/pair")) {
            String typed = field(request, "RESPONSE_VALUE");
            boolean current = pin != null && String.valueOf(pairingRequest).equals(number(request, "PAIRING_REQ_TOKEN"));
            if (current && pin.equals(typed)) {
                String token = "Z" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                tokens.add(token);
                note = "paired, token " + token;
                body = status("SUCCESS") + ",\"ITEM\":{\"AUTH_TOKEN\":\"" + token + "\"}}";
            } else {
                note = current ? "wrong PIN " + typed : "no pairing in progress";
                body = status(current ? "INVALID_PIN" : "PAIRING_DENIED") + "}";
            }
            // A pair request for another (stale) pairing leaves the current one running.
            if (current) pin = null;
            if (current) System.clearProperty("vizio.pin");
        } else if (!paired) {
            code = 403;
            note = "no paired AUTH token";
            body = status("BLOCKED") + "}";
        } else if (method.equals("GET") && path.equals("/state/device/power_mode")) {
            body = status("SUCCESS") + ",\"ITEMS\":[{\"NAME\":\"Power Mode\",\"VALUE\":" + (powerOn ? 1 : 0) + "}]}";
        } else if (method.equals("PUT") && path.equals("/key_command/")) {
            StringBuilder keys = new StringBuilder();
            Matcher m = KEY.matcher(request.substring(Math.max(0, request.indexOf('['))));
            while (m.find()) {
                String key = number(m.group(), "CODESET") + "/" + number(m.group(), "CODE");
                String name = KEY_NAMES.get(key);
                if (key.startsWith("0/") && name == null) name = "text '" + (char) Integer.parseInt(key.substring(2)) + "'";
                if ("POWER_OFF".equals(name)) powerOn = false;
                if ("POWER_ON".equals(name)) powerOn = true;
                if ("POWER_TOGGLE".equals(name)) powerOn = !powerOn;
                keys.append(keys.length() == 0 ? "" : ", ").append("key ").append(name == null ? key : name);
            }
            note = keys.toString();
            body = status("SUCCESS") + "}";
        } else if (method.equals("PUT") && path.equals("/app/launch")) {
            note = "launched " + field(request, "APP_ID") + " (namespace " + number(request, "NAME_SPACE") + ")";
            body = status("SUCCESS") + "}";
        } else {
            code = 404;
            body = status("URI_NOT_FOUND") + "}";
        }
        System.out.println("VIZIO " + method + " " + path + " -> " + code + (note.isEmpty() ? "" : " (" + note + ")"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String status(String result) {
        return "{\"STATUS\":{\"RESULT\":\"" + result + "\",\"DETAIL\":\"" + result.charAt(0) + result.substring(1).toLowerCase().replace('_', ' ') + "\"}";
    }

    /** The string value of a field of a small JSON object, or "". */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** The number value of a field of a small JSON object, or "". */
    private static String number(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** Answers each datagram on UDP 127.0.0.1:port for which the function gives an answer, to its sender. */
    private static void answer(int port, java.util.function.Function<byte[], byte[]> function) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread answers = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    byte[] reply = function.apply(java.util.Arrays.copyOf(buffer, packet.getLength()));
                    if (reply != null) socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    System.out.println("VIZIO discovery: " + e.getMessage());
                }
            }
        }, "vizio-discovery-" + port);
        answers.setDaemon(true);
        answers.start();
    }

    /** An SSDP answer to a DIAL M-SEARCH (SmartCast TVs have Chromecast built-in), with the description's LOCATION. */
    private static byte[] ssdpAnswer(byte[] request) {
        String text = new String(request, StandardCharsets.UTF_8);
        if (!text.startsWith("M-SEARCH") || !(text.contains(DIAL) || text.contains("ssdp:all"))) return null;
        System.out.println("VIZIO SSDP M-SEARCH " + DIAL);
        return ("HTTP/1.1 200 OK\r\nCache-Control: max-age=1800\r\nST: " + DIAL + "\r\nUSN: uuid:vizio-standin::" + DIAL
                + "\r\nExt: \r\nServer: Linux UPnP/1.0 Vizio stand-in\r\nLOCATION: http://127.0.0.1:" + DIAL_PORT
                + "/ssdp/device-desc.xml\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
    }

    /** The DIAL device description: the TV's name, maker and model. */
    private static void describe(HttpExchange exchange) throws IOException {
        byte[] body = ("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType><friendlyName>" + NAME
                + "</friendlyName><manufacturer>VIZIO</manufacturer><modelName>P65Q9-H1</modelName><modelNumber>P65Q9-H1"
                + "</modelNumber><UDN>uuid:vizio-standin</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
        System.out.println("VIZIO GET " + exchange.getRequestURI() + " -> 200 (DIAL description)");
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A DNS answer (PTR, then SRV and A as additional records) to a query whose first question is PTR for the service type. */
    private static byte[] mdnsAnswer(byte[] query) {
        byte[] type = labels(SERVICE_TYPE + ".local");
        if (query.length < 12 + type.length || (query[2] & 0x80) != 0
                || !java.util.Arrays.equals(query, 12, 12 + type.length, type, 0, type.length)) return null;
        System.out.println("VIZIO mDNS query PTR " + SERVICE_TYPE + ".local");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {query[0], query[1], (byte) 0x84, 0, 0, 0, 0, 1, 0, 0, 0, 2});
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8), host = labels("vizio-standin.local");
        ByteArrayOutputStream instance = new ByteArrayOutputStream();
        instance.write(name.length);
        instance.writeBytes(name);
        instance.writeBytes(type);
        record(out, type, 12, instance.toByteArray());
        ByteArrayOutputStream srv = new ByteArrayOutputStream();
        srv.writeBytes(new byte[] {0, 0, 0, 0, (byte) (PORT >> 8), (byte) PORT});
        srv.writeBytes(host);
        record(out, instance.toByteArray(), 33, srv.toByteArray());
        record(out, host, 1, new byte[] {127, 0, 0, 1});
        return out.toByteArray();
    }

    private static void record(ByteArrayOutputStream out, byte[] name, int type, byte[] data) {
        out.writeBytes(name);
        out.writeBytes(new byte[] {0, (byte) type, 0, 1, 0, 0, 0, 120, (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(data);
    }

    /** A DNS name as labels (each dot-separated part one label). */
    private static byte[] labels(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String label : name.split("\\.")) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(bytes.length);
            out.writeBytes(bytes);
        }
        out.write(0);
        return out.toByteArray();
    }
}
