// Stand-in for the Roku channel store's web API (network/ChannelService), on 127.0.0.1:8064
// (-Dchannelstore.port). It serves, from the data files in stubs/channelstore (-Dchannelstore.data):
// GET api/v6/channels/categories (categories.json), GET api/v6/channels?category=<id>&pagestart=<n>
// (category-<id>.json is the first page, later pages are empty), GET api/v6/channels/detailsunion/<id>
// (detail-<id>.json) and GET image/<name> (one small placeholder picture), and logs each request.
// The app reaches it with -Dchannelstore.url=http://127.0.0.1:8064/ (ChannelStoreApi's setting).
// Start it from the project folder with `java stubs/channelstore/ChannelStoreStandIn.java`.
package channelstore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class ChannelStoreStandIn {
    static final int PORT = Integer.getInteger("channelstore.port", 8064);
    static final Path DATA = Path.of(System.getProperty("channelstore.data", "stubs/channelstore"));
    // A 1x1 blue PNG, for the apps' icons and screenshots
    static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
        server.createContext("/", ChannelStoreStandIn::handle);
        server.start();
        System.out.println("Channel store stand-in on http://127.0.0.1:" + PORT + "/ serving " + DATA);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int code = 200;
        String type = "application/json";
        byte[] body;
        if (path.equals("/api/v6/channels/categories")) {
            body = read("categories.json");
        } else if (path.equals("/api/v6/channels") && query.containsKey("category")) {
            boolean firstPage = query.getOrDefault("pagestart", "1").matches("0|1");
            body = firstPage ? read("category-" + query.get("category") + ".json") : null;
            if (body == null) body = "{\"ResponseListApp\":[]}".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/api/v6/channels/detailsunion/")) {
            body = read("detail-" + path.substring("/api/v6/channels/detailsunion/".length()) + ".json");
        } else if (path.startsWith("/image/")) {
            body = IMAGE;
            type = "image/png";
        } else {
            body = null;
        }
        if (body == null) {
            code = 404;
            body = new byte[0];
        }
        System.out.println("STORE " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // A data file's bytes, or null when there is none (ids are kept to letters, digits and '-')
    static byte[] read(String name) throws IOException {
        Path file = DATA.resolve(name);
        return name.matches("[A-Za-z0-9.-]+") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
