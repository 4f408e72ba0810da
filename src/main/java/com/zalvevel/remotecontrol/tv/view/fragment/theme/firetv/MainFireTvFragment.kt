/*
 * Fire TV remote fragment built on BaseControlFireFragment with FireKeypadBinding. It binds the
 * viewModel and itself into the layout and sets up a pager with ControlFirePagerAdapter and a zoom
 * page transformer. It then wires each button to a click listener that receives this fragment and
 * an index. initData and initObservers are left empty.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import callback.PageChangeCallback
import clicks.FireClickListener
import app.databinding.FireKeypadBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.adapter.ControlFirePagerAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlFireFragment
import ui.adapter.IndexedClickListener
import prefs.AppPreferences
import transformer.PageTransformer as ZoomPageTransformer

class MainFireTvFragment : BaseControlFireFragment<FireKeypadBinding>(FireKeypadBinding::inflate) {

    /**
     * Lazy, so the adapter is first built when the pager is set up, by which point the fragment's
     * childFragmentManager and lifecycle are available.
     */
    private val controlPagerAdapter by lazy { ControlFirePagerAdapter(childFragmentManager, lifecycle) }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the binding's enabled flag turns false once "is_purchase"
        // is stored, even if the purchase happened on another screen.
        binding.enabled = !AppPreferences.get(false, "is_purchase")
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.fragment = this
    }

    override fun initAdapters() {
        binding.pager.apply {
            // Swiping is blocked, so the page can only change from code.
            isUserInputEnabled = false
            adapter = controlPagerAdapter
            setPageTransformer(ZoomPageTransformer(11))
        }
        changeIcon(binding.icVoice, true, TypeDevices.FIRE)
    }

    override fun initData() {
    }

    override fun initObservers() {

    }

    override fun listener() {
        binding.pager.registerOnPageChangeCallback(PageChangeCallback(this, 5))
        binding.menuButton.setOnClickListener(MainFireTvClickListener(this, 0))
        binding.controlLayoutA.root.setOnClickListener(FireClickListener(this, 0))
        binding.controlLayoutB.root.setOnClickListener(FireClickListener(this, 1))
        binding.imageB.setOnClickListener(MainFireTvClickListener(this, 1))
        binding.muteButton.setOnClickListener(MainFireTvClickListener(this, 2))
        binding.imageMute.setOnClickListener(MainFireTvClickListener(this, 3))
        binding.imageA.setOnClickListener(MainFireTvClickListener(this, 4))
        binding.topImage.setOnClickListener(MainFireTvClickListener(this, 5))
        binding.divider3.setOnClickListener(IndexedClickListener(1))
    }

}
