/*
 * Builds DialogShowFullAdsBinding by hand. It inflates dialog_show_full_ads, attaches the root to
 * the parent when asked, and then checks that a LottieAnimationView with the id loadingView exists
 * before wrapping the root. If that view is missing, a NullPointerException naming the id is
 * thrown instead of returning a binding.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.DialogShowFullAdsBinding

@Suppress("FunctionNaming", "ktlint:standard:function-naming")
internal object DialogLoadFullAds1 : Function3<LayoutInflater, ViewGroup, Boolean, DialogShowFullAdsBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup,
        p3: Boolean,
    ): DialogShowFullAdsBinding {
        // Inflates with attachToRoot set to false so that the layout's own root is returned, and
        // does any attaching by hand below.
        val root = p1.inflate(R.layout.dialog_show_full_ads, p2, false)
        if (p3) {
            p2.addView(root)
        }
        // The loading animation must exist somewhere below one of the root's children
        val viewUsed =
            if (root is ViewGroup) {
                var viewFound: LottieAnimationView? = null
                val childCount = root.childCount
                // Searches each direct child's subtree, including the child itself, but never
                // checks the root view itself, and stops at the first match.
                for (index in 0 until childCount) {
                    val child = root.getChildAt(index)
                    val view = child.findViewById<LottieAnimationView?>(R.id.loadingView)
                    if (view != null) {
                        viewFound = view
                        break
                    }
                }
                viewFound
            } else {
                null
            }
        return if (viewUsed != null) {
            // This cast throws a ClassCastException if the layout's root is not a
            // ConstraintLayout.
            DialogShowFullAdsBinding(root as ConstraintLayout)
        } else {
            // getResourceName turns the numeric id into its full resource name for the error
            // message.
            val missingId = root.resources.getResourceName(R.id.loadingView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
