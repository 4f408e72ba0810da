package app.click

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.channelstore.StoreActivity
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTermActivity
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetConnectDevice
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetInstructionFire
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetInstructionSS
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardAndroid
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardRoku
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardSamSung
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyboardFire2
import com.zalvevel.remotecontrol.tv.view.dialog.VoiceRokuFragmentDialog
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.PreviewYoutubeFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.ListChannelIPTVFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.CastVideoPreviewFragment
import com.zalvevel.remotecontrol.tv.view.fragment.channel.ChannelRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.ir.BrandIRFragment
import com.zalvevel.remotecontrol.tv.view.fragment.ir.InstructionFragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.Tutorial1Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.Tutorial3Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard1Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard2Fragment
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard3Fragment
import ui.adapter.IntItemAdapter
import ui.castmedia.adapter.MediaPagingAdapter
import androidx.navigation.ActionOnlyNavDirections
import prefs.AppPreferences
import androidx.navigation.fragment.NavHostFragment

/**
 * Handles a click by `kind`, casting `target` to the type that kind expects. A mismatched target
 * throws ClassCastException. Any kind above 28 is treated as OnBoard3Fragment.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as StoreActivity).finish()
            1 -> (target as PolicyAndTermActivity).finish()
            // The camera cell's overlay: the adapter's capture callback.
            2 -> (target as MediaPagingAdapter).onDataChanged?.invoke()
            3 -> (target as IntItemAdapter).onItemClick.invoke()
            /* Kinds 4 to 6, 22, 25 and 26 are material text-field, media-router, ad and date-picker
               clicks that R8 merged in here; their libraries keep them and no app code builds them.
            4 -> {
                val popup = target as PopupDelegate
                popup.editText?.let {
                    // Clears the text and then calls update() so the popup matches the empty
                    // field. Nothing happens when editText is null.
                    it.text?.clear()
                    popup.update()
                }
            }
            5 -> (target as Refreshable).refresh()
            6 -> {
                val holder = target as PasswordFieldHolder
                holder.passwordField?.let { field ->
                    val selEnd = field.selectionEnd
                    // Toggles masking: a field masked by PasswordTransformationMethod is shown as
                    // plain text (null), and any other field becomes masked.
                    val finalMethod = when (field.transformationMethod) {
                        is android.text.method.PasswordTransformationMethod -> null
                        else -> PasswordTransformationMethod.getInstance()
                    }
                    field.transformationMethod = finalMethod
                    // A negative selectionEnd means there is no selection, so nothing is restored.
                    if (selEnd >= 0) {
                        field.setSelection(selEnd)
                    }
                    holder.update()
                }
            }
            */
            7 -> {
                val view = target as BottomSheetConnectDevice
                // The sheet is dismissed before the callback runs, so the callback always runs
                // after dismissal has started.
                view.dismiss()
                view.callback?.invoke()
            }
            8 -> (target as BottomSheetInstructionFire).dismiss()
            9 -> (target as BottomSheetInstructionSS).dismiss()
            10 -> {
                val dialog = target as ConnectDialog

                // Closing this way always reports false to the listener.
                dialog.closeDialog()
                dialog.listener.invoke(false)
            }
            11 -> (target as DialogKeyBoardAndroid).dismiss()
            12 -> (target as DialogKeyBoardRoku).dismiss()
            13 -> (target as DialogKeyBoardSamSung).dismiss()
            14 -> (target as DialogKeyboardFire2).dismiss()
            15 -> (target as VoiceRokuFragmentDialog).dismiss()
            16 -> {
                val fragment = target as PreviewYoutubeFragment
                val nav = NavHostFragment.findNavController(fragment)
                nav.navigate(R.id.action_previewYoutubeFragment_to_webViewFragment, Bundle().apply {
                    // The preview's current url is passed under the key "url" to the web view
                    // destination.
                    putString("url", fragment.videoUrl)
                }, null, null)
            }
            17 -> NavHostFragment.findNavController(target as ListChannelIPTVFragment).popBackStack()
            18 -> NavHostFragment.findNavController(target as CastVideoPreviewFragment).popBackStack()
            19 -> {
                (target as ChannelRokuFragment).run {
                    startActivity(Intent(requireContext(), SearchingActivity::class.java))
                }
            }
            20 -> NavHostFragment.findNavController(target as BrandIRFragment).popBackStack()
            21 -> {
                (target as InstructionFragment).run {
                    // With fromSearch set, the "show_search" preference is stored as false and
                    // the whole activity finishes. Otherwise the nav controller pops the back stack.
                    if (navArgs.fromSearch){
                        AppPreferences.put(false,"show_search")
                        requireActivity().finish()
                    }else{
                        NavHostFragment.findNavController(this).popBackStack()
                    }
                }
            }
            /* 22 -> (target as androidx.mediarouter.app.d_2).dismiss() */
            23 -> {

                (target as Tutorial1Fragment).run {
                    // Skips navigation when the fragment is not added or is being removed, so
                    // navigate is never called for a fragment leaving its host.
                    if (!isAdded || isRemoving) return@run
                    NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_go_main_from_tutorial_1))
                }
            }
            24 -> {

                (target as Tutorial3Fragment).run {
                    if (!isAdded || isRemoving) return@run
                    NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(R.id.action_go_main_from_tutorial_3))
                }
            }
            /* 25 -> MaxNativeAdView.b((target as MaxNativeAd), v)
            26 -> {
                (target as MaterialDatePicker<*>).n()
                throw NullPointerException()
            }
            */
            27 -> {
                (target as OnBoard1Fragment).run {
                    // Page one moves the onboarding step controller to step 1, and page two moves
                    // it to step 2.
                    viewModel.currentIndexOnBoard.set(1)
                }
            }

            28 -> {
                (target as OnBoard2Fragment).run {
                    viewModel.currentIndexOnBoard.set(2)
                }
            }

            else -> {

                (target as OnBoard3Fragment).run {
                    // Only moves on when canContinue holds exactly true. False or null leaves the
                    // step unchanged.
                    if (viewModel.showCloseBtn.value == true) {
                        viewModel.currentIndexOnBoard.set(4)
                    }
                }
            }
        }
    }
}
