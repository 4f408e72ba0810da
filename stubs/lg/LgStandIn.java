// Stand-in for an LG webOS TV, on 127.0.0.1, for the app's LG code (LgViewModel) and the ConnectSDK stand-in.
// SSDP: answers M-SEARCH for urn:lge-com:service:webos-second-screen:1 (or ssdp:all) on UDP 127.0.0.1,
// port -Dlg.ssdp.port (1900), with the device description served over HTTP on 127.0.0.1:3000.
// SSAP over WebSocket on wss://127.0.0.1:3001 (TLS, a self-signed certificate that keytool makes at start):
// register (pairing by prompt, accepted at once; or, with -Dlg.pairing=pin and a register that asks for the
// PIN type, a PIN that it prints (random, or -Dlg.pin) and that ssap://pairing/setPin must give), a client-key that the next
// register may give to connect without pairing; getPointerInputSocket (the socketPath of the pointer socket
// on the same port, which logs each type:button, type:move, type:click and type:scroll), listLaunchPoints,
// system.launcher/launch, ime insertText/deleteCharacters/sendEnterKey, audio getVolume/volumeUp/volumeDown/
// setVolume, tv openChannel/channelUp/channelDown, system turnOff; each other request is answered 404.
// The media player web app: webapp/launchWebApp and a webapp/connectToApp subscription (answered CONNECTED,
// appId com.lgsmartplatform.redirect.MediaPlayer), then p2p messages to it with a mediaCommand (playMedia,
// displayImage ...): it fetches the mediaURL and prints the bytes and the content type it got.
// State: client-keys, the apps, the last launch, the text field, volume, channel, power, pointer position.
// Every request it gets is logged to stdout, one line each. The name is -Dlg.name.
// Start (needs the build's class path for Java-WebSocket, slf4j and Gson): java -cp <class path> lg.LgStandIn
package lg;

