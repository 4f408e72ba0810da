/*
 * Shows an input dialog whose search field sends text to an Android TV through the activity-scoped
 * AndroidViewModel. On resume it reconnects if the saved device is an Android TV and the view
 * model's server has no remote session. After that, each text change sends the field's whole
 * current text, but only while a session exists. The search action closes the dialog after a wait,
 * and the close icon closes it at once.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.InputBarBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.model.device.Device
import prefs.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogKeyBoardAndroid : BaseDialogFragment<InputBarBinding>(InputBarBinding::inflate) {
    private val androidViewModel: AndroidViewModel by activityViewModels()
    private val vizioKeyBoardViewModel: VizioViewModel by activityViewModels()

    override fun getTheme(): Int = 2132082734

    override fun initListeners() = Unit
    override fun onResume() {
        super.onResume()
        val typeDevices = AppPreferences.get<Device?>("device")?.typeDevices
        // Both conditions must hold to reconnect. If no device is stored, typeDevices is null and
        // this is skipped, and the text listener then sends nothing until a session appears.
        if (typeDevices == TypeDevices.ANDROID_TV && androidViewModel.server.remoteSession == null) {
            androidViewModel.updateStateAndConnect()
        }
    }

    override fun initViews() {
        // Close button
        applyStatusBarMargin(binding.ivClose)
        binding.searchEdit.requestFocus()
    }

    override fun initData() = Unit

    override fun initObservers() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.searchEdit.addTextChangedListener { text ->
            if (androidViewModel.server.remoteSession != null) {
                // Sends the entire field content each time, not just the change, so typing "ab"
                // sends "a" and then "ab".
                androidViewModel.sendText(text.toString())
            }
        }
        binding.searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lifecycleScope.launch {
                        // Waits 1800 ms before closing the dialog. Returning true just below marks
                        // the action as handled.
                        delay(1800)
                        dismiss()
                    }
                    return true
                }
                return false
            }
        })
    }
}
