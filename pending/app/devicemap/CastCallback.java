/*
 * Turns one success or error result into an action on target, chosen by kind. Kind 0 takes a URL
 * holder and stores video and image requests built from it in a cast fragment's view model. Kind 1
 * clears a session's pending flag and, after success, closes the session if a close was asked for.
 * Any other kind adds content-change fields to a player's JSON and sends it as an event over the
 * static PlayerAdapter.sessionInfo, then reports to the player's own callback. On error, that path
 * first sends a tagged message over the session's socket if one is open. Each path casts target to
 * its own type, so a target that does not match kind throws ClassCastException.
 */
package app.devicemap;

import app.socket.IncomingRequest;

import app.adapter3.TaggedHolder;

import app.bridge.PlayerAdapter;

import app.cast.session.AudioSource;
import app.cast.session.Client2;
import app.cast.session.Error;
import app.cast.session.ImageRequest;
import app.cast.session.PlayerCallback;
import app.cast.session.ResultCallback;
import app.cast.session.SessionInfo;
import app.cast.session.VideoRequest;

import android.net.Uri;
import android.util.Log;

import com.samsung.multiscreen.Player;
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;

import app.channel.Channel;

import org.json.JSONObject;

public final class CastCallback implements ResultCallback {
    // Selects which behaviour applies to target; any value other than 0 or 1 handles a player callback.
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a BaseCastFragment for 0, a SessionInfo for 1, and a PlayerCallback
     * for any other value.
     */
    public CastCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0: {
                com.samsung.multiscreen.a url = (com.samsung.multiscreen.a) value;
                Log.e(CastCallback.class.getSimpleName(), "onSuccess: ");
                BaseCastFragment frag = (BaseCastFragment) this.target;
                // Android returns the text of this string resource; it becomes the name of every
                // request built below.
                String name = frag.getString(2132017323);
                CastViewModel vm = frag.getCastViewModel();
                VideoRequest videoReq = null;
                if (url != null) {
                    String str = url.a;
                    // getClass() on a null url.a throws NullPointerException, so a holder without
                    // a URL string fails here and does not yield a request with no URI.
                    str.getClass();
                    Uri videoUri = Uri.parse(str);
                    videoReq = new VideoRequest(url, videoUri, name);
                }
                if (url != null) {
                    String str = url.a;
                    str.getClass();
                    Uri audioUri = Uri.parse(str);
                    new AudioSource(url, audioUri, name);
                }
                ImageRequest imgReq = null;
                if (url != null) {
                    String str = url.a;
                    str.getClass();
                    Uri imageUri = Uri.parse(str);
                    imgReq = new ImageRequest(url, imageUri, name);
                }
                // These run even when url is null, so a null result sets both fields to null and
                // clears any earlier requests.
                vm.videoRequest = videoReq;
                vm.imageRequest = imgReq;
                return;
            }
            case 1: {
                Boolean success = (Boolean) value;
                SessionInfo info = (SessionInfo) this.target;
                info.pending = false;
                // closeRequested is read while holding the session's lock; closeSession() then
                // runs under the same lock.
                synchronized (info) {
                    if (((SessionInfo) this.target).closeRequested) {
                        ((SessionInfo) this.target).closeSession();
                    }
                    return;
                }
            }
        }
        // Every kind other than 0 or 1 reaches here, as the two cases above return.
        Boolean success = (Boolean) value;
        PlayerCallback pcb = (PlayerCallback) this.target;
        PlayerAdapter adapter = pcb.request;
        JSONObject data = pcb.json;
        adapter.getClass();
        try {
            // adapter.value must be a Player.ContentType; its enum name becomes playerType.
            data.put("subEvent", "CHANGEPLAYINGCONTENT");
            data.put("playerType", ((Player.ContentType) adapter.value).name());
        } catch (Exception e) {
            adapter.getClass();
            // If filling the JSON fails, the method returns without sending the event and without
            // calling pcb.callback.
            return;
        }
        // The event goes through the static session that every PlayerAdapter shares, not through a
        // session held by this callback.
        PlayerAdapter.sessionInfo.sendEvent(data, "playerContentChange");
        pcb.callback.onSuccess(true);
    }

    /**
     * Fixes kind to 1, so only the session paths of onSuccess and onError apply.
     */
    public CastCallback(SessionInfo info, Client2 client) {
        this.kind = 1;
        this.target = info;
    }

    @Override
    public final void onError(Error defaultError) {
        switch (kind) {
            case 0: {
                Error notifyError = defaultError;
                Log.e(CastCallback.class.getSimpleName(), "onError: " + notifyError.message);
                return;
            }
            case 1: {
                ((SessionInfo) this.target).pending = false;
                return;
            }
        }
        Error notifyError = defaultError;
        SessionInfo info = PlayerAdapter.sessionInfo;
        IncomingRequest ws = info.incoming;
        // The message is sent only when a socket exists and its connection, cast to Channel,
        // reports it is open; otherwise the socket is left alone.
        if (ws != null && ((Channel) ws.connection).isOpen()) {
            ws.send(new TaggedHolder(info, 9));
            ws.close();
        }
        PlayerCallback pcb = (PlayerCallback) this.target;
        // Throws NullPointerException if the request is null, before the error is passed on.
        pcb.request.getClass();
        pcb.callback.onError(notifyError);
    }
}
