// Stand-in for a TV that is a UPnP/DLNA MediaRenderer (the TVs the app lists as OTHER, and older
// Samsung sets), on 127.0.0.1, for the app's ConnectSDK code and the ConnectSDK stand-in.
// SSDP: answers M-SEARCH for urn:schemas-upnp-org:device:MediaRenderer:1 or ssdp:all on UDP
// 127.0.0.1, port -Ddlna.ssdp.port (1900).
// HTTP on 127.0.0.1, port -Ddlna.port (49152): GET /description.xml (friendly name -Ddlna.name,
// model name -Ddlna.model, model number -Ddlna.modelNumber; -Ddlna.modelNumber=AllShare1.0 with an
// older model name such as UE40H6400 makes it an older Samsung), and SOAP on
// /AVTransport/control (SetAVTransportURI, Play, Pause, Stop, GetTransportInfo) and
// /RenderingControl/control (GetVolume, SetVolume, GetMute, SetMute); AVTransport also on the paths newer
// Samsung sets (/upnp/control/AVTransport1, port 9197) and Vidaa sets (/upnp/control/mingusavtr, 18400) serve.
// SetAVTransportURI fetches the URL it is given and prints the bytes and the content type it got.
// State: volume, mute, transport state and URI. Every action is logged to stdout, one line each.
// Start from the project folder: java stubs/dlna/DlnaStandIn.java
package dlna;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DlnaStandIn {
    private static final String HOST = "127.0.0.1";
    private static final int PORT = Integer.getInteger("dlna.port", 49152);
    private static final String NAME = System.getProperty("dlna.name", "Bedroom TV");
    private static final String MODEL = System.getProperty("dlna.model", "MediaRenderer Stand-in");
    private static final String MODEL_NUMBER = System.getProperty("dlna.modelNumber", "1.0");
    private static final String UUID = "dlna-standin-" + Integer.toHexString((NAME + MODEL).hashCode());
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private int volume = 20;
    private boolean mute;
    private String transportState = "NO_MEDIA_PRESENT";
    private String uri = "";

    public static void main(String[] args) throws IOException {
        DlnaStandIn tv = new DlnaStandIn();
        InetAddress host = InetAddress.getByName(HOST);
        // A connection that sends no whole request within 3 s (e.g. a TLS hello from a probe) is closed, as TV web servers do.
        System.setProperty("sun.net.httpserver.maxReqTime", System.getProperty("sun.net.httpserver.maxReqTime", "3"));
        HttpServer http = HttpServer.create(new InetSocketAddress(host, PORT), 0);
        http.createContext("/", tv::handle);
        http.start();
        DatagramSocket ssdp = new DatagramSocket(new InetSocketAddress(host, Integer.getInteger("dlna.ssdp.port", 1900)));
        System.out.println("DLNA stand-in \"" + NAME + "\" (" + MODEL + ", " + MODEL_NUMBER + "): http://" + HOST + ":" + PORT
                + "/description.xml, SSDP udp " + HOST + ":" + ssdp.getLocalPort());
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            ssdp.receive(packet);
            String request = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(request);
            String target = st.find() ? st.group(1) : "";
            // A real device also answers upnp:rootdevice, its uuid and its service types, with one
            // reply per target, while ssdp:all gets a single reply here.
            if (!request.startsWith("M-SEARCH") || !(target.equals(RENDERER) || target.equals("ssdp:all"))) continue;
            System.out.println("DLNA SSDP M-SEARCH ST=" + target + " from " + packet.getSocketAddress() + " -> answered");
            byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: " + RENDERER + "\r\nUSN: uuid:" + UUID + "::" + RENDERER
                    + "\r\nEXT: \r\nSERVER: DLNA stand-in UPnP/1.0\r\nLOCATION: http://" + HOST + ":" + PORT + "/description.xml\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII);
            ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String body;
        int code = 200;
        if (method.equals("GET") && path.equals("/description.xml")) {
            // The description lists AVTransport and RenderingControl but no ConnectionManager,
            // which MediaRenderer:1 requires. The SCPD and event URLs it gives get 404 here, since
            // GET /description.xml is the only thing served.
            body = "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n<specVersion><major>1</major><minor>0</minor>"
                    + "</specVersion>\n<device>\n<deviceType>" + RENDERER + "</deviceType>\n<friendlyName>" + escape(NAME)
                    + "</friendlyName>\n<manufacturer>Stand-in</manufacturer>\n<modelName>" + escape(MODEL) + "</modelName>\n<modelNumber>"
                    + escape(MODEL_NUMBER) + "</modelNumber>\n<UDN>uuid:" + UUID + "</UDN>\n<serviceList>\n"
                    + service("AVTransport") + service("RenderingControl") + "</serviceList>\n</device>\n</root>\n";
            System.out.println("DLNA HTTP GET " + path + " -> 200");
        } else if (method.equals("POST") && (path.equals("/AVTransport/control") || path.equals("/RenderingControl/control")
                || path.equals("/upnp/control/AVTransport1") || path.equals("/upnp/control/mingusavtr"))) {
            // The action comes from the SOAPAction header alone, so any action is carried out on
            // any of the control paths and InstanceID is ignored. A real device faults an action
            // that its service lacks.
            String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
            String action = soapAction.substring(soapAction.indexOf('#') + 1);
            String serviceType = soapAction.contains("#") ? soapAction.substring(0, soapAction.indexOf('#')) : "";
            String request;
            try (InputStream in = exchange.getRequestBody()) {
                request = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String out = act(action, request);
            if (out == null) {
                code = 500;
                body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                        + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                        + "<errorCode>401</errorCode><errorDescription>Invalid Action</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
            } else {
                body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + "Response xmlns:u=\""
                        + serviceType + "\">" + out + "</u:" + action + "Response></s:Body></s:Envelope>";
            }
        } else {
            code = 404;
            body = "";
            System.out.println("DLNA HTTP " + method + " " + path + " -> 404");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Carries out one SOAP action and returns the response arguments, or null for an unknown action. */
    private String act(String action, String request) {
        String note;
        String out = "";
        switch (action) {
            case "SetAVTransportURI":
                uri = unescape(arg(request, "CurrentURI"));
                transportState = "STOPPED";
                note = uri + " " + fetch(uri);
                break;
            case "Play":
                // Play without a URI still succeeds and leaves NO_MEDIA_PRESENT, whereas the
                // AVTransport standard gives error 701 (transition not available). Playback starts
                // at once, with no TRANSITIONING state, and never ends by itself.
                transportState = uri.isEmpty() ? "NO_MEDIA_PRESENT" : "PLAYING";
                note = transportState;
                break;
            case "Pause":
                if (transportState.equals("PLAYING")) transportState = "PAUSED_PLAYBACK";
                note = transportState;
                break;
            case "Stop":
                if (!uri.isEmpty()) transportState = "STOPPED";
                note = transportState;
                break;
            case "GetTransportInfo":
                out = "<CurrentTransportState>" + transportState + "</CurrentTransportState><CurrentTransportStatus>OK"
                        + "</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                note = transportState;
                break;
            case "GetVolume":
                out = "<CurrentVolume>" + volume + "</CurrentVolume>";
                note = String.valueOf(volume);
                break;
            case "SetVolume":
                volume = Math.max(0, Math.min(100, Integer.parseInt(arg(request, "DesiredVolume").trim())));
                note = String.valueOf(volume);
                break;
            case "GetMute":
                out = "<CurrentMute>" + (mute ? 1 : 0) + "</CurrentMute>";
                note = String.valueOf(mute);
                break;
            case "SetMute":
                String desired = arg(request, "DesiredMute").trim();
                mute = desired.equals("1") || desired.equalsIgnoreCase("true");
                note = String.valueOf(mute);
                break;
            default:
                System.out.println("DLNA " + action + " -> unknown action");
                return null;
        }
        System.out.println("DLNA " + action + " " + note);
        return out;
    }

    /** Fetches the media the TV was told to play, as a renderer would, and says what came. */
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
        } catch (IOException e) {
            return "(fetch failed: " + e + ")";
        }
    }

    private static String service(String name) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + name + ":1</serviceType><serviceId>urn:upnp-org:serviceId:"
                + name + "</serviceId><SCPDURL>/" + name + "/scpd.xml</SCPDURL><controlURL>/" + name + "/control</controlURL>"
                + "<eventSubURL>/" + name + "/event</eventSubURL></service>\n";
    }

    private static String arg(String request, String name) {
        Matcher m = Pattern.compile("<" + name + "[^>]*>(.*?)</" + name + ">", Pattern.DOTALL).matcher(request);
        return m.find() ? m.group(1) : "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
