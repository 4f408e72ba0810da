/*
 * Passes on the result of one cast step, either to the next load step or to the cast screen's view
 * model. In kind 0, success hands the stored JSON and downstream callback to the adapter's
 * handleLoadRequest, and errors go straight to the downstream callback. In kind 1, success clears
 * loading and progress and emits castResult true, and error emits the message on the error event.
 * In kind 1, both outcomes then end with onCastFinished, which carries the video request and the
 * stored flag.
 */
package app.cast.session;

import android.util.Log;

import app.bridge.PlayerAdapter;

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;

import org.json.JSONObject;

public final class CastCallback implements ResultCallback {
    // The meaning of the fields depends on kind: kind 0 holds the target callback, the load JSON
    // and the player; kind 1 holds the video request, the view model and the extra flag.
    public final int kind;
    public final Object request;
    public final Object temp;
    public final Object callback;

    public CastCallback(CastViewModel model, VideoRequest req, Boolean result) {
        this.kind = 1;
        this.temp = model;
        request = req;
        callback = result;
    }

    public CastCallback(
            final PlayerAdapter requestInfo,
            final JSONObject jsonObject2,
            final ResultCallback resultCallback
    ) {
        this.kind = 0;
        this.callback = requestInfo;
        this.temp = jsonObject2;
        this.request = resultCallback;
    }

    @Override
    public void onError(final Error paramError) {
        // Any kind other than 0 takes the view-model path; the two constructors only produce 0 and
        // 1.
        switch (this.kind) {
            default: {
                Log.e("CastViewModel::", "onError Video: " + paramError);
                ((SingleLiveEvent) ((CastViewModel) this.temp).errorEvent.getValue()).emit(paramError.message);
                CastViewModel castViewModel = (CastViewModel) this.temp;
                VideoRequest video = (VideoRequest) this.request;
                Boolean bool = (Boolean) this.callback;
                // Passes false as the outcome, where onSuccess passes true, and keeps the same
                // trailing argument of 1.
                CastViewModel.onCastFinished(castViewModel, null, video, false, bool, 1);
                break;
            }
            case 0: {
                ((ResultCallback) request).onError(paramError);
                break;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            default: {
                Log.e("CastViewModel::", "onSuccess: ");
                ((CastViewModel) this.temp).getLoadingState().set(false);
                ((CastViewModel) this.temp).getProgressState().set(false);
                ((CastViewModel) this.temp).castResult.emit(true);
                CastViewModel.onCastFinished((CastViewModel) this.temp, null, (VideoRequest) this.request, true, (Boolean) this.callback, 1);
                break;
            }
            case 0: {
                ((PlayerAdapter) callback).handleLoadRequest(
                        (JSONObject) this.temp,
                        (ResultCallback) request
                );
                break;
            }
        }
    }

}
