/*
 * Handles clicks in the PIN entry dialog. Index 0 reads the typed code, checks it by the rules of
 * the selected device type and hands it to that type's view model, then starts a delayed action on
 * deviceViewModel; every branch but VIDAA also logs the entry. Each rejection shows a toast and
 * sets binding.isFocused back to false after it was set true on submit. Any other index closes the
 * dialog and shows the instruction sheet.
 */
package app.ui.dialog

import android.util.Log
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusPin
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetInstructionFire
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.publish

class PinSubmitClickListener(val inputDialog: InputCodeDialog, val index:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                inputDialog.binding.isFocused = true
                val pin = inputDialog.binding.edInputCode.text.toString()

                // isBlank also covers the empty case, so whitespace-only input is rejected too;
                // resetting isFocused lets the user try again.
                if (pin.isEmpty() || pin.isBlank()) {
                    Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_tv_code), Toast.LENGTH_SHORT).show()
                    inputDialog.binding.isFocused = false
                    return
                }

                // LG, VIDAA and VIZIO accept any non-blank text; the other device types check
                // length and characters below.
                when(inputDialog.args.device.typeDevices) {
                    TypeDevices.LG -> {
                        // Sends one newline-terminated JSON request using the current time in
                        // milliseconds as its id, a setPin pairing uri, and a payload holding the
                        // code under "pin".
                        inputDialog.lgViewModelHolder.value.send("{\"id\":\"${System.currentTimeMillis()}\",\"type\":\"request\",\"uri\":\"ssap://pairing/setPin\",\"payload\":{${"\"${"pin"}\": \"${pin}\""}} }\n")
                        AnalyticsLogger.logEnterCode(StatusPin.CONNECT, inputDialog.args.device)
                        // The delay is in milliseconds: 15000 in most branches and 10000 for
                        // VIDAA.
                        inputDialog.deviceViewModel.startDelayedAction(15000L)
                    }
                    TypeDevices.FIRE -> {
                        // Fire needs at least four digits: "123" fails the length check, and
                        // "12a4" passes it but fails the digit check.
                        if(pin.length<4) {
                            Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show()
                            inputDialog.binding.isFocused = false
                            return
                        }

                        val digitsRegex = Regex("^[0-9]+$")
                        if(!digitsRegex.matches(pin)) {
                            Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show()
                            inputDialog.binding.isFocused = false
                            return
                        }

                        inputDialog.fireViewModelHolder.value.pinVerify(inputDialog.args.device, pin)
                        AnalyticsLogger.logEnterCode(StatusPin.CONNECT, inputDialog.args.device)
                        inputDialog.deviceViewModel.startDelayedAction(15000L)
                    }
                    TypeDevices.ANDROID_TV -> {
                        // Android TV needs an even count of hex characters with no minimum beyond
                        // being non-blank: "A1" and "ab12" pass, "ABC" fails on length, "GG" fails
                        // the hex check.
                        if(pin.length%2 != 0) {
                            Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show()
                            inputDialog.binding.isFocused = false
                            return
                        }

                        val hexRegex = Regex("^[0-9A-Fa-f]+$")
                        if(!hexRegex.matches(pin)) {
                            Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show()
                            inputDialog.binding.isFocused = false
                            return
                        }

                        val viewModel = inputDialog.androidViewModelHolder.value
                        Log.d(AndroidViewModel::class.java.simpleName, "sendPinCode")
                        val server = viewModel.server
                        // The secret goes to whichever of the two pairing sessions exists; null
                        // sessions are skipped, and the delay and log still run.
                        server.pairingSession?.provideSecret(pin)
                        server.pairingSessionV1?.provideSecret(pin)
                        inputDialog.deviceViewModel.startDelayedAction(15000L)
                        AnalyticsLogger.logEnterCode(StatusPin.CONNECT, inputDialog.args.device)
                    }
                    TypeDevices.VIDAA -> {
                        val vidaaViewModel = inputDialog.connectViewModelHolder.value
                        // Publishes the code as "authNum" to the authentication-code topic under
                        // tvUiTopic; this branch logs no analytics event.
                        vidaaViewModel.publish("${vidaaViewModel.tvUiTopic}/actions/authenticationcode", "{\"authNum\":\"$pin\"}",false)
                        inputDialog.deviceViewModel.startDelayedAction(10000L)
                    }
                    TypeDevices.VIZIO -> {
                        // Unlike the other branches, the entry is logged before pairing starts.
                        AnalyticsLogger.logEnterCode(StatusPin.CONNECT, inputDialog.args.device)
                        inputDialog.vizioViewModelHolder.value.pairingPair(inputDialog.args.device, pin)
                        inputDialog.deviceViewModel.startDelayedAction(15000L)
                    }
                    else -> {
                        // Rejected when the length is odd or under four: "123" and "12345"
                        // both fail this check.
                        if(pin.length%2 != 0 || pin.length<4) {
                            Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show()
                            inputDialog.binding.isFocused = false
                            return
                        }

                        val hexRegex = Regex("^[0-9A-Fa-f]+$")
                        if(!hexRegex.matches(pin)) {
                            Toast.makeText(inputDialog.context, inputDialog.getString(R.string.enter_valid_pin), Toast.LENGTH_SHORT).show()
                            inputDialog.binding.isFocused = false
                            return
                        }

                        // Other device types pair through androidRemoteTv's two sessions, the same
                        // way the Android TV branch does.
                        val viewModel = inputDialog.otherConnectViewModelHolder.value
                        val remoteTv = viewModel.androidRemoteTv
                        remoteTv.pairingSession?.provideSecret(pin)
                        remoteTv.pairingSessionV1?.provideSecret(pin)
                        inputDialog.deviceViewModel.startDelayedAction(15000L)
                        AnalyticsLogger.logEnterCode(StatusPin.CONNECT, inputDialog.args.device)
                    }
                }

            }
            else -> {
                // Any other index dismisses the dialog and then shows the instruction sheet.
                inputDialog.dismiss()
                BottomSheetInstructionFire().show(inputDialog.requireActivity().supportFragmentManager, BottomSheetInstructionFire().tag)
            }
        }
    }
}
