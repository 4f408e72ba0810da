// Stand-in for the IPTV web hosts the app reads: m3u playlists at the addresses a user types, the
// channels' live streams and their logos, on 127.0.0.1, port -Diptv.port (8089).
// GET /<name>.m3u: the playlist file stubs/iptv/lists/<name>.m3u (-Diptv.lists names the folder);
// GET /live/<channel>.m3u8: an HLS media playlist of that channel (one 10 s segment);
// GET /live/<channel>/<n>.ts: that segment (an MPEG-TS null packet run, named for the channel);
// GET /logo/<channel>.png: the channel's logo, a solid square in a colour of its name.
// Anything else is 404. Every request it gets is logged to stdout, one line each.
// Start from the project folder: java stubs/iptv/IptvStandIn.java
package iptv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class IptvStandIn {
    private static final Pattern LIVE = Pattern.compile("/live/([\\w-]+)\\.m3u8");
    private static final Pattern SEGMENT = Pattern.compile("/live/([\\w-]+)/(\\d+)\\.ts");
    private static final Pattern LOGO = Pattern.compile("/logo/([\\w-]+)\\.png");
    private static final Pattern LIST = Pattern.compile("/([\\w-]+\\.m3u)");

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = Integer.getInteger("iptv.port", 8089);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", IptvStandIn::handle);
        server.start();
        System.out.println("IPTV stand-in: http://127.0.0.1:" + port + "/ (playlists from " + lists() + ")");
    }

    private static Path lists() {
        return Path.of(System.getProperty("iptv.lists", "stubs/iptv/lists"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("IPTV stand-in: " + exchange.getRequestMethod() + " " + path);
        Matcher m;
        if ((m = LIVE.matcher(path)).matches()) {
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:10.0,\n" + m.group(1) + "/0.ts\n";
            send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else if ((m = SEGMENT.matcher(path)).matches()) {
            // 188-byte transport packets of the null PID, as many as the channel name has letters.
            byte[] ts = new byte[188 * Math.max(1, m.group(1).length())];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1f;
                ts[i + 2] = (byte) 0xff;
                ts[i + 3] = 0x10;
            }
            send(exchange, 200, "video/mp2t", ts);
        } else if ((m = LOGO.matcher(path)).matches()) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((m.group(1).hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if ((m = LIST.matcher(path)).matches() && Files.isRegularFile(lists().resolve(m.group(1)))) {
            send(exchange, 200, "audio/x-mpegurl", Files.readAllBytes(lists().resolve(m.group(1))));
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
