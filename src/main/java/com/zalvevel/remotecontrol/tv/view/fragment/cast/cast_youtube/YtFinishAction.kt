/*
 * When invoked as a function, it finishes the fragment's host activity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

class YtFinishAction(private val fragment: WebSearchYtFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
