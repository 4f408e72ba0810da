/*
 * Reports the result of an image cast. Kind 0 wraps a downstream callback: on error it first shuts
 * the shared session connection, and on success it passes true on when a downstream callback
 * exists. Kind 1 drives the view model like the video path, but with the ImageRequest, a null flag
 * and 9 as the last argument to onCastFinished.
 */
package app.cast.session;

import android.util.Log;

import app.adapter3.TaggedHolder;
import app.bridge.PlayerAdapter;
import net.Connection;
import remote.IncomingRequest;

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;

public final class ImageCastCallback implements ResultCallback {
    public final int kind;
    public final PlayerAdapter request;
    public final Object callback;

    public ImageCastCallback(CastViewModel model, final ImageRequest request) {
        this.kind = 1;
        // The ImageRequest is stored in the PlayerAdapter-typed field, and the view-model path
        // casts it back to ImageRequest.
        this.request = request;
        this.callback = model;
    }

    public ImageCastCallback(final PlayerAdapter request, final ResultCallback resultCallback) {
        this.kind = 0;
        this.request = request;
        this.callback = resultCallback;
    }

    @Override
    public void onError(final Error paramError) {
        switch (this.kind) {
            case 0:
                // Close the open connection before reporting the error.
                final Channel sessionInfo = PlayerAdapter.sessionInfo;
                IncomingRequest connection = sessionInfo.connection;
                // A null or already closed connection skips both the post and the close, and the
                // error is still forwarded.
                if (connection != null && ((Connection) connection.socket).isOpen()) {
                    // The post comes before close, so it is issued while the connection is still
                    // open.
                    connection.post(new TaggedHolder(sessionInfo, 9));
                    connection.close();
                }
                ((ResultCallback) callback).onError(paramError);
                break;
            default:
                Log.e("CastViewModel::", "onError Image: " + paramError);
                ((SingleLiveEvent) ((CastViewModel) callback).errorEvent.getValue()).emit(paramError.message);
                CastViewModel.onCastFinished(((CastViewModel) callback), null, ((ImageRequest) request), false, null, 9);
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            default: {
                Log.e("CastViewModel::", "onSuccess: ");
                ((CastViewModel) this.callback).getLoadingState().set(false);
                ((CastViewModel) this.callback).getProgressState().set(false);
                ((CastViewModel) this.callback).castResult.emit(true);
                CastViewModel.onCastFinished(((CastViewModel) this.callback), null, ((ImageRequest) request), true, null, 9);
                break;
            }
            case 0: {
                final ResultCallback x = (ResultCallback) this.callback;
                // With a null downstream callback, success is dropped without notice.
                if (x != null) {
                    x.onSuccess(true);
                    break;
                }
                break;
            }
        }
    }

}
