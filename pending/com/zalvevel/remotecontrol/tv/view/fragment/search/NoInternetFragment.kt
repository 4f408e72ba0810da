/*
 * Shows a dialog whose only action is a close button that dismisses it. initViews pushes the top
 * view below the status bar and raises the bottom layout above the navigation bar, while
 * initListeners and initData do nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalvevel.remotecontrol.tv.view.dialog.BaseDialogFragment

import databinding.FragmentNoInternetBinding

class NoInternetFragment : BaseDialogFragment<FragmentNoInternetBinding>(
    FragmentNoInternetBinding::inflate
) {

    override fun getTheme(): Int = 2132083129

    override fun initListeners() {
    }

    override fun initViews() {
        val view15 = binding.view15
        applyStatusBarMargin(view15)
        // Lift the bottom views above the system navigation bar
        for (view in listOf<View>(binding.layoutBottom)) {
            // The cast works only while layoutBottom sits directly inside a ConstraintLayout.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            val bottomMargin = params.bottomMargin
            // getIdentifier returns 0 when the platform has no such dimension, and the margin then
            // stays the same; otherwise a 16px margin with a 48px bar becomes 64px, and each later
            // call adds the bar height again.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            params.bottomMargin =
                bottomMargin + if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            view.layoutParams = params
        }
    }

    override fun initData() {
    }

    override fun initObservers() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

}
