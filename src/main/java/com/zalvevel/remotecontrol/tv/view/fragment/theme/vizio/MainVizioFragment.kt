/*
 * Runs the main remote screen: it binds the view model and itself into the layout, hosts a pager
 * that can't be swiped, loops a flip animation on the voice icon, and puts indexed click listeners
 * on the pads and icons. The base class supplies binding, viewModel and the init hooks, while each
 * listener gets this fragment plus an index to call back with.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.databinding.VizioFragmentBinding
import com.zalvevel.remotecontrol.tv.view.adapter.sony.VizioPagerAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment
import ui.adapter.IndexedClickListener
import controls.ChannelListener
import controls.VolumeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.MainVizioClickListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioClickListener as MainVizioActionListener
import prefs.AppPreferences

class MainVizioFragment :
    BaseControlVizioFragment<VizioFragmentBinding>(VizioFragmentBinding::inflate) {
    /**
     * Built on first access, then kept for the fragment instance, tied to its child fragment
     * manager and lifecycle.
     */
    private val pageAdapter by lazy { VizioPagerAdapter(childFragmentManager, lifecycle) }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a flag change made elsewhere shows up; with nothing stored,
        // the default false leaves enabled true.
        binding.enabled =
            !AppPreferences.get<Boolean>(false, "is_purchase")
    }

    override fun initListeners() {
        binding.viewModel = viewModel
        binding.fragment = this

        binding.pager.adapter = pageAdapter
        // Pages change only from code, never by swiping.
        binding.pager.isUserInputEnabled = false
        val icVoice = binding.icVoice
        var connect = true
        // Flips the voice icon endlessly, swapping its image halfway through each flip.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs until the view's lifecycleScope is cancelled when the fragment's view is
            // destroyed. Each pass takes 600 + 600 = 1200 ms.
            while (true) {
                val rotationY =
                    ObjectAnimator.ofFloat(icVoice, "rotationY", 0f, 90f).apply {
                        duration = 600
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                val rotationY2 =
                    ObjectAnimator.ofFloat(icVoice, "rotationY", -90f, 0f).apply {
                        duration = 600
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                val flipAnimation = AnimatorSet()
                flipAnimation.playSequentially(rotationY, rotationY2)
                flipAnimation.start()
                // Waits out the first half so the icon is at 90 degrees, edge-on, when the image
                // changes; the second half then turns it in from -90 to 0.
                delay(600)
                if (connect) {
                    icVoice.setImageResource(2131231830)
                } else {
                    icVoice.setImageResource(2131231831)
                }
                connect = !connect
                delay(600)
            }
        }
    }

    override fun initAdapters() {
        binding.powerPad.root.setOnClickListener(MainVizioClickListener(this, 0))
        binding.numberPad.root.setOnClickListener(MainVizioClickListener(this, 1))
        binding.channelPad.root.setOnClickListener(MainVizioClickListener(this, 2))

        binding.btnVolVizio.setEllipseButtonListener(VolumeListener(this))
        binding.btnChVizio.setEllipseButtonListener(ChannelListener(this))

        // Two classes share the simple name MainVizioClickListener, so the one in this package is
        // used under an alias; both take this fragment and an index.
        binding.powerIcon.setOnClickListener(MainVizioActionListener(this, 0))
        binding.inputIcon.setOnClickListener(MainVizioActionListener(this, 1))
        binding.channelIcon.setOnClickListener(MainVizioActionListener(this, 2))
        binding.backButton.setOnClickListener(MainVizioClickListener(this, 3))
        binding.overlay.setOnClickListener(IndexedClickListener(1))
        binding.guideIcon.setOnClickListener(MainVizioActionListener(this, 3))
    }
}
