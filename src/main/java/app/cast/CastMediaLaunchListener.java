/*
 * Handles the result of launching media on the connected cast device. Both outcomes pass to
 * CastViewModel.onCastResult with the chosen type and reset flag. On success it also posts true to
 * castSuccess and clears the loading flag. On error only the log and the result call run.
 */
package app.cast;

import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast;

public final class CastMediaLaunchListener implements MediaPlayer.LaunchListener {

    public final CastViewModel viewModel;
    public final TypeCast type;
    /**
     * This value is passed unchanged to onCastResult in both outcomes.
     */
    public final Boolean resetOnSuccess;
    /**
     * Used only in the success log line.
     */
    public final String title;

    public CastMediaLaunchListener(final CastViewModel viewModel, final TypeCast type, final Boolean resetOnSuccess, String title) {
        this.viewModel = viewModel;
        this.type = type;
        this.resetOnSuccess = resetOnSuccess;
        this.title = title;
    }

    @Override
    public final void onError(final ServiceCommandError error) {
        Log.d(viewModel.getTAG(), "onError:castMediaAndroid:" + error);
        // The flag passed as false marks failure. Loading and castSuccess are left for
        // onCastResult to handle.
        CastViewModel.onCastResult(viewModel, type, null, false, resetOnSuccess, 2);
    }

    @Override
    public final void onSuccess(final Object data) {
        MediaPlayer.MediaLaunchObject mediaLaunchObject = (MediaPlayer.MediaLaunchObject) data;

        String tag = viewModel.getTAG();
        String content = type.getContent();
        ConnectableDevice connectableDevice = viewModel.getConnectedDevice();
        // The service id is read only for logging, and a missing device logs null.
        String serviceId = connectableDevice != null ? connectableDevice.getServiceId() : null;
        Log.d(tag, "onSuccess:castMediaAndroid: " + content + " ::: " + title + " :: " + serviceId);
        CastViewModel.onCastResult(viewModel, type, null, true, resetOnSuccess, 2);
        // These updates run after onCastResult, so observers of castSuccess see the result already
        // handled.
        viewModel.getCastSuccess().postValue(true);
        viewModel.getShowLoading().set(false);
    }
}
