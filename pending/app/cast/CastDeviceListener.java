/*
 * Receives connection events for one cast device and reports them to the log under the view
 * model's tag. Only onDeviceReady changes shared state, by storing the ready device on the view
 * model. The other callbacks only log.
 */
package app.cast;

import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;

import java.util.List;

/**
 * The listener holds no state of its own; all output goes through the view model it was built
 * with.
 */
public final class CastDeviceListener implements ConnectableDeviceListener {

    public final CastViewModel viewModel;

    public CastDeviceListener(final CastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCapabilityUpdated(final ConnectableDevice connectableDevice, final List added, final List removed) {
        Log.d(viewModel.tag, "onCapabilityUpdated");
    }

    @Override
    public final void onConnectionFailed(final ConnectableDevice connectableDevice, final ServiceCommandError error) {
        Log.d(viewModel.tag, "onConnectionFailed:" + error);
    }

    @Override
    public final void onDeviceDisconnected(final ConnectableDevice connectableDevice) {
        Log.d(viewModel.tag, "onDeviceDisconnected:" + connectableDevice);
    }

    @Override
    public final void onDeviceReady(final ConnectableDevice connectableDevice) {
        String str = viewModel.tag;
        // The capability list is read only for the log line; a null device gives a null list.
        List capabilities = connectableDevice != null ? connectableDevice.getCapabilities() : null;

        Log.d(str, "onDeviceReady:isConnected=" + connectableDevice + " :: " + capabilities);

        CastViewModel castViewModel = viewModel;
        // This is the only callback that writes connectedDevice. Disconnect and failure events
        // only log, so the last ready device stays stored after them.
        castViewModel.connectedDevice = connectableDevice;
    }

    @Override
    public final void onPairingRequired(final ConnectableDevice connectableDevice, final DeviceService service, final DeviceService.PairingType pairingType) {
        Log.d(viewModel.tag, "onPairingRequired");
    }
}
