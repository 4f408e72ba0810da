/*
 * Shows a keyboard dialog for Fire devices and passes every raw text change of the field to
 * FireViewModel.dispatcher, along with its start, before and count values. How the edit reaches
 * the device is left to the view model. The warning banner is bound to the view model's flag, and
 * the soft keyboard is requested when the views are set up.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import app.databinding.VisibleStateBinding
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel

class DialogKeyboardFire2: BaseDialogFragment<VisibleStateBinding>(VisibleStateBinding::inflate) {

    override fun getTheme(): Int = 2132082734

    private val fireViewModel: FireViewModel by activityViewModels()

    override fun initListeners() {
        binding.visibleState = fireViewModel.isShowWarningKeyBoard
    }


    override fun initViews() {
        // Close button
        applyStatusBarMargin(binding.ivClose)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        //Open keyboard
        imm?.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun initData()  = Unit

    override fun initObservers() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.searchInput.addTextChangedListener(onTextChanged = { editable, start, before, count ->

            fireViewModel.dispatcher(editable, start, before, count)
        })
        // Always returns true, so the editor action is consumed and the dialog stays open.
        binding.searchInput.setOnEditorActionListener { _, _, _ -> true }
    }
}
