package command

import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel

/**
 * Sends one Roku Backspace key press on each execute, straight to the TV like typed letters.
 */
class SendBackSpaceCommand(private val viewModel: RokuViewModel) {
    fun execute() {
        viewModel.sendKeyPress("Backspace")
    }
}
