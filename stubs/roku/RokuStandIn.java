// Stand-in for a Roku TV, on 127.0.0.1, for the app's Roku code and the ConnectSDK stand-in.
// SSDP: answers M-SEARCH for roku:ecp (or ssdp:all) on UDP 127.0.0.1, port -Droku.ssdp.port (1900).
// Roku ECP over HTTP on 127.0.0.1:8060: GET / (device description), GET query/device-info,
// GET query/apps, GET query/icon/<id>, POST keypress/<key> (keys and Lit_<c> text), POST launch/<id>,
// POST input/<id>?url=..&type=.. to an installed channel (it fetches url and logs the bytes and type it got).
// State: the apps (read from -Droku.apps, default stubs/roku/apps.xml), the last launch and the power
// mode; the name is -Droku.name. Every request it gets is logged to stdout, one line each.
// Start from the project folder: java stubs/roku/RokuStandIn.java   (or: java -cp target/classes roku.RokuStandIn)
package roku;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class RokuStandIn {
    private static final int ECP_PORT = 8060;
    private static final String NAME = System.getProperty("roku.name", "Living Room Roku");
    private static final String SERIAL = "STANDIN00001";
    private static final String MODEL_NAME = "Roku Stand-in";
    private static final String MODEL_NUMBER = "0000X";
    private static final Pattern APP = Pattern.compile("<app id=\"([^\"]+)\" type=\"([^\"]+)\" version=\"([^\"]+)\">(.*?)</app>");

    /** App id to {type, version, name}, in the order of the data file. */
    private final Map<String, String[]> apps = new LinkedHashMap<>();
    private String lastLaunch = "none";
    private String powerMode = "PowerOn";

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        RokuStandIn tv = new RokuStandIn();
        Matcher m = APP.matcher(Files.readString(Path.of(System.getProperty("roku.apps", "stubs/roku/apps.xml"))));
        while (m.find()) tv.apps.put(m.group(1), new String[] {m.group(2), m.group(3), m.group(4)});

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpServer ecp = HttpServer.create(new InetSocketAddress(loopback, ECP_PORT), 0);
        ecp.createContext("/", tv::handle);
        ecp.start();
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("roku.ssdp.port", 1900)));
        System.out.println("Roku stand-in \"" + NAME + "\": ECP http://127.0.0.1:" + ECP_PORT + "/, SSDP udp 127.0.0.1:"
                + ssdp.getLocalPort() + ", " + tv.apps.size() + " apps");
        answerSearches(ssdp);
    }

    /** Answers each M-SEARCH for roku:ecp or ssdp:all with the LOCATION of the device description. */
    private static void answerSearches(DatagramSocket socket) throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String request = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
            String target = st.find() ? st.group(1) : "";
            boolean answer = request.startsWith("M-SEARCH") && (target.equals("roku:ecp") || target.equals("ssdp:all"));
            System.out.println("SSDP " + request.split("\r?\n", 2)[0] + " ST=" + target + " from " + packet.getSocketAddress()
                    + (answer ? " -> answered" : " -> ignored"));
            if (!answer) continue;
            byte[] reply = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\nUSN: uuid:roku:ecp:" + SERIAL
                    + "\r\nExt: \r\nServer: Roku stand-in UPnP/1.0\r\nLOCATION: http://127.0.0.1:" + ECP_PORT + "/\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String note = "";
        int code = 200;
        byte[] body = new byte[0];
        String type = "text/xml; charset=utf-8";
        if (method.equals("GET") && path.equals("/")) {
            body = xml("<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n<specVersion><major>1</major><minor>0</minor></specVersion>\n<device>\n"
                    + "<friendlyName>" + escape(NAME) + "</friendlyName>\n<manufacturer>Roku</manufacturer>\n<modelName>" + MODEL_NAME
                    + "</modelName>\n<modelNumber>" + MODEL_NUMBER + "</modelNumber>\n<serialNumber>" + SERIAL
                    + "</serialNumber>\n<UDN>uuid:roku-standin-" + SERIAL + "</UDN>\n</device>\n</root>\n");
        } else if (method.equals("GET") && path.equals("/query/device-info")) {
            body = xml("<device-info>\n\t<udn>roku-standin-" + SERIAL + "</udn>\n\t<serial-number>" + SERIAL + "</serial-number>\n\t<model-name>"
                    + MODEL_NAME + "</model-name>\n\t<model-number>" + MODEL_NUMBER + "</model-number>\n\t<friendly-device-name>"
                    + escape(NAME) + "</friendly-device-name>\n\t<power-mode>" + powerMode + "</power-mode>\n</device-info>\n");
        } else if (method.equals("GET") && path.equals("/query/apps")) {
            // One app a line: the app reads the list line by line.
            StringBuilder list = new StringBuilder("<apps>\n");
            apps.forEach((id, app) -> list.append("\t<app id=\"").append(id).append("\" type=\"").append(app[0])
                    .append("\" version=\"").append(app[1]).append("\">").append(app[2]).append("</app>\n"));
            body = xml(list.append("</apps>\n").toString());
        } else if (method.equals("GET") && path.startsWith("/query/icon/") && apps.containsKey(path.substring(12))) {
            body = icon(path.substring(12));
            type = "image/png";
        } else if (method.equals("POST") && path.startsWith("/keypress/")) {
            String key = URLDecoder.decode(path.substring(10), StandardCharsets.UTF_8);
            if (key.equalsIgnoreCase("PowerOff") || key.equalsIgnoreCase("Power") && powerMode.equals("PowerOn")) {
                powerMode = "DisplayOff";
            } else if (key.equalsIgnoreCase("PowerOn") || key.equalsIgnoreCase("Power")) {
                powerMode = "PowerOn";
            }
            note = "key " + key + ", power " + powerMode;
        } else if (method.equals("POST") && path.startsWith("/launch/") && apps.containsKey(path.substring(8))) {
            lastLaunch = path.substring(8);
            note = "launched " + apps.get(lastLaunch)[2];
        } else if (method.equals("POST") && path.startsWith("/input/") && apps.containsKey(path.substring(7))) {
            // A channel's input: the cast receiver fetches the media at url and shows it as type.
            Map<String, String> query = new LinkedHashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            note = apps.get(path.substring(7))[2] + " " + fetch(query.get("url")) + ", type " + query.get("type")
                    + (query.containsKey("w") ? " " + query.get("w") + "x" + query.get("h") : "");
        } else if (method.equals("POST") && path.equals("/launch/11")) {
            note = "channel store page, " + exchange.getRequestURI().getQuery();
        } else {
            code = 404;
        }
        System.out.println("ECP " + method + " " + exchange.getRequestURI() + " -> " + code + (note.isEmpty() ? "" : " (" + note + ")"));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Fetches url as the TV would: "fetched <n> bytes of <Content-Type> from <url>", or why it could not. */
    private static String fetch(String url) {
        try {
            java.net.HttpURLConnection media = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            media.setConnectTimeout(5000);
            media.setReadTimeout(10000);
            try (java.io.InputStream in = media.getInputStream()) {
                return "fetched " + in.readAllBytes().length + " bytes of " + media.getContentType() + " from " + url;
            }
        } catch (Exception e) {
            return "could not fetch " + url + " (" + e + ")";
        }
    }

    private static byte[] xml(String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + content).getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    /** A small square in a colour of the app id, as a PNG. */
    private static byte[] icon(String id) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.6f, 0.8f).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
