// Stand-in for ConnectSDK's Roku service (not served by Maven Central): the capabilities a Roku
// offers, each sent as a Roku ECP keypress over HTTP to the port of its device description.
package com.connectsdk.service;

import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RokuService extends DeviceService implements KeyControl, VolumeControl, MediaControl, TVControl, PowerControl {
    /** One thread, so keys reach the TV in the order they were pressed. */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "roku-ecp");
        thread.setDaemon(true);
        return thread;
    });

    public RokuService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    @Override
    public void connect() throws IOException {
        int code = request("GET", "query/device-info");
        if (code != HttpURLConnection.HTTP_OK) throw new IOException("device-info answered HTTP " + code);
    }

    private int request(String method, String path) throws IOException {
        ServiceDescription d = getServiceDescription();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + d.getIpAddress() + ":" + d.getPort() + "/" + path).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod(method);
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private void keypress(String key, ResponseListener<Object> listener) {
        SENDER.execute(() -> {
            try {
                int code = request("POST", "keypress/" + key);
                if (listener == null) return;
                // In this stub the listener runs on the single roku-ecp sender thread, unlike
                // ConnectSDK, which posts command responses to the main thread, so callers here
                // must switch threads themselves before touching the UI.
                if (code / 100 == 2) listener.onSuccess(code);
                else listener.onError(new ServiceCommandError("keypress/" + key + " answered HTTP " + code));
            } catch (IOException e) {
                if (listener != null) listener.onError(new ServiceCommandError(e.toString(), e));
            }
        });
    }

    @Override public KeyControl getKeyControl() { return this; }
    @Override public VolumeControl getVolumeControl() { return this; }
    @Override public MediaControl getMediaControl() { return this; }
    @Override public TVControl getTvControl() { return this; }
    @Override public PowerControl getPowerControl() { return this; }

    @Override public void up(ResponseListener<Object> listener) { keypress("Up", listener); }
    @Override public void down(ResponseListener<Object> listener) { keypress("Down", listener); }
    @Override public void left(ResponseListener<Object> listener) { keypress("Left", listener); }
    @Override public void right(ResponseListener<Object> listener) { keypress("Right", listener); }
    @Override public void ok(ResponseListener<Object> listener) { keypress("Select", listener); }
    @Override public void back(ResponseListener<Object> listener) { keypress("Back", listener); }

    /** Digits go as typed characters, Lit_0 to Lit_9. */
    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        keypress("Lit_" + keyCode.ordinal(), listener);
    }

    @Override public void volumeUp(ResponseListener<Object> listener) { keypress("VolumeUp", listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { keypress("VolumeDown", listener); }

    /** ECP has one mute key that toggles, so isMute only says that the caller wants a change. */
    @Override public void setMute(boolean isMute, ResponseListener<Object> listener) { keypress("VolumeMute", listener); }

    /** ECP has one key for play and pause. */
    @Override public void play(ResponseListener<Object> listener) { keypress("Play", listener); }
    @Override public void pause(ResponseListener<Object> listener) { keypress("Play", listener); }
    @Override public void rewind(ResponseListener<Object> listener) { keypress("Rev", listener); }
    @Override public void fastForward(ResponseListener<Object> listener) { keypress("Fwd", listener); }

    @Override public void channelUp(ResponseListener<Object> listener) { keypress("ChannelUp", listener); }
    @Override public void channelDown(ResponseListener<Object> listener) { keypress("ChannelDown", listener); }

    @Override public void powerOff(ResponseListener<Object> listener) { keypress("PowerOff", listener); }
    @Override public void powerOn(ResponseListener<Object> listener) { keypress("PowerOn", listener); }
}
