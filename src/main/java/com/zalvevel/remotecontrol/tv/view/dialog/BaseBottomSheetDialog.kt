/*
 * Base class for bottom-sheet dialog fragments whose layout comes from a data-binding inflate
 * function given to the constructor. onCreateView inflates the layout into binding and ties it to
 * the view lifecycle. onViewCreated then opens the sheet fully expanded and runs five abstract
 * setup hooks in a fixed order. Subclasses also get helpers that open a messaging app page with a
 * browser fallback, and that lift views above the system navigation bar.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Subclasses pass their generated binding's inflate function. It is always called with
 * attachToParent false.
 */
abstract class BaseBottomSheetDialog<Binding : ViewDataBinding>(
    private val inflate: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> Binding
) : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    // Dialog style resource id
    override fun getTheme(): Int = 2132083123

    fun openMessenger() {
        try {
            val messengerIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("fb-messenger://user/sampleapppage")
                setPackage("com.facebook.orca")
            }
            // A null result means no installed activity in the named package handles the app URI,
            // so the same page is opened as a web URL instead.
            if (messengerIntent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(messengerIntent)
            } else {
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/sampleapppage")
                )
                requireActivity().startActivity(webIntent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this.context, "Action Not Supported", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this.context, "Action Not Supported", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // False because the fragment framework attaches the returned root view itself.
        binding = inflate.invoke(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        Glide.with(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet container that BottomSheetBehavior is attached to is the parent of the
        // inflated root; setting it to expanded skips the collapsed peek height.
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        // Hooks run in this order each time the view is created, so listeners, observers and
        // adapters can rely on views prepared by initViews.
        initViews()
        initListeners()
        initObservers()
        initBackPress()
        initAdapters()
    }

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initObservers()
    abstract fun initBackPress()
    abstract fun initAdapters()

    fun applyNavigationBarMargin(viewList: List<View>) {
        viewList.forEach { view ->
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            val initialMarginBottom = layoutParams.bottomMargin
            val navigationBarInsetBottom = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // An identifier of 0 means the platform dimen was not found, and the margin is left
            // unchanged.
            val navigationBarHeight = if (navigationBarInsetBottom > 0) {
                resources.getDimensionPixelSize(navigationBarInsetBottom)
            } else {
                0
            }
            // For example, a 16px margin and a 48px navigation bar give 64px. Each call adds the
            // bar height again, so calling it twice on one view shifts it twice.
            layoutParams.bottomMargin = initialMarginBottom + navigationBarHeight
            view.layoutParams = layoutParams
        }
    }
}
