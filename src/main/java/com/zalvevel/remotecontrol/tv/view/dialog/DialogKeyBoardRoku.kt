/*
 * Turns edits in a Roku keyboard field into single-key sends. A deletion becomes one backspace
 * command, and an insertion sends only the last inserted character. Each edit is wrapped as a job
 * on a CommandQueue, and executeNext is called right after the job is enqueued. The warning banner
 * is bound to the view model's flag, and the soft keyboard is requested when the views are set up.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import command.SendBackSpaceCommand
import app.databinding.VisibleStateBinding
import com.zalvevel.remotecontrol.tv.utils.command_pattern.CommandQueue
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel

class DialogKeyBoardRoku : BaseDialogFragment<VisibleStateBinding>(VisibleStateBinding::inflate) {
    private val rokuViewModel: RokuViewModel by activityViewModels()
    private val commandQueue = CommandQueue()

    private val sendBackSpaceCommand by lazy {
        SendBackSpaceCommand(rokuViewModel)
    }

    override fun getTheme(): Int = 2132082734
    override fun initListeners() {
        binding.visibleState = rokuViewModel.isShowWarningKeyBoard
    }

    override fun initViews() {
        // Close button
        applyStatusBarMargin(binding.ivClose)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        //Open keyboard
        imm?.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun initData() = Unit

    override fun initObservers() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.searchInput.addTextChangedListener(onTextChanged = { editable, start, before, count ->
            commandQueue.enqueue { done ->
                when {
                    // The rules are tried in order. A replacement at position 0 sends one
                    // backspace, any shrink sends one backspace, and any growth sends the newest
                    // character. For example, typing "c" after "ab" gives start=2, before=0,
                    // count=1, so subSequence(2,3) is "c". When before equals count, nothing is
                    // sent.
                    before !=0 && start ==0 ->sendBackSpaceCommand.execute()
                    before > count -> sendBackSpaceCommand.execute()
                    count > before -> {
                        val newChar = editable?.subSequence(start + count - 1, start + count)
                        newChar?.let { rokuViewModel.sendLitText(it.toString()) }
                    }
                }
                // done is called on every branch, including the one that sends nothing.
                done()
            }
            commandQueue.executeNext()
        })
        // Consumes every editor action, so the action key does nothing more here.
        binding.searchInput.setOnEditorActionListener { _, _, _ -> true }
    }
}
