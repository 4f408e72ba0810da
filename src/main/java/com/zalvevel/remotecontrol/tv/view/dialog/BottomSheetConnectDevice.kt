/*
 * Shows a bottom sheet that follows one TV connection attempt. It picks one of four
 * activity-scoped view models by the device type in the navigation args, observes that model's
 * connection state, and changes the center icon, animation and label to match. Error states
 * schedule a dismissal 300 ms later, and a connected state arriving in that window cancels it
 * through the shared cancelled flag. Every dismissal, whether from that timer or the right icon,
 * closes the sheet and then runs the optional callback.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.res.Resources
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.dialog.BottomSheetConnectDeviceArgs
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ContainerBinding2
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.elvilio.state.ConnectedState
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.ErrorControlState
import net.elvilio.state.NoClientState
import java.util.concurrent.atomic.AtomicBoolean

class BottomSheetConnectDevice(
    val callback: (() -> Unit)? = null
) : BaseBottomSheetDialog<ContainerBinding2>(ContainerBinding2::inflate) {

    /**
     * Loaded only when a Disconnected state arrives, so the other branches check isInitialized
     * before resetting it.
     */
    private lateinit var anim: Animation
    private val navArgs by navArgs<BottomSheetConnectDeviceArgs>()
    /**
     * activityViewModels returns the instances held by the hosting activity, so this sheet sees
     * the same connection state as the activity's other fragments.
     */
    private val samSungViewModel by activityViewModels<SamSungViewModel>()
    private val lgViewModel by activityViewModels<LgViewModel>()
    private val rokuViewModel by activityViewModels<RokuViewModel>()
    private val otherViewModel by activityViewModels<OtherViewModel>()
    /**
     * Set true on connect and false on error, then read by the delayed dismissal to decide whether
     * to close the sheet.
     */
    private val cancelled = AtomicBoolean(false)

    override fun initViews() {
        // Uses the system display height, so the sheet's content is at least one full screen tall.
        binding.containerLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun listenLiveData() {
        // Branches on the enum name string; any name other than the three listed falls through to
        // otherViewModel.
        when (navArgs.typeDevices.name) {
            "SAMSUNG" -> {
                // Observing with viewLifecycleOwner removes the observer when the sheet's view is
                // destroyed.
                samSungViewModel.stateConnectTV.observe(viewLifecycleOwner) {
                    setStateConnect(it)
                }
            }
            "LG" -> {
                lgViewModel.stateConnectTV.observe(viewLifecycleOwner) {
                    setStateConnect(it)
                }
            }
            "ROKU" -> {
                rokuViewModel.stateConnectTV.observe(viewLifecycleOwner) {
                    setStateConnect(it)
                }
            }
            else -> {
                otherViewModel.stateConnectTV.observe(viewLifecycleOwner) {
                    setStateConnect(it)
                }
            }
        }
    }

    private fun setStateConnect(tv: StateConnectTV) {
        Log.e("TAG:::", "Connect: ${tv}")
        when (tv) {
            DisconnectedState -> {
                // Each Disconnected state loads a new animation and replaces the previous
                // reference.
                anim = AnimationUtils.loadAnimation(context, R.anim.loading_animation)
                binding.centerIcon.setImageResource(R.drawable.ic_green_loading)
                anim.start()
                binding.centerIcon.startAnimation(anim)
                binding.labelView.text = getString(R.string.content_connecting)
            }
            // Compared with equals against ConnectedState(null), so only a value equal to that one
            // reaches this branch.
            ConnectedState(null) -> {
                cancelled.set(true)
                if (::anim.isInitialized) {
                    anim.reset()
                    binding.centerIcon.animation = null
                }
                binding.centerIcon.setImageResource(R.drawable.ic_connected)
                binding.labelView.text = getString(R.string.content_connected_state)
            }
            is ErrorConnectState, is ErrorControlState, is NoClientState -> {
                cancelled.set(false)
                // Guard for an error that arrives before any Disconnected state has created the
                // animation.
                if (::anim.isInitialized) {
                    anim.reset()
                    binding.centerIcon.animation = null
                }
                binding.centerIcon.setImageResource(R.drawable.ic_failed)
                binding.labelView.text = getString(R.string.content_connect_failed)
                // Dismiss after a short delay unless a connection succeeded meanwhile.
                lifecycleScope.launch(Dispatchers.Main) {
                    val mutex = Mutex()
                    mutex.withLock {
                        delay(300L)
                        // For example, an error followed by ConnectedState(null) within 300 ms
                        // sets cancelled to true, and the sheet stays open on the connected
                        // screen.
                        if (!cancelled.get()) {
                            onDismissed()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun initBackPress() {
        binding.rightIcon.setOnClickListener {
            onDismissed()
        }
    }

    /**
     * Closes the sheet first, then runs the callback when one was supplied.
     */
    fun onDismissed() {
        dismiss()
        callback?.invoke()
    }

    override fun initObservers() {
        listenLiveData()
    }

    override fun initAdapters() {
    }

    override fun initListeners() {

    }
}
