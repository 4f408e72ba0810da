package com.zalvevel.remotecontrol.tv.view.dialog

import androidx.databinding.ObservableBoolean
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.FragmentKeyBroadBinding

class DialogFragmentKeyBoardSamSung(
    val onResult: (Boolean) -> Unit
) : BaseDialogFragment<FragmentKeyBroadBinding>(FragmentKeyBroadBinding::inflate) {

    /**
     * Starts true, and its value when the close button is tapped is what onResult receives.
     */
    val keyboardShown = ObservableBoolean(true)

    override fun getDialogTheme(): Int = R.style.TransparentDialogTheme

    override fun initListeners() {
        binding.keyboard = keyboardShown
    }

    override fun initViews() {
        applyStatusBarMargin(binding.ivClose)
    }

    override fun initData() {

    }

    override fun initObservers() {
        binding.ivClose.setOnClickListener {
            // The result is reported before the dialog is dismissed.
            onResult.invoke(keyboardShown.get())
            dismissSafely()
        }

        binding.hintText.setOnClickListener { it.showSoftKeyboard() }

    }

}
