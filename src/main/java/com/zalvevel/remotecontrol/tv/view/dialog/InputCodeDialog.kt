/*
 * Shows a full-screen dialog where the user types the pairing code a TV displays, for the device
 * passed in the navigation args. Setup focuses the field and raises the keyboard. A text watcher
 * keeps the binding's hasText flag current and clears hasError. LG and Fire connection states are
 * observed: success clears the error, and a wrong code shows a toast and empties the field. The
 * action button submits through PinSubmitClickListener, the subtitle closes the pairing socket and
 * leaves, and destruction disconnects the LG view model.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.analytics.AnalyticsLogger
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zalvevel.remotecontrol.tv.R
import app.databinding.InputDialogBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusPin
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherConnectViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.publish
import kotlinx.coroutines.launch
import net.elvilio.state.ConnectedState
import net.elvilio.state.PairCodeErrorState
import android.widget.Toast
import app.ui.dialog.PinSubmitClickListener
import androidx.core.widget.doAfterTextChanged

class InputCodeDialog : BaseDialogFragment<InputDialogBinding>(InputDialogBinding::inflate) {
    private var cancelable = false
    // Set by SearchTextWatcher (owner 0) once the first character is typed.
    var hasStartedTyping = false

    private val lgViewModel: LgViewModel by activityViewModels()
    private val fireViewModel: FireViewModel by activityViewModels()
    private val androidViewModel: AndroidViewModel by activityViewModels()
    private val vizioViewModel: VizioViewModel by activityViewModels()
    private val connectViewModel: VidaaViewModel by activityViewModels()

    private val otherConnectViewModel: OtherConnectViewModel by activityViewModels()
    val deviceViewModel: DeviceViewModel by activityViewModels()
    /**
     * Built lazily because it needs requireContext(), which only works once the fragment is
     * attached.
     */
    private val successDialog by lazy { DialogSuccess(requireContext()) }

    override fun getTheme() = R.style.FullScreenDialgTheme

    val args by navArgs<InputCodeDialogArgs>()
    override fun initListeners() {
        // Back and outside taps do not close the dialog; only the title and subtitle handlers call
        // dismiss().
        isCancelable = false
    }

    override fun onDestroy() {
        lgViewModel.disconnect()
        successDialog.dismiss()
        super.onDestroy()
    }

    override fun initViews() {
        binding.apply {
            // Only Fire devices get the focused layout variant; every other type binds false.
            isFocused = args.device.typeDevices == TypeDevices.FIRE
        }
        AnalyticsLogger.logEnterCode(StatusPin.SHOW, args.device)
        val edInputCode = binding.edInputCode
        // Posting defers the request to the view's message queue, so focus and the soft keyboard
        // are requested once the field is attached rather than during setup.
        edInputCode.post {
            edInputCode.requestFocus()
            val imm = edInputCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edInputCode, 0)
        }
        if (args.device.typeDevices == TypeDevices.FIRE) {
            // Fire is the one type where a tap outside may cancel the dialog.
            dialog?.setCanceledOnTouchOutside(true)
        }

    }

    override fun initObservers() {
        // The field is cleared before the watcher is attached, so this reset does not trigger
        // afterTextChanged.
        binding.edInputCode.setText("")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.hasError = false
                binding.setHasText(!s.isNullOrEmpty())
            }
        }
        binding.edInputCode.addTextChangedListener(watcher)

        // Observing with viewLifecycleOwner removes these observers when the dialog's view is
        // destroyed. Each branch matches only states equal to the value built with null, and any
        // other state is ignored.
        lgViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            when (it) {
                ConnectedState(null) -> {
                    // Only the LG path shows the success dialog; the Fire branch below just clears
                    // the error.
                    successDialog.show()
                    updateLoadingState(true)
                }
                PairCodeErrorState(null) -> {
                    Toast.makeText(requireContext(), getString(R.string.incorrect_pairing_code), Toast.LENGTH_SHORT).show()
                    updateLoadingState(false)
                }
            }
        }
        fireViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            when (it) {
                ConnectedState(null) -> {
                    updateLoadingState(true)
                }
                PairCodeErrorState(null) -> {
                    Toast.makeText(requireContext(), getString(R.string.incorrect_pairing_code), Toast.LENGTH_SHORT).show()
                    updateLoadingState(false)
                }
            }
        }
    }


    override fun initData() {
        binding.titleText.setOnClickListener {
            // Leaves without closing any socket, unlike the subtitle handler below.
            dismiss()
        }

        // Closes the socket opened for pairing before leaving the dialog.
        binding.subtitleText.setOnClickListener {
            // Android TV pairing uses the socket held by androidViewModel.server; every other type
            // closes the one in otherConnectViewModel.
            when (args.device.typeDevices) {
                TypeDevices.ANDROID_TV -> {
                    lifecycleScope.launch {
                        androidViewModel.server.closeSocket()
                    }
                }

                else -> {
                    lifecycleScope.launch {
                        otherConnectViewModel.androidRemoteTv.closeSocket()
                    }
                }
            }
            dismiss()
        }

        binding.actionText.setOnClickListener {
            val otpCode = binding.edInputCode.text.toString()
            lifecycleScope.launch {
                when (args.device.typeDevices) {
                    TypeDevices.VIZIO -> {
                        // Each brand takes the typed code differently. For example, Vizio passes
                        // it with the device, while the fallback branch reconnects without using
                        // the code at all.
                        vizioViewModel.pairingPair(args.device, otpCode)
                    }
                    TypeDevices.LG -> {
                        // The request id is the current time in milliseconds, and the typed code
                        // goes straight into the payload's pin field.
                        lgViewModel.send("{\"id\":\"${System.currentTimeMillis()}\",\"type\":\"request\",\"uri\":\"ssap://pairing/setPin\",\"payload\":{\"pin\": \"$otpCode\"} }\n", true)
                    }
                    TypeDevices.FIRE -> {
                        fireViewModel.pinVerify(args.device, otpCode)
                    }
                    TypeDevices.ANDROID_TV -> {
                        // If no pairing session exists, the safe call drops the code and nothing
                        // is sent.
                        androidViewModel.server.pairingSession?.provideSecret(otpCode)
                    }
                    TypeDevices.VIDAA -> {
                        // The TV checks the code it shows and answers on the authenticationcode topic.
                        connectViewModel.publish("${connectViewModel.tvUiTopic}/actions/authenticationcode", "{\"authNum\":\"$otpCode\"}", false)
                    }

                    else -> {
                        otherConnectViewModel.connect(args.device, false, null)
                    }
                }

            }
            // Logged and the keyboard hidden right after the launch, without waiting for the brand
            // call to return.
            AnalyticsLogger.logEnterCode(StatusPin.SUBMIT, args.device)
            binding.root.let {
                val imm =
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                                InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        // The code goes to the TV through PinSubmitClickListener (LG: ssap://pairing/setPin on the
        // SSAP socket), which replaces the listener above.
        binding.actionText.setOnClickListener(PinSubmitClickListener(this, 0))
    }

    // A failed attempt clears the entered code and shows the error state.
    private fun updateLoadingState(status: Boolean) {
        // The text is cleared before hasError is set. Clearing fires the watcher, which resets
        // hasError to false, so the reverse order would hide the error at once.
        if (!status) {
            binding.edInputCode.setText("")
            binding.hasError = true
        } else binding.hasError = false
    }

    // The view models PinSubmitClickListener sends the code through, one per brand
    val lgViewModelHolder: Lazy<LgViewModel> = activityViewModels()
    /**
     * Like the delegated properties above, each holder resolves to the activity's single instance
     * of that view-model class, so both paths share the same connection state.
     */
    val fireViewModelHolder: Lazy<FireViewModel> = activityViewModels()
    val androidViewModelHolder: Lazy<AndroidViewModel> = activityViewModels()
    val vizioViewModelHolder: Lazy<VizioViewModel> = activityViewModels()
    val connectViewModelHolder: Lazy<VidaaViewModel> = activityViewModels()
    val otherConnectViewModelHolder: Lazy<OtherConnectViewModel> = activityViewModels()
}
