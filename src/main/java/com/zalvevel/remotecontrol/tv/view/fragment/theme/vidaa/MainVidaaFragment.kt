/*
 * Main VIDAA remote screen on VidaaControlBindingBase. initListeners binds the view model and this
 * fragment into the layout, attaches a pager that cannot be swiped, and starts a coroutine that
 * keeps flipping the voice icon. listener() routes tabs, volume, channel, app shortcuts, menu,
 * option and voice buttons to their handlers. Since swiping is off, page changes can come only
 * from code. onResume refreshes enabledState from the purchase flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.R
import app.databinding.VidaaControlBindingBase
import com.zalvevel.remotecontrol.tv.view.adapter.sony.VidaaPagerAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment
import ui.adapter.IndexedClickListener
import ellipse.MainVidaaChannelListener
import ellipse.MainVidaaVolumeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.vidaa.click.VidaaMenuClickListener
import prefs.AppPreferences

class MainVidaaFragment :
    BaseControlVidaaFragment<VidaaControlBindingBase>(VidaaControlBindingBase::inflate) {

    /**
     * Built on first access, in initListeners, with the child fragment manager and this fragment's
     * lifecycle, so the pages belong to this fragment.
     */
    private val pageVidaaAdapter by lazy {
        VidaaPagerAdapter(
            this.childFragmentManager,lifecycle
        )
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once, so a change to the flag made while the screen was
        // paused shows up when it returns.
        val b = AppPreferences.get(false, "is_purchase") as Boolean
        binding.enabledState = !b
    }

    override fun initListeners() {
        binding.viewModel = viewModel

        binding.vidaaFragment = this@MainVidaaFragment

        val vp = binding.viewPager
        vp.adapter = pageVidaaAdapter
        // Blocks swipe gestures, so the visible page changes only when code sets it.
        vp.isUserInputEnabled = false

        val swipeIcon = binding.icVoice

        // This endless loop stops only when the view's lifecycleScope is cancelled, which happens
        // when the fragment's view is destroyed. Each delay is where that cancellation takes effect.
        viewLifecycleOwner.lifecycleScope.launch {
            // Picks the next drawable: it starts true, so the first swap shows svg_left, the
            // second svg_right, and so on.
            var isShowingIcon1 = true
            while (true) {
                // Each pass turns the icon edge-on from 0 to 90 degrees and then back from -90 to
                // 0, each half taking 600 ms, so one flip lasts 1200 ms.
                val flipOutAnim = ObjectAnimator.ofFloat(swipeIcon, "rotationY", 0f, 90f).apply {
                    duration = 600
                    interpolator = AccelerateDecelerateInterpolator()
                }
                val flipInAnim = ObjectAnimator.ofFloat(swipeIcon, "rotationY", -90f, 0f).apply {
                    duration = 600
                    interpolator = AccelerateDecelerateInterpolator()
                }

                val animatorSet = AnimatorSet()
                animatorSet.playSequentially(flipOutAnim, flipInAnim)
                animatorSet.start()

                // Đợi animation xong rồi mới đổi icon
                delay(600)

                // At 600 ms the first half has just ended and the icon is edge-on at 90 degrees,
                // so the drawable swap is not visible.
                if (isShowingIcon1) {
                    swipeIcon.setImageResource(R.drawable.svg_left)
                } else {
                    swipeIcon.setImageResource(R.drawable.svg_right)
                }

                isShowingIcon1 = !isShowingIcon1
                // Waits out the second 600 ms half, so the next AnimatorSet starts only once this
                // one has finished and two sets never drive rotationY together.
                delay(600)
            }
        }
    }

    override fun listener() {
        // Tabs use indices 0 to 2 and the menu button uses 3 with the same VidaaMenuClickListener
        // class; the index is all that tells these instances apart.
        binding.tabFirst.root.setOnClickListener(VidaaMenuClickListener(this, 0))
        binding.tabSecond.root.setOnClickListener(VidaaMenuClickListener(this, 1))
        binding.tabThird.root.setOnClickListener(VidaaMenuClickListener(this, 2))

        binding.btnVolVizio.setEllipseButtonListener(MainVidaaVolumeListener(this))

        binding.btnChVizio.setEllipseButtonListener(MainVidaaChannelListener(this))

        // MainVidaaClickListener gets indices 0 to 3 for YouTube, Netflix, Apple TV and voice, in
        // the order these buttons are wired.
        binding.btnYoutube.setOnClickListener(MainVidaaClickListener(this, 0))

        binding.btnNetflix.setOnClickListener(MainVidaaClickListener(this, 1))

        binding.btnAppleTv.setOnClickListener(MainVidaaClickListener(this, 2))

        binding.btnMenu.setOnClickListener(VidaaMenuClickListener(this, 3))

        // Unlike the other handlers here, it gets only index 1 and no fragment reference.
        binding.btnOption.setOnClickListener(IndexedClickListener(1))

        binding.btnVoice.setOnClickListener(MainVidaaClickListener(this, 3))
    }


}
