/*
 * Hosts the main remote screen. initViews gives the layout binding the view model and this
 * fragment, and attaches a pager that the user cannot swipe. initAdapters gives each button its
 * own listener, built from this fragment and an index. The listener, observer and data hooks are
 * left empty.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.sony

import brinolin.VolumeAdListener
import brinolin.ChannelAdListener
import app.databinding.SonyControlBindingBase
import com.zalvevel.remotecontrol.tv.view.adapter.sony.SonyPagerAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import control.ControlClickListener
import callback.PageChangeCallback as PagerCallbacks
import ui.adapter.IndexedClickListener

class MainSonyFragment :
    BaseControlAndroidFragment<SonyControlBindingBase>(
        SonyControlBindingBase::inflate,
    ) {
    /**
     * Built on first access and tied to this fragment's child manager and lifecycle.
     */
    private val pagerSonyAdapter by lazy {
        SonyPagerAdapter(childFragmentManager, lifecycle)
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
        binding.run {
            // The page callback gets this fragment and 8.
            pager.registerOnPageChangeCallback(PagerCallbacks(this@MainSonyFragment, 8))

            badgeFirst.root.setOnClickListener(ControlClickListener(this@MainSonyFragment, 0))
            badgeThird.root.setOnClickListener(ControlClickListener(this@MainSonyFragment, 1))
            badgeSecond.root.setOnClickListener(ControlClickListener(this@MainSonyFragment, 2))

            circleButtonThree.setOnClickListener(ControlClickListener(this@MainSonyFragment, 3))
            // imageView (0) and circleButtonOne (1) both open the voice sheet. circleButtonTwo (2)
            // opens the keyboard.
            imageView.setOnClickListener(MainSonyClickListener(this@MainSonyFragment, 0))
            circleButtonOne.setOnClickListener(MainSonyClickListener(this@MainSonyFragment, 1))
            circleButtonTwo.setOnClickListener(MainSonyClickListener(this@MainSonyFragment, 2))

            ellipseButtonOne.setEllipseButtonListener(ChannelAdListener(this@MainSonyFragment))
            ellipseButtonTwo.setEllipseButtonListener(VolumeAdListener(this@MainSonyFragment))

            // Unlike the other listeners, this one gets only an index and no fragment.
            powerButton.setOnClickListener(
                IndexedClickListener(1),
            )
        }
    }

    override fun initData2() {
    }

    override fun initViews() {
        binding.viewModel = viewModel

        binding.run {
            pager.run {
                adapter = pagerSonyAdapter
                // Swipes are blocked, so page changes must come from code.
                isUserInputEnabled = false
            }
            fragment = this@MainSonyFragment
        }
    }
}