import standin.TvCertificate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class LgStandIn extends WebSocketServer {
    private static final int SSAP_PORT = 3001, DESCRIPTION_PORT = 3000;
    private static final String NAME = System.getProperty("lg.name", "Living Room LG");
    private static final String SEARCH_TARGET = "urn:lge-com:service:webos-second-screen:1";
    private static final String UUID_TV = "lg-standin-0001";
    private static final String POINTER_PATH = "/resources/" + UUID_TV + "/netinput.pointer.sock";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** App id to title, as listLaunchPoints gives them. */
    private final Map<String, String> apps = new LinkedHashMap<>();
    /**
     * Client-keys live only in this in-memory set, so all of them are lost when the process stops
     * and each client pairs again on the next run, whereas a real webOS TV remembers its paired
     * clients across restarts.
     */
    private final Set<String> clientKeys = ConcurrentHashMap.newKeySet();
    /** Connections that registered, and the PIN each one must still give. */
    private final Set<WebSocket> registered = ConcurrentHashMap.newKeySet();
    private final Map<WebSocket, String> pins = new ConcurrentHashMap<>();
    private final StringBuilder text = new StringBuilder();
    private String lastLaunch = "none";
    private int volume = 12, channel = 7, pointerX, pointerY;
    private boolean on = true;

    public LgStandIn() {
        super(new InetSocketAddress("127.0.0.1", SSAP_PORT));
        apps.put("youtube.leanback.v4", "YouTube");
        apps.put("netflix", "Netflix");
        apps.put("com.webos.app.livetv", "Live TV");
        apps.put("com.webos.app.hdmi1", "HDMI 1");
        setReuseAddr(true);
    }

    public static void main(String[] args) throws Exception {
        LgStandIn tv = new LgStandIn();
        tv.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls()));
        tv.start();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, DESCRIPTION_PORT), 0);
        http.createContext("/", exchange -> {
            byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                    + "<specVersion><major>1</major><minor>0</minor></specVersion>\n<device>\n"
                    + "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType>\n<friendlyName>" + NAME.replace("&", "&amp;").replace("<", "&lt;")
                    + "</friendlyName>\n<manufacturer>LG Electronics</manufacturer>\n<modelName>webOS TV Stand-in</modelName>\n"
                    + "<modelNumber>STANDIN</modelNumber>\n<UDN>uuid:" + UUID_TV + "</UDN>\n</device>\n</root>\n").getBytes(StandardCharsets.UTF_8);
            log("HTTP " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> 200");
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        // This is a plain unicast socket on loopback that never joins the SSDP multicast group, so
        // only M-SEARCH datagrams sent straight to this address and port reach it, unlike a real
        // TV, which hears searches sent to the multicast group on the network.
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("lg.ssdp.port", 1900)));
        System.out.println("LG webOS stand-in \"" + NAME + "\": SSAP wss://127.0.0.1:" + SSAP_PORT + "/, description http://127.0.0.1:"
                + DESCRIPTION_PORT + "/, SSDP udp 127.0.0.1:" + ssdp.getLocalPort() + ", pairing " + System.getProperty("lg.pairing", "prompt"));
        answerSearches(ssdp);
    }

    /** A TLS context with a self-signed certificate for 127.0.0.1, made by keytool. */
    private static SSLContext tls() throws Exception {
        return TvCertificate.context(NAME, "-ext", "SAN=ip:127.0.0.1,dns:localhost");
    }

    /** Answers each M-SEARCH for the webOS second-screen service or ssdp:all with the LOCATION of the description. */
    private static void answerSearches(DatagramSocket socket) throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String request = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
            String target = st.find() ? st.group(1) : "";
            boolean answer = request.startsWith("M-SEARCH") && (target.equals(SEARCH_TARGET) || target.equals("ssdp:all"));
            if (!answer) continue;
            log("SSDP " + request.split("\r?\n", 2)[0] + " ST=" + target + " from " + packet.getSocketAddress() + " -> answered");
            byte[] reply = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=1800\r\nST: " + SEARCH_TARGET + "\r\nUSN: uuid:" + UUID_TV + "::"
                    + SEARCH_TARGET + "\r\nExt: \r\nServer: WebOS/4.0 UPnP/1.0 stand-in\r\nLOCATION: http://127.0.0.1:" + DESCRIPTION_PORT
                    + "/\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        log((pointer(connection) ? "POINTER" : "SSAP") + " connected " + handshake.getResourceDescriptor());
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        registered.remove(connection);
        pins.remove(connection);
        log((pointer(connection) ? "POINTER" : "SSAP") + " closed " + code);
    }

    @Override
    public void onError(WebSocket connection, Exception ex) {
        log("error: " + ex);
    }

    private static boolean pointer(WebSocket connection) {
        return POINTER_PATH.equals(connection.getResourceDescriptor());
    }

    @Override
    public synchronized void onMessage(WebSocket connection, String message) {
        if (pointer(connection)) {
            pointerMessage(message);
            return;
        }
        JsonObject request;
        try {
            request = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            log("SSAP unreadable message: " + message.replace("\n", " "));
            return;
        }
        String type = string(request, "type");
        String id = string(request, "id");
        String uri = string(request, "uri");
        JsonObject payload = request.has("payload") && request.get("payload").isJsonObject() ? request.getAsJsonObject("payload") : new JsonObject();
        if ("register".equals(type)) {
            register(connection, id, payload);
            return;
        }
        if (uri.equals("ssap://pairing/setPin")) {
            String pin = pins.get(connection);
            String given = string(payload, "pin").trim();
            if (pin != null && pin.equals(given)) {
                pins.remove(connection);
                log("SSAP setPin " + given + " -> accepted");
                reply(connection, "response", id, "{\"returnValue\":true}");
                accept(connection, "register_0");
            } else {
                log("SSAP setPin " + given + " -> refused");
                connection.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"403 User denied access\",\"payload\":{}}");
            }
            return;
        }
        if (!registered.contains(connection)) {
            log("SSAP " + uri + " -> 401 (not registered)");
            connection.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"401 insufficient permissions (not registered)\",\"payload\":{}}");
            return;
        }
        if ("p2p".equals(type)) {
            JsonObject command = payload.has("mediaCommand") ? payload.getAsJsonObject("mediaCommand") : new JsonObject();
            String url = string(command, "mediaURL");
            log("SSAP p2p to " + string(request, "to") + " " + string(command, "type") + " " + url + " " + string(command, "mimeType") + " " + fetch(url));
            return;
        }
        String answer = "{\"returnValue\":true}";
        String note;
        switch (uri) {
            case "ssap://webapp/launchWebApp":
            case "ssap://webapp/connectToApp":
                answer = "{\"returnValue\":true,\"subscribed\":true,\"state\":\"CONNECTED\",\"appId\":\"com.lgsmartplatform.redirect.MediaPlayer\"}";
                note = "media player " + string(payload, "webAppId") + " connected";
                break;
            case "ssap://com.webos.service.networkinput/getPointerInputSocket":
                answer = "{\"returnValue\":true,\"socketPath\":\"wss://127.0.0.1:" + SSAP_PORT + POINTER_PATH + "\"}";
                note = "pointer socket " + POINTER_PATH;
                break;
            case "ssap://com.webos.applicationManager/listLaunchPoints": {
                JsonArray list = new JsonArray();
                apps.forEach((appId, title) -> {
                    JsonObject app = new JsonObject();
                    app.addProperty("id", appId);
                    app.addProperty("launchPointId", appId + "_default");
                    app.addProperty("title", title);
                    app.addProperty("lptype", "default");
                    // Both icon addresses point at the HTTP context on DESCRIPTION_PORT, which
                    // answers every path with the device description XML, so a client that loads
                    // them gets no image, unlike a real TV, whose launch point icons are images.
                    app.addProperty("largeIcon", "http://127.0.0.1:" + DESCRIPTION_PORT + "/icon/" + appId + ".png");
                    app.addProperty("icon", "http://127.0.0.1:" + DESCRIPTION_PORT + "/icon/" + appId + ".png");
                    list.add(app);
                });
                JsonObject result = new JsonObject();
                result.addProperty("returnValue", true);
                result.add("launchPoints", list);
                answer = result.toString();
                note = apps.size() + " apps";
                break;
            }
            case "ssap://system.launcher/launch": {
                String appId = string(payload, "id");
                if (!apps.containsKey(appId)) {
                    log("SSAP " + uri + " " + payload + " -> 404 (no such app)");
                    connection.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"404 no such app\",\"payload\":{}}");
                    return;
                }
                lastLaunch = appId;
                answer = "{\"returnValue\":true,\"id\":\"" + appId + "\",\"sessionId\":\"" + UUID.randomUUID() + "\"}";
                note = "launched " + apps.get(appId);
                break;
            }
            case "ssap://com.webos.service.ime/insertText":
                text.append(string(payload, "text"));
                note = "text \"" + text + "\"";
                break;
            case "ssap://com.webos.service.ime/deleteCharacters": {
                int count = payload.has("count") ? payload.get("count").getAsInt() : 0;
                text.setLength(Math.max(0, text.length() - count));
                note = "text \"" + text + "\"";
                break;
            }
            case "ssap://com.webos.service.ime/sendEnterKey":
                note = "enter, text \"" + text + "\"";
                break;
            case "ssap://audio/getVolume":
                answer = "{\"returnValue\":true,\"scenario\":\"mastervolume_tv_speaker\",\"volume\":" + volume + ",\"muted\":false}";
                note = "volume " + volume;
                break;
            case "ssap://audio/volumeUp":
                volume = Math.min(100, volume + 1);
                note = "volume " + volume;
                break;
            case "ssap://audio/volumeDown":
                volume = Math.max(0, volume - 1);
                note = "volume " + volume;
                break;
            case "ssap://audio/setVolume":
                volume = Math.max(0, Math.min(100, payload.has("volume") ? payload.get("volume").getAsInt() : volume));
                note = "volume " + volume;
                break;
            case "ssap://tv/openChannel": {
                // channelId as the remote's number pad sends it: 0_0_<number>_0_0_0_0
                String[] parts = string(payload, "channelId").split("_");
                if (parts.length < 3 || !parts[2].matches("\\d+")) {
                    log("SSAP " + uri + " " + payload + " -> 404 (no such channel)");
                    connection.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"404 no such channel\",\"payload\":{}}");
                    return;
                }
                channel = Integer.parseInt(parts[2]);
                note = "channel " + channel;
                break;
            }
            case "ssap://tv/channelUp":
                note = "channel " + (++channel);
                break;
            case "ssap://tv/channelDown":
                channel = Math.max(1, channel - 1);
                note = "channel " + channel;
                break;
            case "ssap://system/turnOff":
                // turnOff only sets on, which nothing reads, so the stub keeps the socket open and
                // answers every later request as before, whereas a real TV goes to standby and
                // drops the connection.
                on = false;
                note = "power off";
                break;
            default:
                log("SSAP " + type + " " + uri + " " + payload + " -> 404");
                connection.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"404 no such service or method\",\"payload\":{}}");
                return;
        }
        log("SSAP " + uri + " " + payload + " -> " + note);
        reply(connection, "response", id, answer);
    }

    /** A known client-key connects at once; else the TV pairs by PIN (when set so and asked) or by a prompt. */
    private void register(WebSocket connection, String id, JsonObject payload) {
        String key = string(payload, "client-key");
        if (!key.isEmpty() && clientKeys.contains(key)) {
            log("SSAP register with a known client-key -> registered");
            registered.add(connection);
            reply(connection, "registered", id, "{\"client-key\":\"" + key + "\"}");
            return;
        }
        boolean pin = "pin".equalsIgnoreCase(System.getProperty("lg.pairing", "prompt")) && "PIN".equals(string(payload, "pairingType"));
        if (pin) {
            String code = System.getProperty("lg.pin", String.format("%06d", RANDOM.nextInt(1000000)));
            pins.put(connection, code);
            log("SSAP register" + (key.isEmpty() ? "" : " with an unknown client-key") + " -> PIN pairing, PIN: " + code);
            reply(connection, "response", id, "{\"pairingType\":\"PIN\",\"returnValue\":true}");
        } else {
            log("SSAP register" + (key.isEmpty() ? "" : " with an unknown client-key") + " -> prompt shown on the TV, accepted");
            reply(connection, "response", id, "{\"pairingType\":\"PROMPT\",\"returnValue\":true}");
            accept(connection, id);
        }
    }

    private void accept(WebSocket connection, String id) {
        String key = UUID.randomUUID().toString().replace("-", "");
        clientKeys.add(key);
        registered.add(connection);
        log("SSAP paired, client-key " + key);
        reply(connection, "registered", id, "{\"client-key\":\"" + key + "\"}");
    }

    /** Pointer messages: key:value lines, closed by an empty line. */
    private void pointerMessage(String message) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : message.split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) fields.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        String type = fields.getOrDefault("type", "");
        String note;
        switch (type) {
            case "button":
                note = "button " + fields.getOrDefault("name", "");
                break;
            case "move":
                pointerX += number(fields.get("dx"));
                pointerY += number(fields.get("dy"));
                note = "move " + fields.get("dx") + "," + fields.get("dy") + " -> pointer at " + pointerX + "," + pointerY;
                break;
            case "click":
                note = "click at " + pointerX + "," + pointerY;
                break;
            case "scroll":
                note = "scroll " + fields.get("dx") + "," + fields.get("dy");
                break;
            default:
                note = "unknown " + message.replace("\n", "\\n");
        }
        log("POINTER type:" + type + " " + note);
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void reply(WebSocket connection, String type, String id, String payload) {
        connection.send("{\"type\":\"" + type + "\",\"id\":\"" + id + "\",\"payload\":" + payload + "}");
    }

    /** Fetches the media the player was told to show, as the TV would, and says what came. */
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

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void log(String line) {
        System.out.println("LG " + line);
    }
}
