/*
 * A dialog for entering text, where the title and subtitle views act as buttons that are enabled
 * only while the field is non-empty. The title passes the trimmed text to onCompleted and
 * dismisses; the subtitle only dismisses.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import com.zalvevel.remotecontrol.tv.R
import app.databinding.EditBinding
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel

class DialogInstallRoku(
    val onCompleted: (String) -> Unit
) : BaseDialogFragment<EditBinding>(EditBinding::inflate) {

    private val viewModel by activityViewModels<RokuViewModel>()

    override fun getTheme(): Int = R.style.DefaultLoadingDialog

    override fun initListeners() {}

    override fun initViews() {}

    override fun initData() {}

    override fun initObservers() {

        // Runs on each edit. For example, typing "a" shows the clear button and enables both
        // actions, while deleting it hides the button and disables them.
        binding.inputField.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                val isEmpty = text.isNullOrEmpty()
                binding.clearButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
                binding.titleText.isEnabled = !isEmpty
                binding.subtitleText.isEnabled = !isEmpty
            }
        )

        binding.titleText.setOnClickListener {
            // Surrounding whitespace is removed, so "  x " is passed as "x".
            val baseUrl = binding.inputField.text?.trim().toString()
            onCompleted.invoke(baseUrl)
            dismissAllowingStateLoss()
        }

        binding.subtitleText.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.clearButton.setOnClickListener {
            // Setting empty text fires the watcher above, which hides this button and disables
            // both actions.
            binding.inputField.setText("")
        }

    }
}
