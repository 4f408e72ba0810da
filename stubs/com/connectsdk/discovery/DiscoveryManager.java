// Stand-in for ConnectSDK's DiscoveryManager (not served by Maven Central). It finds TVs by SSDP:
// M-SEARCH over UDP for each search target below, the LOCATION of each answer fetched over HTTP as
// the device description, and the device handed to the listeners (on the discovery thread).
// Setting: the system property connectsdk.ssdp.host = host[:port][,host[:port]...] sends the
// searches to those hosts (port 1900 if none is given) instead of the multicast group
// 239.255.255.250:1900; -Dconnectsdk.ssdp.host=127.0.0.1 reaches the TV stand-ins on this machine.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.ServiceDescription;
import com.connectsdk.service.command.ServiceCommandError;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class DiscoveryManager {
    private static final String SSDP_GROUP = "239.255.255.250";
    private static final int SSDP_PORT = 1900;
    /** Search target, and the name of the service that a device answering it offers. */
    private static final Map<String, String> SEARCH_TARGETS = Map.of(
            "roku:ecp", "Roku",
            "urn:dial-multiscreen-org:service:dial:1", "DIAL",
            "urn:schemas-upnp-org:device:MediaRenderer:1", "DLNA",
            "urn:lge-com:service:webos-second-screen:1", "webOS TV");
    /** Answers are read for this long after each round of searches. */
    private static final int ROUND_MILLIS = 3000;
    /** A device that misses this many rounds in a row is removed. */
    private static final int ROUNDS_TO_FORGET = 5;

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    /** Devices by IP address. */
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private final Map<String, Integer> missedRounds = new ConcurrentHashMap<>();
    /** IPs already reported as added since the last start(). */
    private final Set<String> reported = ConcurrentHashMap.newKeySet();
    private volatile Thread worker;

    /**
     * This stub ignores the context, whereas ConnectSDK's init keeps it and uses it for discovery.
     */
    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new IllegalStateException("DiscoveryManager.init was not called");
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return devices;
    }

    /** Starts searching; from now on each device is reported as added when it next answers. */
    public synchronized void start() {
        reported.clear();
        if (worker != null) return;
        worker = new Thread(this::run, "ssdp-discovery");
        worker.setDaemon(true);
        worker.start();
    }

    /** Stops searching within a moment; the devices found stay in getAllDevices(). */
    public synchronized void stop() {
        worker = null;
    }

    private void run() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(250);
            while (worker == Thread.currentThread()) {
                search(socket);
                Set<String> seen = new HashSet<>();
                long end = System.currentTimeMillis() + ROUND_MILLIS;
                while (System.currentTimeMillis() < end && worker == Thread.currentThread()) {
                    receive(socket, seen);
                }
                forgetMissing(seen);
            }
        } catch (IOException e) {
            synchronized (this) {
                if (worker != Thread.currentThread()) return;
                worker = null;
            }
            ServiceCommandError error = new ServiceCommandError(e.toString(), e);
            for (DiscoveryManagerListener listener : listeners) listener.onDiscoveryFailed(this, error);
        }
    }

    private static List<InetSocketAddress> destinations() {
        List<InetSocketAddress> result = new ArrayList<>();
        String hosts = System.getProperty("connectsdk.ssdp.host", "");
        for (String host : hosts.split(",")) {
            host = host.trim();
            if (host.isEmpty()) continue;
            int colon = host.lastIndexOf(':');
            result.add(colon < 0 ? new InetSocketAddress(host, SSDP_PORT)
                    : new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1))));
        }
        if (result.isEmpty()) result.add(new InetSocketAddress(SSDP_GROUP, SSDP_PORT));
        return result;
    }

    private static void search(DatagramSocket socket) throws IOException {
        for (InetSocketAddress destination : destinations()) {
            for (String target : SEARCH_TARGETS.keySet()) {
                byte[] message = ("M-SEARCH * HTTP/1.1\r\nHOST: " + SSDP_GROUP + ":" + SSDP_PORT
                        + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: " + target + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(message, message.length, destination));
            }
        }
    }

    private void receive(DatagramSocket socket, Set<String> seen) throws IOException {
        byte[] buffer = new byte[2048];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return;
        }
        String[] lines = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).split("\r?\n");
        if (!lines[0].startsWith("HTTP/")) return;
        Map<String, String> headers = new HashMap<>();
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        String serviceId = SEARCH_TARGETS.get(headers.get("st"));
        String location = headers.get("location");
        if (serviceId == null || location == null) return;
        try {
            found(serviceId, headers, new URL(location), seen);
        } catch (Exception e) {
            // A device whose description cannot be read is left out of this round.
        }
    }

    private void found(String serviceId, Map<String, String> headers, URL location, Set<String> seen) throws Exception {
        String ip = location.getHost();
        int port = location.getPort() < 0 ? location.getDefaultPort() : location.getPort();
        ConnectableDevice device = devices.get(ip);
        DeviceService known = device == null ? null : device.getServiceByName(serviceId);
        boolean updated = false;
        if (known == null || known.getServiceDescription().getPort() != port) {
            ServiceDescription description = describe(serviceId, headers, location, ip, port);
            // A webOS TV answer becomes a bare DeviceService here, whereas ConnectSDK builds a
            // WebOSTVService for it, which needs pairing and offers media and volume control.
            DeviceService service = "Roku".equals(serviceId) ? new RokuService(description)
                    : "DLNA".equals(serviceId) ? new DLNAService(description, location)
                    : "DIAL".equals(serviceId) ? new DIALService(description) : new DeviceService(description);
            if (device == null) {
                device = new ConnectableDevice();
                device.addService(service);
                devices.put(ip, device);
            } else {
                device.addService(service);
                updated = true;
            }
        }
        seen.add(ip);
        if (reported.add(ip)) {
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
        } else if (updated) {
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceUpdated(this, device);
        }
    }

    /** Reads the device description (UPnP XML) at the answer's LOCATION. */
    private static ServiceDescription describe(String serviceId, Map<String, String> headers, URL location, String ip, int port) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) location.openConnection();
        Document xml;
        try {
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            }
        } finally {
            connection.disconnect();
        }
        String uuid = text(xml, "UDN");
        if (uuid == null) uuid = headers.getOrDefault("usn", ip).split("::")[0];
        if (uuid.startsWith("uuid:")) uuid = uuid.substring(5);
        return new ServiceDescription(serviceId, headers.get("st"), uuid, text(xml, "friendlyName"),
                text(xml, "modelName"), text(xml, "modelNumber"), ip, port);
    }

    private static String text(Document xml, String tag) {
        NodeList nodes = xml.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    private void forgetMissing(Set<String> seen) {
        for (String ip : devices.keySet()) {
            int missed = seen.contains(ip) ? 0 : missedRounds.getOrDefault(ip, 0) + 1;
            missedRounds.put(ip, missed);
            if (missed < ROUNDS_TO_FORGET) continue;
            ConnectableDevice device = devices.remove(ip);
            missedRounds.remove(ip);
            reported.remove(ip);
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceRemoved(this, device);
        }
    }
}
