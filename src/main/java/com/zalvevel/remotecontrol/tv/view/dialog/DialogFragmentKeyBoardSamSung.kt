/*
 * A transparent dialog with a text field whose binding BaseDialogFragment inflates from
 * SearchBarBinding4. This class fills in the base class's init hooks to bind the keyboard flag,
 * offset the clear button by the status bar, and wire the click handlers.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ObservableBoolean
import com.zalvevel.remotecontrol.tv.R
import app.databinding.SearchBarBinding4

class DialogFragmentKeyBoardSamSung(
    val onResult: (String) -> Unit
) : BaseDialogFragment<SearchBarBinding4>(SearchBarBinding4::inflate) {

    /**
     * Starts true; bound as the layout's keyboard flag. The close button hands the typed text to onResult.
     */
    val keyboardShown = ObservableBoolean(true)

    override fun getTheme(): Int = R.style.TransparentDialogTheme

    override fun initListeners() {
        binding.keyboard = keyboardShown
    }

    override fun initViews() {
        applyStatusBarMargin(binding.clearButton)
    }

    override fun initData() {

    }

    override fun initObservers() {
        binding.clearButton.setOnClickListener {
            // The text is read at click time, so an empty field hands onResult an empty string.
            onResult.invoke(binding.searchInput.text.toString())
            dismissAllowingStateLoss()
        }

        // Asks the view's insets controller to show the soft keyboard; if there is no controller,
        // the call is skipped.
        binding.hintText.setOnClickListener { ViewCompat.getWindowInsetsController(it)?.show(WindowInsetsCompat.Type.ime()) }

    }

}
