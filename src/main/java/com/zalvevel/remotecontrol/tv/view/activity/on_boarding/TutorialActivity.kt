/*
 * Passes SimpleViewBinding to BaseActivity and leaves all four setup hooks empty, adding no
 * behaviour of its own.
 */
package com.zalvevel.remotecontrol.tv.view.activity.on_boarding

import app.databinding.SimpleViewBinding
import base.BaseActivity

class TutorialActivity: BaseActivity<SimpleViewBinding>(SimpleViewBinding::inflate, 0){
    override fun initData() {
    }

    override fun initViews() {
    }

    override fun listenLiveData() {

    }

    override fun initEvents() {
    }
}
