// Stand-in for the two web hosts of the image search (E4), on 127.0.0.1, port -Dimagesearch.port
// (8090), answering from its own small data set (stubs/imagesearch/pictures.txt: a picture file and
// its words; -Dimagesearch.data names another file, the pictures lie beside it in pictures/):
// GET /complete/search?output=toolbar&q=<text>: the suggestion XML of the autocomplete call, one
//   <suggestion data="..."/> for each word of the data set that starts with the last word typed
//   (after the words before it), at most 10;
// GET /api/?q=<words>&page=<n>: a page (20 hits) of the pictures that have every word asked, as
//   JSON {"total","totalHits","hits":[{"id","tags","previewURL","webformatURL","largeImageURL"}]};
// GET /pictures/<file>: the picture itself (PNG).
// Every request it gets is logged to stdout, one line each. Started in the app's process, it sets
// the settings imagesearch.suggest.url and imagesearch.api.url to itself unless they are given.
// Start from the project folder: java stubs/imagesearch/ImageSearchStandIn.java
package imagesearch;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ImageSearchStandIn {
    private static final int PAGE = 20;
    private static final Path DATA = Path.of(System.getProperty("imagesearch.data", "stubs/imagesearch/pictures.txt"));
    /** Picture file to its words, in the order of the data file. */
    private static final Map<String, List<String>> pictures = new LinkedHashMap<>();
    private static int port;

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DATA)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|", 2);
            pictures.put(parts[0].trim(), Arrays.asList(parts[1].trim().toLowerCase().split("\\s+")));
        }
        port = Integer.getInteger("imagesearch.port", 8090);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", ImageSearchStandIn::handle);
        server.start();
        // Started in the app's process (-Dimagesearch.standin=true), it points the app's two
        // settings at itself unless they are given.
        if (System.getProperty("imagesearch.suggest.url") == null)
            System.setProperty("imagesearch.suggest.url", "http://127.0.0.1:" + port + "/complete/search?output=toolbar&q=");
        if (System.getProperty("imagesearch.api.url") == null)
            System.setProperty("imagesearch.api.url", "http://127.0.0.1:" + port + "/");
        System.out.println("Image search stand-in: http://127.0.0.1:" + port + "/, " + pictures.size() + " pictures");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("Image search stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (path.equals("/complete/search")) {
            send(exchange, 200, "text/xml; charset=UTF-8", suggestions(query.getOrDefault("q", "")).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/")) {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            send(exchange, 200, "application/json", search(query.getOrDefault("q", ""), page).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/pictures/") && pictures.containsKey(path.substring(10))) {
            send(exchange, 200, "image/png", Files.readAllBytes(DATA.resolveSibling("pictures").resolve(path.substring(10))));
        } else {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String suggestions(String typed) {
        String text = typed.toLowerCase().stripLeading();
        int space = text.lastIndexOf(' ');
        String before = space < 0 ? "" : text.substring(0, space + 1);
        String last = text.substring(space + 1);
        TreeSet<String> words = new TreeSet<>();
        if (!text.isBlank()) for (List<String> tags : pictures.values()) for (String word : tags) if (word.startsWith(last)) words.add(word);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        words.stream().limit(10).forEach(word -> xml.append("<CompleteSuggestion><suggestion data=\"")
                .append(before).append(word).append("\"/></CompleteSuggestion>"));
        return xml.append("</toplevel>").toString();
    }

    private static String search(String words, int page) {
        List<String> asked = Arrays.asList(words.toLowerCase().trim().split("\\s+"));
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, List<String>> picture : pictures.entrySet()) {
            if (!words.isBlank() && picture.getValue().containsAll(asked)) found.add(picture.getKey());
        }
        String base = "http://127.0.0.1:" + port + "/pictures/";
        StringBuilder json = new StringBuilder("{\"total\":" + found.size() + ",\"totalHits\":" + found.size() + ",\"hits\":[");
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(found.size(), page * PAGE); i++) {
            String file = found.get(i);
            if (i > (page - 1) * PAGE) json.append(',');
            json.append("{\"id\":").append(i + 1).append(",\"tags\":\"").append(String.join(", ", pictures.get(file)))
                    .append("\",\"previewURL\":\"").append(base).append(file).append("\",\"webformatURL\":\"").append(base).append(file)
                    .append("\",\"largeImageURL\":\"").append(base).append(file).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
