// Stand-in for a VIDAA (Hisense) TV, on 127.0.0.1, for the app's VidaaViewModel and the ConnectSDK stand-in.
// SSDP: answers M-SEARCH for DIAL (urn:dial-multiscreen-org:service:dial:1) or ssdp:all on UDP 127.0.0.1,
// port -Dvidaa.ssdp.port (1900), with the description at http://127.0.0.1:3366/dd.xml (served here, as the
// app's VIDAA check reads it). The TV's MQTT broker is the served Moquette broker on 127.0.0.1:36669:
// a client may log in with its client id as password (to pair or to ask for a token) or with an access token
// that this TV issued. The TV's own side is an MQTT client on that broker, subscribed to /remoteapp/tv/#:
// - ui_service/<id>/actions/vidaa_app_connect: prints a new 4-digit authentication code for that client and
//   asks it for the code (mobile/<id>/ui_service/data/authentication);
// - ui_service/<id>/actions/authenticationcode {"authNum":..}: answers result 1, or result 0 "Wrong authNum!!";
// - platform_service/<id>/actions/tokenissuance: after a right code (or with a refresh token it issued)
//   answers mobile/<id>/platform_service/data/tokenissuance with a new token;
// - ui_service/<id>/actions/applist: answers the apps below; sendkey, launchapp, authenticationcodeclose:
//   printed. Every message is printed to stdout.
// Run from the project folder on the build's class path (it uses Moquette, Paho and Gson):
//   java -cp "target/classes:$(cat target/classpath.txt)" vidaa.VidaaStandIn   (-Dvidaa.name=...)
package vidaa;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VidaaStandIn {
    private static final String HOST = "127.0.0.1";
    private static final int MQTT_PORT = 36669;
    private static final int HTTP_PORT = 3366;
    private static final String NAME = System.getProperty("vidaa.name", "Hisense VIDAA");
    private static final String DIAL = "urn:dial-multiscreen-org:service:dial:1";
    private static final Pattern TOPIC = Pattern.compile("/remoteapp/tv/(ui_service|platform_service)/([^/]+)/actions/(\\w+)");
    /** App id to {name, url}. */
    private static final Map<String, String[]> APPS = new LinkedHashMap<>();

    static {
        APPS.put("netflix", new String[] {"Netflix", "netflix"});
        APPS.put("youtube", new String[] {"YouTube", "youtube"});
        APPS.put("prime", new String[] {"Prime Video", "amazon"});
        APPS.put("spotify", new String[] {"Spotify", "spotify"});
    }

    private final SecureRandom random = new SecureRandom();
    private final String tvSecret = UUID.randomUUID().toString();
    /** Code shown for each client, clients that gave the right code, tokens issued. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> paired = ConcurrentHashMap.newKeySet();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private MqttClient tv;

    public static void main(String[] args) throws Exception {
        VidaaStandIn standIn = new VidaaStandIn();
        standIn.startBroker();
        standIn.startTv();
        InetAddress host = InetAddress.getByName(HOST);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, HTTP_PORT), 0);
        http.createContext("/dd.xml", exchange -> {
            System.out.println("HTTP " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType><friendlyName>" + NAME
                    + "</friendlyName><manufacturer>Hisense</manufacturer><modelName>65U7H</modelName>"
                    + "<UDN>uuid:vidaa-standin</UDN></device></root>").getBytes(StandardCharsets.UTF_8);
            // Only Content-Type is set: there is no Application-URL header, which DIAL requires
            // with the device description. The XML also has no specVersion element, which a UPnP
            // device description must contain.
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(host, Integer.getInteger("vidaa.ssdp.port", 1900)));
        System.out.println("VIDAA stand-in \"" + NAME + "\": MQTT tcp://" + HOST + ":" + MQTT_PORT + ", http://" + HOST + ":"
                + HTTP_PORT + "/dd.xml, SSDP udp " + HOST + ":" + ssdp.getLocalPort());
        answerSearches(ssdp);
    }

    private void startBroker() throws IOException {
        Properties properties = new Properties();
        properties.setProperty("host", HOST);
        properties.setProperty("port", String.valueOf(MQTT_PORT));
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("allow_anonymous", "false");
        properties.setProperty("netty.epoll", "false");
        IAuthorizatorPolicy everyone = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return true;
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                return true;
            }
        };
        new Server().startServer(new MemoryConfig(properties), Collections.emptyList(), null, this::login, everyone);
    }

    /** A phone logs in with its client id (to pair or ask for a token) or an access token this TV issued. */
    private boolean login(String clientId, String user, byte[] password) {
        String secret = password == null ? "" : new String(password, StandardCharsets.UTF_8);
        boolean ok;
        if ("tv".equals(user)) ok = tvSecret.equals(secret);
        else if (secret.equals(clientId)) ok = true;
        else ok = accessTokens.contains(secret);
        if (!"tv".equals(user)) {
            System.out.println("MQTT login " + clientId + (secret.equals(clientId) ? " with its client id"
                    : " with access token " + secret) + (ok ? " accepted" : " refused"));
        }
        return ok;
    }

    private void startTv() throws Exception {
        tv = new MqttClient("tcp://" + HOST + ":" + MQTT_PORT, "vidaa-tv", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setUserName("tv");
        options.setPassword(tvSecret.toCharArray());
        tv.connect(options);
        tv.subscribe("/remoteapp/tv/#", 1, (topic, message) -> {
            try {
                onMessage(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                System.out.println("VIDAA stand-in: " + e);
            }
        });
    }

    private void onMessage(String topic, String payload) throws Exception {
        Matcher matcher = TOPIC.matcher(topic);
        if (!matcher.matches()) return;
        String client = matcher.group(2);
        String action = matcher.group(3);
        String mobile = "/remoteapp/mobile/" + client;
        System.out.println("MQTT " + topic + " " + payload);
        switch (action) {
            case "vidaa_app_connect":
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(client, code);
                paired.remove(client);
                System.out.println("authentication code " + code + " shown for " + client);
                System.setProperty("vidaa.code", code); // the start command's type:${vidaa.code}
                send(mobile + "/ui_service/data/authentication", "");
                break;
            case "authenticationcode":
                String given = JsonParser.parseString(payload).getAsJsonObject().get("authNum").getAsString();
                boolean right = given.equals(codes.get(client));
                System.out.println("authentication code " + given + (right ? " right" : " wrong"));
                if (right) paired.add(client);
                send(mobile + "/ui_service/data/authenticationcode",
                        right ? "{\"result\":\"1\",\"info\":\"\"}" : "{\"result\":\"0\",\"info\":\"Wrong authNum!!\"}");
                break;
            case "authenticationcodeclose":
                codes.remove(client);
                System.out.println("authentication code closed");
                break;
            case "tokenissuance":
                String refresh = payload.isEmpty() ? null
                        : JsonParser.parseString(payload).getAsJsonObject().get("refreshtoken").getAsString();
                if (refresh == null ? !paired.remove(client) : !refreshTokens.remove(refresh)) {
                    System.out.println("token refused for " + client);
                    break;
                }
                send(mobile + "/platform_service/data/tokenissuance", issueToken());
                break;
            case "applist":
                List<JsonObject> apps = new ArrayList<>();
                for (Map.Entry<String, String[]> app : APPS.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("appId", app.getKey());
                    item.addProperty("name", app.getValue()[0]);
                    item.addProperty("url", app.getValue()[1]);
                    item.addProperty("httpIcon", "");
                    apps.add(item);
                }
                send(mobile + "/ui_service/data/applist", new Gson().toJson(apps));
                break;
            case "sendkey":
                System.out.println("key " + payload);
                break;
            case "launchapp":
                JsonObject app = JsonParser.parseString(payload).getAsJsonObject();
                System.out.println("launch app " + app.get("name").getAsString() + " (" + app.get("url").getAsString() + ")");
                break;
            default:
                break;
        }
    }

    private String issueToken() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        System.out.println("new token " + access);
        return "{\"accesstoken\":\"" + access + "\",\"accesstoken_duration_day\":7,\"accesstoken_time\":\"" + now
                + "\",\"refreshtoken\":\"" + refresh + "\",\"refreshtoken_duration_day\":30,\"refreshtoken_time\":\"" + now + "\"}";
    }

    private void send(String topic, String payload) throws Exception {
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        message.setQos(1);
        tv.publish(topic, message);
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
            // A single reply with ST set to DIAL is sent even for ssdp:all. A UPnP device answers
            // ssdp:all with one reply for each of its device and service types.
            byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + DIAL + "\r\nUSN: uuid:vidaa-standin::" + DIAL
                    + "\r\nEXT: \r\nSERVER: VIDAA stand-in UPnP/1.0\r\nLOCATION: http://" + HOST + ":" + HTTP_PORT + "/dd.xml\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
        }
    }
}
