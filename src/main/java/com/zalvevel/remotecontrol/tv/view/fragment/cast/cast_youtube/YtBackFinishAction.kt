/*
 * Finishes the host activity of the given fragment when invoked.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

class YtBackFinishAction(private val fragment: WebSearchYtFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
