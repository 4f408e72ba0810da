/*
 * Shows a keyboard dialog for Samsung TVs and hands its editor actions to
 * SamsungKeyboardEditorListener, which receives the dialog itself. The private keyboardShown flag
 * is bound to the view's visible state. setKeyboardVisible shows or hides the soft keyboard for
 * the input field.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import app.ui.dialog.SamsungKeyboardEditorListener
import app.databinding.VisibleStateBinding
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel

class DialogKeyBoardSamSung : BaseDialogFragment<VisibleStateBinding>(VisibleStateBinding::inflate) {
    val samSungViewModel: SamSungViewModel by activityViewModels()
    /**
     * Starts as true, so the bound view is visible from the first bind. Only this class can change
     * it, since it is private.
     */
    private val keyboardShown = ObservableBoolean(true)
    override fun getTheme(): Int = 2132082734
    override fun initListeners() {
        binding.visibleState = keyboardShown
        // Runs during listener setup, so the binding and context must already exist.
        setKeyboardVisible(true)
    }

    override fun initViews() {
        binding.searchInput.requestFocus()
        applyStatusBarMargin(binding.ivClose)
    }

    override fun initData() = Unit

    override fun initObservers() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.searchInput.setOnEditorActionListener(SamsungKeyboardEditorListener(this@DialogKeyBoardSamSung))

    }
    /**
     * Showing targets the search field with SHOW_IMPLICIT, while hiding uses the root view's
     * window token. It needs the binding, so it only works once the view exists.
     */
    fun setKeyboardVisible(visible: Boolean) {
        val imm = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (visible) {
            imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }
}
