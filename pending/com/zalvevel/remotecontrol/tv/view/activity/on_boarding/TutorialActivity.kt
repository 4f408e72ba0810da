package com.zalvevel.remotecontrol.tv.view.activity.on_boarding

import com.zalvevel.remotecontrol.tv.databinding.ActivityTutorialBinding
import ui.BaseActivity

/**
 * Every hook is empty, so this screen only shows its inflated layout.
 */
class TutorialActivity: BaseActivity<ActivityTutorialBinding>(ActivityTutorialBinding::inflate, 0){
    override fun initData() {
    }

    override fun initViews() {
    }

    override fun listenLiveData() {

    }

    override fun initEvents() {
    }
}
