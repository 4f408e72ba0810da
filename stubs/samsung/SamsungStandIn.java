// Stand-in for a Samsung Tizen TV, on 127.0.0.1, for the app's Samsung code and the ConnectSDK stand-in.
// SSDP: answers M-SEARCH for DIAL (urn:dial-multiscreen-org:service:dial:1) or ssdp:all on UDP
// 127.0.0.1, port -Dsamsung.ssdp.port (1900); the description (GET /dd.xml on port 8001) has a model
// number with "AllShare" and the model name -Dsamsung.model (QE65Q80B, a 2016+ model).
// Remote channel: TLS WebSocket on 127.0.0.1:8002, /api/v2/channels/samsung.remote.control?name=<base64>
// [&token=<t>] (self-signed certificate made by keytool at start). A client without a token that this TV
// gave out is given a new one in ms.channel.connect (as when the user allows the phone on the TV); a
// known token is accepted and sent back. Then: ms.remote.control SendRemoteKey (printed key),
// ProcessMouseDevice (pointer moves and clicks, printed), SendInputString (printed decoded), ms.channel.emit ed.installedApp.get (answered with the apps
// below), ed.apps.icon (a PNG in base64), ed.apps.launch (printed). HTTP on 127.0.0.1:8001:
// GET /api/v2/ (device description), POST /api/v2/applications/<id> (launches the app).
// Media player channel (the Smart View player's): the same TLS WebSocket, /api/v2/channels/samsung.media.player.
// ms.channel.emit playContent {id, uri, contentType, title}: the TV fetches the uri (from the phone's upload server),
// prints the bytes and content type it got and answers {"event":"playContent","data":{"id":..,"result":true}}, or an
// error (109 PLAYER_ERROR_NO_SUCH_FILE) when the fetch fails; playerControl {control}: printed (play, pause, FF, RWD).
// State: the tokens given out, the last app launched. Every message and request is logged to stdout.
// Run from the project folder on the build's class path (it uses Java-WebSocket and Gson):
//   java -cp "target/classes:$(cat target/classpath.txt)" samsung.SamsungStandIn   (-Dsamsung.name=...)
package samsung;

import standin.TvCertificate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

public class SamsungStandIn extends WebSocketServer {
    private static final String HOST = "127.0.0.1";
    private static final int HTTP_PORT = 8001;
    private static final int WSS_PORT = 8002;
    private static final String NAME = System.getProperty("samsung.name", "Living Room Samsung");
    private static final String MODEL = System.getProperty("samsung.model", "QE65Q80B");
    private static final String UUID = "samsung-standin-" + MODEL;
    private static final String DIAL = "urn:dial-multiscreen-org:service:dial:1";
    /** App id to {name, app_type}: type 4 apps start natively, the others by deep link. */
    private static final Map<String, String[]> APPS = new LinkedHashMap<>();

    static {
        APPS.put("111299001912", new String[] {"YouTube", "2"});
        APPS.put("3201907018807", new String[] {"Netflix", "2"});
        APPS.put("3201606009684", new String[] {"Spotify", "2"});
        APPS.put("org.tizen.browser", new String[] {"Internet", "4"});
    }

    private static final String MEDIA_CHANNEL = "/api/v2/channels/samsung.media.player";

    private static volatile SamsungStandIn running;

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastLaunch = "none";

