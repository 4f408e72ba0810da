package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import androidx.core.widget.addTextChangedListener
import app.databinding.InputFieldBinding
import com.zalvevel.remotecontrol.tv.view.dialog.BaseDialogFragment

class RatingFeedBackFragment(private val action: () -> Unit = {}) : BaseDialogFragment<InputFieldBinding>(InputFieldBinding::inflate) {
    override fun initListeners() {}

    override fun initViews() {
        binding.setEnabled(false)
    }

    override fun initData() {}

    override fun initObservers() {
        binding.toolbarLayout.imgBack.setOnClickListener { dismissAllowingStateLoss() }
        binding.etFeedBack.addTextChangedListener {
            // Blank or whitespace-only text keeps Send disabled.
            binding.btnSend.isEnabled = it.isNullOrBlank().not()
        }

        binding.btnSend.setOnClickListener {
            // The caller's action runs, and the dialog closes after it. Dismissing allowing state
            // loss avoids failing once state is saved. (The feedback layout of this version has no
            // banner container, so no banner is loaded first.)
            run {
                action()
                dismissAllowingStateLoss()
            }

        }
    }
}
