/*
 * Feedback screen on InputFieldBinding. The send button starts disabled, and the toolbar, text
 * field and send button each get a listener whose number selects its behaviour.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.databinding.InputFieldBinding
import listener2.RatingClickListener
import base.BaseActivity
import app.ui.dialog.SearchTextWatcher

class RatingFeedBackActivity : BaseActivity<InputFieldBinding>(InputFieldBinding::inflate, 0) {

    override fun initData() {}

    override fun initViews() {
        marginStatusBar(binding.toolbarLayout.root)
        marginNavigationBar(binding.btnSend)
        binding.isEnabled = false
    }

    override fun listenLiveData() {}

    override fun initEvents() {
        // The toolbar uses mode 0 and the send button uses mode 1 of the same listener class.
        binding.toolbarLayout.root.setOnClickListener(RatingClickListener(this, INITIAL_VALUE))
        binding.etFeedBack.addTextChangedListener(SearchTextWatcher(this, 12))
        binding.btnSend.setOnClickListener(RatingClickListener(this, 1))
    }
    companion object {
        const val INITIAL_VALUE = 0
    }
}
