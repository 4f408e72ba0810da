/*
 * Shows a loading dialog tied to the activity-scoped CastIPTVViewModel: it closes when isLoading
 * turns false and shows a long toast when parserSuccess receives true.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.castiptv

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseDataBinding
import com.zalvevel.remotecontrol.tv.view.dialog.BaseDialogFragment

@AndroidEntryPoint
class DialogLoadingIPTV : BaseDialogFragment<BaseDataBinding>(BaseDataBinding::inflate) {
    private val viewModel : CastIPTVViewModel by activityViewModels()
    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_MaterialAlertDialog
    }

    override fun initViews() {

    }
    override fun initListeners() {}
    override fun initObservers() {}
    override fun initData() {
        // LiveData delivers its current value when observation starts, so a false that is already
        // set closes the dialog at once; viewLifecycleOwner ends observation along with the view.
        viewModel.isLoading.observe(viewLifecycleOwner) { value ->
            if (!value) {
                dialog?.dismiss()
            }
        }
        viewModel.parserSuccess.observe(viewLifecycleOwner){
            if (it) {
                Toast.makeText(requireActivity(), requireContext().getString(R.string.addPlaylistSuccessfully), Toast.LENGTH_LONG).show()
            }
        }
    }
}
