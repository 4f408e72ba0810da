/*
 * Shows a bottom sheet with a title, a subtitle and a swipeable pager of tutorial drawables with a
 * dot indicator. In initViews the texts are filled and the adapter and indicator are attached to
 * the pager. In initListeners the image list is submitted to that adapter inside the fragment's
 * lifecycle coroutine scope. The observer, adapter and back-press hooks are left empty.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.adapter.ThumbnailAdapter
import adapter.ThumbnailDiffCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.BottomSheetTutorialBinding
import kotlinx.coroutines.launch
import java.util.ArrayList

class BottomSheetTutorial : BaseBottomSheetDialog<BottomSheetTutorialBinding>(BottomSheetTutorialBinding::inflate) {
    private val tutorialAdapter by lazy { ThumbnailAdapter(ThumbnailDiffCallback()) }

    /**
     * Pages follow list order, so drawable_tutorial__2 is the first page shown and
     * drawable_tutorial__1 the second.
     */
    private val tutorialImages: ArrayList<Int> =
        arrayListOf(R.drawable.drawable_tutorial__2,R.drawable.drawable_tutorial__1)


    override fun initListeners() {
        lifecycleScope.launch {
            tutorialAdapter.submitList(tutorialImages)
        }
    }

    override fun initViews() {
        binding.subtitleText.text=getString(R.string.tutorial_subtitle_main)
        binding.titleText.text = getString(R.string.tutorial_add_tv)

        binding.viewPager.apply pager@ {
            adapter = tutorialAdapter

            val dotsIndicator =binding.dotsIndicator
            // The indicator is attached after the adapter is set, so it is bound to a pager that
            // already has its adapter.
            dotsIndicator.attachTo(this@pager)


            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }

            })


        }
    }

    override fun initObservers() {

    }

    override fun initAdapters() {

    }

    override fun initBackPress() {

    }
}
