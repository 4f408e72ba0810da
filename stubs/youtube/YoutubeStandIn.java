// Stand-in for the third-party page from which the app takes a YouTube video's MP4 link (E3), on
// 127.0.0.1, port -Dyoutube.port (8091), answering from its own data set
// (stubs/youtube/videos.txt: video id | title; -Dyoutube.videos names another file):
// GET /Home/GetVideoYoutube?v=https://www.youtube.com/watch?v=<id>: a page whose table has, for a
//   known id, one row "720p | 360p | <a href=...>" pointing at /videos/<id>.mp4 (no row otherwise);
// GET /videos/<id>.mp4: the video, a small MP4 of one second (stubs/youtube/clip.mp4), for a known id;
// GET /watch?v=<id>: a plain page titled "<title> - YouTube", as the video page.
// Every request it gets is logged to stdout, one line each. Started in the app's process
// (-Dyoutube.standin=true), it sets the app's setting youtube.link.url to itself unless given.
// Start from the project folder: java stubs/youtube/YoutubeStandIn.java
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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

public class YoutubeStandIn {
    private static final Path DATA = Path.of(System.getProperty("youtube.videos", "stubs/youtube/videos.txt"));
    private static final Pattern ID = Pattern.compile("[?&]v=([\\w-]{6,})");
    private static final Map<String, String> videos = new LinkedHashMap<>();
    private static int port;

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DATA)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|", 2);
            videos.put(parts[0].trim(), parts[1].trim());
        }
        port = Integer.getInteger("youtube.port", 8091);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", YoutubeStandIn::handle);
        server.start();
        if (System.getProperty("youtube.link.url") == null)
            System.setProperty("youtube.link.url", "http://127.0.0.1:" + port + "/Home/GetVideoYoutube?v=");
        System.out.println("YouTube link stand-in: http://127.0.0.1:" + port + "/, " + videos.size() + " videos");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery() == null ? "" : URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        System.out.println("YouTube link stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        // The id asked is the last v= of the query (the page's own v= holds the watch URL).
        String id = null;
        Matcher m = ID.matcher("?" + query);
        while (m.find()) id = m.group(1);
        if (path.equals("/Home/GetVideoYoutube")) {
            StringBuilder html = new StringBuilder("<html><body><table><tr><th>Quality</th><th>Format</th><th>Link</th></tr>");
            if (id != null && videos.containsKey(id)) {
                html.append("<tr><td>720p</td><td>360p</td><td><a href=\"http://127.0.0.1:").append(port)
                        .append("/videos/").append(id).append(".mp4?title=x&amp;q=360\">Download</a></td></tr>");
            }
            send(exchange, 200, "text/html; charset=UTF-8", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/videos/") && videos.containsKey(path.substring(8).replace(".mp4", ""))) {
            send(exchange, 200, "video/mp4", Files.readAllBytes(DATA.resolveSibling("clip.mp4")));
        } else if (path.equals("/watch") && id != null && videos.containsKey(id)) {
            String page = "<html><head><title>" + videos.get(id) + " - YouTube</title></head><body>" + videos.get(id) + "</body></html>";
            send(exchange, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
