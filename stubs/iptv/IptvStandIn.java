// Stand-in for the IPTV web hosts the app reads: m3u playlists at the addresses a user types, the
// channels' live streams and their logos, on 127.0.0.1, port -Diptv.port (8089).
// GET /<name>.m3u: the playlist file stubs/iptv/lists/<name>.m3u (-Diptv.lists names the folder);
// GET /live/<channel>.m3u8: an HLS media playlist of that channel (30 segments of 10 s, a closed list, so
//   a player plays it through without waiting for a live list to move on);
// GET /live/<channel>/<n>.ts: a segment: an MPEG-TS program table (PAT, PMT) that names one ID3 metadata stream,
//   then null packets as many as the channel's name has letters (a stream that a player can open and play
//   with no audio or video decoder);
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
    private static final int SEGMENTS = 30;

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
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int n = 0; n < SEGMENTS; n++) playlist.append("#EXTINF:10.0,\n").append(m.group(1)).append('/').append(n).append(".ts\n");
            playlist.append("#EXT-X-ENDLIST\n");
            send(exchange, 200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
        } else if ((m = SEGMENT.matcher(path)).matches()) {
            // The PAT (PID 0) names program 1 with its PMT on PID 0x100; the PMT names one stream of type 0x15
            // (ID3 metadata) on PID 0x101; then 188-byte packets of the null PID.
            byte[] ts = new byte[188 * (2 + Math.max(1, m.group(1).length()))];
            for (int i = 0; i < ts.length; i += 188) {
                java.util.Arrays.fill(ts, i, i + 188, (byte) 0xff);
                ts[i] = 0x47;
                ts[i + 1] = 0x1f;
                ts[i + 2] = (byte) 0xff;
                ts[i + 3] = 0x10;
            }
            section(ts, 0, 0x000, new int[] {0x00, 0xb0, 13, 0x00, 0x01, 0xc1, 0x00, 0x00, 0x00, 0x01, 0xe1, 0x00});
            section(ts, 188, 0x100, new int[] {0x02, 0xb0, 18, 0x00, 0x01, 0xc1, 0x00, 0x00, 0xe1, 0x01, 0xf0, 0x00,
                    0x15, 0xe1, 0x01, 0xf0, 0x00});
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

    /** Writes one table section (its bytes, then its MPEG-2 CRC-32) as the packet at offset on pid. */
    private static void section(byte[] ts, int offset, int pid, int[] bytes) {
        ts[offset + 1] = (byte) (0x40 | pid >> 8);
        ts[offset + 2] = (byte) pid;
        ts[offset + 3] = 0x10;
        ts[offset + 4] = 0; // pointer field
        int crc = 0xffffffff;
        for (int i = 0; i < bytes.length; i++) {
            ts[offset + 5 + i] = (byte) bytes[i];
            crc ^= bytes[i] << 24;
            for (int bit = 0; bit < 8; bit++) crc = crc < 0 ? crc << 1 ^ 0x04c11db7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) ts[offset + 5 + bytes.length + i] = (byte) (crc >>> 24 - 8 * i);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
