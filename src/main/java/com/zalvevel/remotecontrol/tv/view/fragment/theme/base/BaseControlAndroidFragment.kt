/*
 * Base fragment that sends every remote action (key press, app launch, keyboard dialog) through
 * runWhenDeviceReady. That method vibrates, loads the stored device from the activity-scoped view
 * model and hands the action to handleDeviceClick as a callback. The long-press job and flag, the
 * lazy touch coordinates and the touch counter are fields shared with the helper action classes in
 * this package, which change them directly. onPause stops any running long-press repeat.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import app.analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.kunal52.remote.Remotemessage.RemoteDirection
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardAndroid
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import prefs.AppPreferences

/**
 * Implementation of [BaseFragment] that contains basic Android controls
 * */
abstract class BaseControlAndroidFragment<Binding : ViewDataBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) :
    BaseFragment<Binding>(inflate) {

    /**
     * Scoped to the activity, so every fragment of the same activity shares this view model
     * instance.
     */
    internal val viewModel: AndroidViewModel by activityViewModels()

    /**
     * Set by CircleButtonLongPressAction: the job runs the repeat loop, and the flag is the loop's
     * stop condition.
     */
    internal var longPressJob: Job? = null
    internal var longPressActive = false

    /**
     * Lazy, so no Coord is created until a touch first reads it through value.
     */
    internal val firstCoords = lazy { Coord() }
    internal val lastCoords = lazy { Coord() }
    private val keyBoardDialog = DialogKeyBoardAndroid()
    internal var touchCounter = 0

    /**
     * Launched in lifecycleScope, so the vibrate, the database query and the action are cancelled
     * along with the fragment's lifecycle; each call starts a new coroutine and queries again.
     */
    fun runWhenDeviceReady(action: () -> Unit) {
        lifecycleScope.launch {
            vibrate()
            val device = viewModel.queryDatabase()
            handleDeviceClick(device, true) {
                action()
            }
        }
    }

    internal fun openApp(linkApp: String, isTrialShow: Boolean) {
        runWhenDeviceReady {
            viewModel.openApp(linkApp, isTrialShow)
        }
    }

    /**
     * Defaults send a single short press with repeat on; the circle pad callers pass repeat false
     * and longPress true instead.
     */
    fun sendKey(
        keyCode: RemoteKeyCode,
        repeat: Boolean = true,
        longPress: Boolean = false,
        direction: RemoteDirection = RemoteDirection.SHORT
    ) {
        runWhenDeviceReady {
            viewModel.sendControl(keyCode, repeat, longPress, direction)
        }
    }

    /** The control pad binding (AndroidControlBinding) sends its keys under this name. */
    fun handle(keyCode: RemoteKeyCode, repeat: Boolean, longPress: Boolean, direction: RemoteDirection) =
        sendKey(keyCode, repeat, longPress, direction)

    /**
     * The dialog opens only when checkPurchase returns true; each call logs a tap and shows a new
     * dialog instance tagged with its class simple name.
     */
    fun showKeyBoardAndroid() {
        runWhenDeviceReady {
            if (viewModel.checkPurchase()) {
                AnalyticsLogger.logTapRemote(AppPreferences.get<Any?>("device") as Device?, "keyboard")
                DialogKeyBoardAndroid().show(
                    childFragmentManager,
                    DialogKeyBoardAndroid::class.simpleName.toString()
                )
            }
        }
    }

    /**
     * Cancelling the job and clearing the flag stops a held D-pad key from repeating while the
     * fragment is paused.
     */
    override fun onPause() {
        longPressJob?.cancel()
        longPressActive = false
        super.onPause()
    }
}
