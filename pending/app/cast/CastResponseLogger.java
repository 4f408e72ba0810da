/*
 * Logs the outcome of a cast command under the view model's tag and changes no state.
 */
package app.cast;

import android.util.Log;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;

public final class CastResponseLogger implements ResponseListener {

    public final CastViewModel viewModel;

    public CastResponseLogger(final CastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(final ServiceCommandError error) {
        Log.d(viewModel.tag, "onError:" + error);
    }

    @Override
    public final void onSuccess(Object target) {
        Log.d(viewModel.tag, "onSuccess");
    }
}
