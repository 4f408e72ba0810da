// Stand-in for ConnectSDK's DLNA service (not served by Maven Central): a UPnP MediaRenderer, with the
// capabilities such a renderer has: MediaPlayer (SetAVTransportURI, then Play, on AVTransport),
// MediaControl (Play and Pause; a renderer has no rewind or fast-forward, so those fail) and
// VolumeControl (GetVolume then SetVolume one step, SetMute, on RenderingControl), each a SOAP call
// to the control URL that the device description names.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    /** One thread, so commands reach the TV in the order they were given. */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dlna-soap");
        thread.setDaemon(true);
        return thread;
    });

    private final URL location;
    private volatile URL avTransportUrl;
    private volatile URL renderingControlUrl;

    public DLNAService(ServiceDescription serviceDescription, URL location) {
        super(serviceDescription);
        this.location = location;
    }

    /** Reads the control URLs of AVTransport and RenderingControl from the device description. */
    @Override
    public void connect() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) location.openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            Document xml;
            try (InputStream in = connection.getInputStream()) {
                xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("unreadable device description", e);
            }
            NodeList services = xml.getElementsByTagName("service");
            for (int i = 0; i < services.getLength(); i++) {
                Element service = (Element) services.item(i);
                String type = text(service, "serviceType");
                URL control = new URL(location, text(service, "controlURL"));
                if (AV_TRANSPORT.equals(type)) avTransportUrl = control;
                if (RENDERING_CONTROL.equals(type)) renderingControlUrl = control;
            }
        } finally {
            connection.disconnect();
        }
        if (avTransportUrl == null || renderingControlUrl == null) throw new IOException("not a MediaRenderer");
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    /** Sends one SOAP action and returns the response body; a non-2xx answer is an IOException. */
    private static String soap(URL control, String serviceType, String action, String arguments) throws IOException {
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + serviceType
                + "\"><InstanceID>0</InstanceID>" + arguments + "</u:" + action + "></s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) control.openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPAction", "\"" + serviceType + "#" + action + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException(action + " answered HTTP " + code);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private interface Call {
        Object run() throws IOException;
    }

    private static void send(Call call, ResponseListener<Object> listener) {
        SENDER.execute(() -> {
            try {
                Object result = call.run();
                // This stub calls listeners on the dlna-soap thread, whereas ConnectSDK posts
                // successes and errors to the Android main thread.
                if (listener != null) listener.onSuccess(result);
            } catch (IOException e) {
                if (listener != null) listener.onError(new ServiceCommandError(e.toString(), e));
            }
        });
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override public MediaControl getMediaControl() { return this; }
    @Override public VolumeControl getVolumeControl() { return this; }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        // This stub always sends the fixed title "media", whereas ConnectSDK puts the media's
        // title and description into the DIDL-Lite metadata.
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
                + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1000\" parentID=\"0\" restricted=\"0\"><dc:title>media"
                + "</dc:title><res protocolInfo=\"http-get:*:" + mediaInfo.getMimeType() + ":*\">" + escape(mediaInfo.getUrl())
                + "</res></item></DIDL-Lite>";
        send(() -> {
            soap(avTransportUrl, AV_TRANSPORT, "SetAVTransportURI", "<CurrentURI>" + escape(mediaInfo.getUrl())
                    + "</CurrentURI><CurrentURIMetaData>" + escape(metadata) + "</CurrentURIMetaData>");
            soap(avTransportUrl, AV_TRANSPORT, "Play", "<Speed>1</Speed>");
            return new MediaLaunchObject();
        }, listener);
    }

    @Override public void play(ResponseListener<Object> listener) {
        send(() -> soap(avTransportUrl, AV_TRANSPORT, "Play", "<Speed>1</Speed>"), listener);
    }

    @Override public void pause(ResponseListener<Object> listener) {
        send(() -> soap(avTransportUrl, AV_TRANSPORT, "Pause", ""), listener);
    }

    @Override public void rewind(ResponseListener<Object> listener) {
        if (listener != null) listener.onError(new ServiceCommandError("rewind is not supported by a DLNA renderer"));
    }

    @Override public void fastForward(ResponseListener<Object> listener) {
        if (listener != null) listener.onError(new ServiceCommandError("fast forward is not supported by a DLNA renderer"));
    }

    /** The renderer has no step: the current volume is read and set one higher or lower. */
    private void stepVolume(int step, ResponseListener<Object> listener) {
        send(() -> {
            Matcher current = Pattern.compile("<CurrentVolume>(\\d+)</CurrentVolume>")
                    .matcher(soap(renderingControlUrl, RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>"));
            if (!current.find()) throw new IOException("GetVolume answered no volume");
            int volume = Math.max(0, Math.min(100, Integer.parseInt(current.group(1)) + step));
            soap(renderingControlUrl, RENDERING_CONTROL, "SetVolume", "<Channel>Master</Channel><DesiredVolume>" + volume + "</DesiredVolume>");
            return volume;
        }, listener);
    }

    @Override public void volumeUp(ResponseListener<Object> listener) { stepVolume(1, listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { stepVolume(-1, listener); }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        send(() -> soap(renderingControlUrl, RENDERING_CONTROL, "SetMute",
                "<Channel>Master</Channel><DesiredMute>" + (isMute ? 1 : 0) + "</DesiredMute>"), listener);
    }
}
