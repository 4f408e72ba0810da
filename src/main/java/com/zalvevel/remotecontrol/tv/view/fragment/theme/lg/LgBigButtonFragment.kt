/*
 * Binds the keys of an LG remote layout to BigButtonClickListener objects that each carry this
 * fragment and an index, and gives the controlLG view an LgBigButtonListener so its own touches
 * come back to this fragment. Of the init hooks, only initData2 and listener do any work here. On
 * each resume, isConnected is set to the inverse of the stored is_purchase flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import clicklisteners.BigButtonClickListener
import app.databinding.LgRemoteBindingBase
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlLGFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.LgBigButtonListener
import prefs.AppPreferences
import ui.adapter.IndexedClickListener

class LgBigButtonFragment :
    BaseControlLGFragment<LgRemoteBindingBase>(LgRemoteBindingBase::inflate) {

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() to release bitmaps held by the controlLG view, so binding
        // is still read at this point.
        binding.controlLG.recycleBitmaps()
    }

    override fun onResume() {
        super.onResume()
        // This is recomputed on every resume, so a change to the stored flag made while the
        // fragment was paused shows up. A missing is_purchase value reads as false, which makes
        // isConnected true.
        binding.isConnected = !AppPreferences.get(false, "is_purchase")
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun initData2() {
        // Gives the layout's bindings the shared lgViewModel to read from.
        binding.lgViewModel = lgViewModel
    }

    override fun initObservers() {

    }

    override fun listener() {
        // The index passed to each click listener selects the action it runs.
        binding.powerButton.setOnClickListener(BigButtonClickListener(this, 0))
        binding.volumeDownButton.setOnClickListener(
            BigButtonClickListener(
                this,
                2
            )
        )
        binding.volumeUpButton.setOnClickListener(BigButtonClickListener(this, 3))
        binding.channelUpButton.setOnClickListener(
            BigButtonClickListener(
                this,
                4
            )
        )
        binding.muteButton.setOnClickListener(BigButtonClickListener(this, 5))
        binding.channelDownButton.setOnClickListener(
            BigButtonClickListener(
                this,
                6
            )
        )
        // The menu view takes the index-only IndexedClickListener, which is not given this
        // fragment, unlike the big-button listeners around it.
        binding.menuView.setOnClickListener(IndexedClickListener(1))
        binding.controlLG.controlListener = LgBigButtonListener(this)
        binding.remoteBinding.primaryButton.setOnClickListener(BigButtonClickListener(this, 7))
        binding.remoteBinding.secondaryButton.setOnClickListener(BigButtonClickListener(this, 8))
        binding.remoteBinding.tertiaryButton.setOnClickListener(BigButtonClickListener(this, 9))
        binding.remoteBinding.quaternaryButton.setOnClickListener(BigButtonClickListener(this, 1))
    }
}