    private SamsungStandIn() {
        super(new InetSocketAddress(HOST, WSS_PORT));
        setReuseAddr(true);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        SamsungStandIn tv = new SamsungStandIn();
        tv.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls()));
        tv.start();
        running = tv;
        InetAddress host = InetAddress.getByName(HOST);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, HTTP_PORT), 0);
        http.createContext("/", tv::handle);
        http.start();
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(host, Integer.getInteger("samsung.ssdp.port", 1900)));
        System.out.println("Samsung stand-in \"" + NAME + "\" (" + MODEL + "): wss://" + HOST + ":" + WSS_PORT
                + "/api/v2/channels/samsung.remote.control, http://" + HOST + ":" + HTTP_PORT + "/, SSDP udp " + HOST + ":"
                + ssdp.getLocalPort());
        answerSearches(ssdp);
    }

    /** Closes the remote channel, as a TV that is switched off: connects are refused from now on. */
    public static void stopChannel() throws InterruptedException {
        if (running != null) running.stop(1000);
        System.out.println("WSS channel stopped");
    }

    private static SSLContext tls() throws Exception {
        return TvCertificate.context(NAME);
    }

    /** Answers each M-SEARCH for DIAL or ssdp:all with the LOCATION of the device description. */
    private static void answerSearches(DatagramSocket socket) throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String request = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
            String target = st.find() ? st.group(1) : "";
            if (!request.startsWith("M-SEARCH") || !(target.equals(DIAL) || target.equals("ssdp:all"))) continue;
            System.out.println("SSDP M-SEARCH ST=" + target + " from " + packet.getSocketAddress() + " -> answered");
            // Each accepted search gets one reply, whose ST is always DIAL, even for ssdp:all. A
            // UPnP device answers ssdp:all with a separate reply for each of its device and
            // service types, the root device among them.
            byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + DIAL + "\r\nUSN: uuid:" + UUID + "::" + DIAL
                    + "\r\nEXT: \r\nSERVER: Samsung stand-in UPnP/1.0\r\nLOCATION: http://" + HOST + ":" + HTTP_PORT + "/dd.xml\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String note = "";
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body = "";
        if (method.equals("GET") && path.equals("/dd.xml")) {
            type = "text/xml; charset=utf-8";
            body = "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n<specVersion><major>1</major><minor>0</minor>"
                    + "</specVersion>\n<device>\n<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType>\n<friendlyName>"
                    + NAME.replace("&", "&amp;").replace("<", "&lt;") + "</friendlyName>\n<manufacturer>Samsung Electronics</manufacturer>\n"
                    + "<modelName>" + MODEL + "</modelName>\n<modelNumber>AllShare1.0</modelNumber>\n<UDN>uuid:" + UUID + "</UDN>\n</device>\n</root>\n";
        } else if (method.equals("GET") && path.equals("/api/v2/")) {
            body = "{\"id\":\"uuid:" + UUID + "\",\"name\":\"" + NAME + "\",\"type\":\"Samsung SmartTV\",\"uri\":\"http://" + HOST + ":"
                    + HTTP_PORT + "/api/v2/\",\"device\":{\"modelName\":\"" + MODEL + "\",\"name\":\"" + NAME + "\",\"OS\":\"Tizen\"}}";
        } else if (method.equals("POST") && path.startsWith("/api/v2/applications/") && APPS.containsKey(path.substring(21))) {
            lastLaunch = path.substring(21);
            note = "launched " + APPS.get(lastLaunch)[0];
            body = "true";
        } else {
            code = 404;
        }
        System.out.println("HTTP " + method + " " + exchange.getRequestURI() + " -> " + code + (note.isEmpty() ? "" : " (" + note + ")"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
        Matcher name = Pattern.compile("(?:^|&)name=([^&]*)").matcher(query == null ? "" : query);
        Matcher given = Pattern.compile("(?:^|&)token=([^&]*)").matcher(query == null ? "" : query);
        String client = name.find() ? new String(Base64.getDecoder().decode(name.group(1)), StandardCharsets.UTF_8) : "?";
        String token = given.find() ? given.group(1) : null;
        String note;
        if (handshake.getResourceDescriptor().startsWith(MEDIA_CHANNEL)) {
            System.out.println("WSS media player channel opened");
            return;
        }
        if (!handshake.getResourceDescriptor().startsWith("/api/v2/channels/samsung.remote.control")) {
            System.out.println("WSS refused " + handshake.getResourceDescriptor());
            conn.close(1008, "unknown channel");
            return;
        }
        if (token != null && tokens.contains(token)) {
            note = "token " + token + " accepted";
        } else {
            token = String.valueOf(10_000_000 + random.nextInt(90_000_000));
            tokens.add(token);
            note = "allowed on the TV, new token " + token;
        }
        System.out.println("WSS ms.channel.connect \"" + client + "\": " + note);
        conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"" + conn.getRemoteSocketAddress().getPort()
                + "\",\"token\":\"" + token + "\"}}");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        JsonObject params = json.has("params") ? json.getAsJsonObject("params") : new JsonObject();
        String method = json.has("method") ? json.get("method").getAsString() : "";
        String remote = params.has("TypeOfRemote") ? params.get("TypeOfRemote").getAsString() : "";
        String event = params.has("event") ? params.get("event").getAsString() : "";
        if (conn.getResourceDescriptor().startsWith(MEDIA_CHANNEL)) {
            player(conn, event, params.getAsJsonObject("data"));
            return;
        }
        if (method.equals("ms.remote.control") && remote.equals("SendRemoteKey")) {
            System.out.println("WSS SendRemoteKey " + params.get("Cmd").getAsString() + " " + params.get("DataOfCmd").getAsString());
        } else if (method.equals("ms.remote.control") && remote.equals("ProcessMouseDevice")) {
            JsonObject at = params.getAsJsonObject("Position");
            System.out.println("WSS ProcessMouseDevice " + params.get("Cmd").getAsString()
                    + (at == null ? "" : " " + at.get("x").getAsInt() + "," + at.get("y").getAsInt()));
        } else if (method.equals("ms.remote.control") && remote.equals("SendInputString")) {
            String text = new String(Base64.getDecoder().decode(params.get("Cmd").getAsString()), StandardCharsets.UTF_8);
            System.out.println("WSS SendInputString \"" + text + "\"");
        } else if (method.equals("ms.channel.emit") && event.equals("ed.installedApp.get")) {
            StringBuilder list = new StringBuilder();
            APPS.forEach((id, app) -> list.append(list.length() == 0 ? "" : ",").append("{\"appId\":\"").append(id)
                    .append("\",\"app_type\":").append(app[1]).append(",\"icon\":\"").append(iconPath(id))
                    .append("\",\"is_lock\":0,\"name\":\"").append(app[0]).append("\"}"));
            conn.send("{\"data\":{\"data\":[" + list + "]},\"event\":\"ed.installedApp.get\",\"from\":\"host\"}");
            System.out.println("WSS ed.installedApp.get -> " + APPS.size() + " apps");
        } else if (method.equals("ms.channel.emit") && event.equals("ed.apps.icon")) {
            String path = params.getAsJsonObject("data").get("iconPath").getAsString();
            String id = APPS.keySet().stream().filter(app -> iconPath(app).equals(path)).findFirst().orElse(null);
            if (id != null) {
                conn.send("{\"data\":{\"iconPath\":\"" + path + "\",\"imageBase64\":\"" + Base64.getEncoder().encodeToString(icon(id))
                        + "\"},\"event\":\"ed.apps.icon\",\"from\":\"host\"}");
            }
            System.out.println("WSS ed.apps.icon " + path + (id == null ? " -> unknown" : " -> sent"));
        } else if (method.equals("ms.channel.emit") && event.equals("ed.apps.launch")) {
            JsonObject data = params.getAsJsonObject("data");
            String id = data.get("appId").getAsString();
            if (APPS.containsKey(id)) lastLaunch = id;
            System.out.println("WSS ed.apps.launch " + id + " " + data.get("action_type").getAsString()
                    + (APPS.containsKey(id) ? " (launched " + APPS.get(id)[0] + ")" : " (not installed)"));
        } else {
            System.out.println("WSS unknown message " + message);
        }
    }

    /** The media player: playContent fetches the URI from the phone and answers; a control is printed. */
    private static void player(WebSocket conn, String event, JsonObject data) {
        if (event.equals("playerControl")) {
            System.out.println("WSS media player control " + data.get("control").getAsString());
            return;
        }
        if (!event.equals("playContent")) {
            System.out.println("WSS media player unknown event " + event);
            return;
        }
        String uri = data.get("uri").getAsString();
        new Thread(() -> {
            String answer;
            String note;
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(uri).openConnection();
                http.setConnectTimeout(5000);
                http.setReadTimeout(10000);
                byte[] bytes;
                try (InputStream in = http.getInputStream()) {
                    bytes = in.readAllBytes();
                }
                note = "fetched " + bytes.length + " bytes, " + http.getContentType();
                answer = "\"result\":true";
            } catch (IOException e) {
                note = "not fetched: " + e;
                answer = "\"error\":{\"code\":109,\"name\":\"PLAYER_ERROR_NO_SUCH_FILE\",\"message\":\"PLAYER_ERROR_NO_SUCH_FILE\"}";
            }
            System.out.println("WSS media player playContent " + uri + " " + data.get("contentType").getAsString() + " \""
                    + data.get("title").getAsString() + "\" (" + note + ")");
            conn.send("{\"event\":\"playContent\",\"data\":{\"id\":" + data.get("id").getAsInt() + "," + answer + "}}");
        }, "samsung-media-player").start();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("WSS closed " + code + (remote ? " by the phone" : ""));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("WSS error " + ex);
    }

    @Override
    public void onStart() {
    }

    private static String iconPath(String id) {
        return "/opt/share/webappservice/apps_icon/FirstScreen/" + id + "/250x250.png";
    }

    /** A small square in a colour of the app id, as a PNG. */
    private static byte[] icon(String id) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.6f, 0.8f).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
