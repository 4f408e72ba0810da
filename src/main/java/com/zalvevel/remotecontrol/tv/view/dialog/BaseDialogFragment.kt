/*
 * Base class for full dialog fragments that inflate a data-binding layout through a
 * constructor-supplied function and bind it to the view lifecycle. After the view is created, it
 * calls initViews, initListeners, initObservers and initData in that order. A helper pushes a view
 * below the status bar.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

abstract class BaseDialogFragment<Binding : ViewDataBinding>(
    private val inflate: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> Binding
) : DialogFragment() {
    lateinit var binding: Binding

    // Dialog style resource id
    override fun getTheme(): Int = 2132083123

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached here, because the dialog framework attaches the returned root.
        binding = inflate.invoke(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        Glide.with(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
        initObservers()
        initData()
    }

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initObservers()
    abstract fun initData()

    fun applyStatusBarMargin(view: View) {
        // Throws ClassCastException unless the view's parent is a ConstraintLayout.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        val initialMarginTop = layoutParams.topMargin
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (statusBarHeight > 0) {
            resources.getDimensionPixelSize(statusBarHeight)
        } else {
            0
        }
        // For example, an 8px top margin and a 24px status bar give 32px. A missing dimen leaves
        // it unchanged, and repeated calls add the height again.
        layoutParams.topMargin = initialMarginTop + height
        view.layoutParams = layoutParams
    }
}
