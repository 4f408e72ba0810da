/*
 * Shows a privacy policy or a terms-of-service page, picked by the "type" string extra on the
 * launching intent. `initData` binds `settingsViewModel` to the layout, then reads the extra. A
 * matching value sets the subtitle at once and fills the body from `settingsViewModel.getText`
 * inside a coroutine. When the extra is missing, it shows a "not found" dialog and leaves both
 * text views as inflated.
 */
package com.zalvevel.remotecontrol.tv.view.activity.setting

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.click.ViewClickListener
import com.zalvevel.remotecontrol.tv.R
import app.databinding.SettingsItemBindingBase
import com.zalvevel.remotecontrol.tv.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.MessageDialog
import base.BaseActivity

class PolicyAndTermActivity :
    BaseActivity<SettingsItemBindingBase>(SettingsItemBindingBase::inflate, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val settingsViewModel: SettingsViewModel by viewModels()

    override fun listenLiveData() {

    }

    override fun initViews() {
        marginStatusBar(binding.ivBack)
    }

    override fun initEvents() {
        binding.ivBack.setOnClickListener(ViewClickListener(this, 1))
    }

    override fun initData() {
        binding.viewModel = settingsViewModel

        // Only "Policy" and "Term" have branches, so any other value passes through the `when` and
        // leaves both text views unchanged.
        val type: String? = intent.getStringExtra("type")

        // `binding.viewModel` is already set here, so a missing extra still leaves the view model
        // bound before the early return.
        if (type == null) {
            MessageDialog(getString(R.string.txt_title_remote_not_found), this).show()
            return
        }

        when (type) {
            "Policy" -> {
                binding.subtitleView.text = getString(R.string.txt_privacy_policy)

                // The subtitle is set before this coroutine runs, so it shows first. Running in
                // `lifecycleScope` cancels the lookup if the activity is destroyed, and
                // `Dispatchers.Main` keeps the `titleView` write on the UI thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.apply {
                        titleView.text = settingsViewModel.getText(PolicyAndTerm.Policy)
                    }
                }
            }

            "Term" -> {
                binding.subtitleView.text = getString(R.string.txt_term_service)

                lifecycleScope.launch(Dispatchers.Main) {
                    binding.apply {
                        titleView.text = settingsViewModel.getText(PolicyAndTerm.Term)
                    }
                }
            }
        }
    }
}
