/*
 * Wraps the inflated dialog_show_full_ads layout so a dialog can take its root view.
 */
package com.zalvevel.remotecontrol.tv.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zalvevel.remotecontrol.tv.R

/** The views of dialog_show_full_ads: a full-screen root whose child holds the loadingView animation. */
class DialogShowFullAdsBinding(private val rootView: ConstraintLayout) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogShowFullAdsBinding {
            // The view is inflated unattached and added only when asked, so a null parent leaves
            // it detached; the cast below fails if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.dialog_show_full_ads, parent, false)
            if (attachToParent) parent?.addView(root)
            return DialogShowFullAdsBinding(root as ConstraintLayout)
        }
    }
}
