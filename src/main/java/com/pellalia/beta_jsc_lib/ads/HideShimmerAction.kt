/*
 * Puts a template view into its loading state: the content is hidden, the primary shimmer animates
 * and the secondary shimmer stops and is removed.
 */
package com.pellalia.beta_jsc_lib.ads

import android.view.View
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView

internal class HideShimmerAction(
    private val templateView: TemplateView
) : () -> Unit {
    override fun invoke() {
        // INVISIBLE keeps the content's layout space, so the view doesn't resize while loading.
        templateView.contentView?.visibility = View.INVISIBLE
        if (templateView.primaryShimmer != null) {
            templateView.primaryShimmer.startShimmer()
            templateView.primaryShimmer.visibility = View.VISIBLE
        }
        if (templateView.secondaryShimmer != null) {
            templateView.secondaryShimmer.stopShimmer()
            templateView.secondaryShimmer.visibility = View.GONE
        }
    }
}
