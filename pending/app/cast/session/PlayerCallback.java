/*
 * Checks the player status returned for a launch request and decides between switching content in
 * the running player and starting the web application. A null status becomes an error. If the
 * status shows a successful, connected player whose content type equals PlayerAdapter.appName, a
 * content change is published as "playerContentChange" on the shared session channel and reported
 * as TRUE. Without a content change, the app is started with a RelaunchCallback wrapping this
 * object. Every other status starts the app with the original callback, and errors are forwarded
 * unchanged.
 */
package app.cast.session;

import app.bridge.PlayerAdapter;
import devicemap.RelaunchCallback;

import com.samsung.multiscreen.Player;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PlayerCallback implements ResultCallback {
    public final PlayerAdapter request;

    public final ResultCallback callback;
    public final JSONObject json;

    public final String id;
    public PlayerCallback(PlayerAdapter paramRequest, ResultCallback paramResultCallback, JSONObject paramJSONObject, String paramString) {
        this.request = paramRequest;
        this.callback = paramResultCallback;
        this.json = paramJSONObject;
        this.id = paramString;
    }

    @Override
    public void onError(Error paramError) {
        this.callback.onError(paramError);
    }

    @Override
    public void onSuccess(Object paramObject) {
        PlayerStatus status = (PlayerStatus)paramObject;
        JSONObject json = this.json;
        ResultCallback result = this.callback;
        PlayerAdapter request = this.request;
        // For a null status, the table is searched for the name
        // "PLAYER_ERROR_INVALID_TV_RESPONSE". The loop leaves key at 300, so the error has code
        // 300 and that name as both name and message.
        if (status == null) {
            HashMap map = new HashMap<Object,Object>();
            map.put(Integer.valueOf(100), "PLAYER_ERROR_UNKNOWN");
            map.put(Integer.valueOf(101), "PLAYER_ERROR_GENEREIC");
            map.put(Integer.valueOf(102), "PLAYER_ERROR_CONNECTION_FAILED");
            map.put(Integer.valueOf(103), "PLAYER_ERROR_AUDIO_CODEC_NOT_SUPPORTED");
            map.put(Integer.valueOf(104), "PLAYER_ERROR_NOT_SUPPORTED_FILE");
            map.put(Integer.valueOf(105), "PLAYER_ERROR_VIDEO_CODEC_NOT_SUPPORTED");
            map.put(Integer.valueOf(106), "PLAYER_ERROR_PLAYER_NOT_LOADED");
            map.put(Integer.valueOf(107), "PLAYER_ERROR_INVALID_OPERATION");
            map.put(Integer.valueOf(108), "PLAYER_ERROR_INVALID_PARAMETER");
            map.put(Integer.valueOf(109), "PLAYER_ERROR_NO_SUCH_FILE");
            map.put(Integer.valueOf(110), "PLAYER_ERROR_SEEK_FAILED");
            map.put(Integer.valueOf(111), "PLAYER_ERROR_REWIND");
            map.put(Integer.valueOf(112), "PLAYER_ERROR_FORWARD");
            map.put(Integer.valueOf(113), "PLAYER_ERROR_RESTORE");
            map.put(Integer.valueOf(114), "PLAYER_ERROR_RESOURCE_LIMIT");
            map.put(Integer.valueOf(115), "PLAYER_ERROR_INVALID_STATE");
            map.put(Integer.valueOf(116), "PLAYER_ERROR_NO_AUTH");
            map.put(Integer.valueOf(117), "PLAYER_ERROR_LAST_CONTENT");
            map.put(Integer.valueOf(118), "PLAYER_ERROR_CURRENT_CONTENT");
            map.put(Integer.valueOf(401), "PLAYER_ERROR_INVALID_URI");
            map.put(Integer.valueOf(500), "PLAYER_ERROR_INTERNAL_SERVER");
            map.put(Integer.valueOf(300), "PLAYER_ERROR_INVALID_TV_RESPONSE");
            int key = 0;
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                if ("PLAYER_ERROR_INVALID_TV_RESPONSE".equals(entry.getValue()))
                    key = (Integer)entry.getKey();
            }
            result.onError(Error.create(
                    key,
                    (String)map.get(key),
                    (String)map.get(key)
            ));
        } else {
            // success must be non-null here, as must connected and contentChanging when they are
            // read, since unboxing a null Boolean throws NullPointerException.
            boolean bool = status.success.booleanValue();
            String id = this.id;
            // connected is only read when success is true, because && short-circuits.
            if (bool && status.connected.booleanValue()) {
                String str = status.contentType;
                if (str != null && str.equals(PlayerAdapter.appName)) {
                    if (status.contentChanging.booleanValue()) {
                        // A failure while filling the JSON ends the method with no publish and no
                        // callback.
                        try {
                            json.put("subEvent", "CHANGEPLAYINGCONTENT");
                            // request.value must be a Player.ContentType; its enum name becomes
                            // the playerType.
                            json.put("playerType", ((Player.ContentType) request.value).name());
                        } catch (Exception req) {
                            return;
                        }
                        PlayerAdapter.sessionInfo.publish(json, "playerContentChange");
                        result.onSuccess(Boolean.TRUE);
                    } else {
                        // The same player is not changing content, so the app is started again,
                        // and the RelaunchCallback receives this object and 2.
                        PlayerAdapter.startWebApplication(request, id, new RelaunchCallback(this, 2));
                    }
                } else {
                    PlayerAdapter.startWebApplication(request, id, result);
                }
            } else {
                PlayerAdapter.startWebApplication(request, id, result);
            }
        }
    }
}
