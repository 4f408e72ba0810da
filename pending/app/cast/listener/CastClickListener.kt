/*
 * Handles a tap in the media preview dialog. Action type 0 hides the preview and deletes the
 * captured file. Any other action type first checks for Wi-Fi. With Wi-Fi, it sends the captured
 * URI to the image or video cast screen, or opens the purchase screen, depending on the purchase
 * flag, the click-count check and the tier flag. Without Wi-Fi, it fades in the connection hint
 * text instead.
 */
package app.cast.listener

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.analytics.AnalyticsLogger
import app.animation.VisibilityAnimationListener
import app.databinding.ScalingImageBinding
import androidx.navigation.fragment.NavHostFragment
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.iap.IapActivity
import com.zalvevel.remotecontrol.tv.view.dialog.castmedia.DialogPreviewTakeMedia
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

class CastClickListener(@JvmField val dialog: DialogPreviewTakeMedia, @JvmField val actionType: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                dialog.showPreview(false, false)
                dialog.deleteCapturedFile()
            }

            else -> {
                // This is false when there is no active network or when the network reports no
                // capabilities, so only a Wi-Fi transport leads to casting.
                val isConnected = run {
                    val connectivityManager = dialog.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                    // transport 1 is Wi-Fi
                    networkCapabilities?.hasTransport(1) == true
                }
                if (isConnected) {
                    // The type is force-unwrapped, so a tap before the view model has a type
                    // throws; every type other than IMAGE takes the video path below.
                    val currentTypeCast = dialog.viewModel.type.value!!
                    if (currentTypeCast == TypeCast.IMAGE) {
                        // A missing preference counts as not purchased, so purchasers skip both
                        // the count check and the purchase screen.
                        if (AppPreferences.get(false, "is_purchase")) {
                            val navController = NavHostFragment.findNavController(dialog)
                            // The captured URI must be set and must be a Uri, or this line throws;
                            // the image screen receives it as a one-element string array.
                            val arrayOf = arrayOf<String>((dialog.viewModel.capturedUri.value!! as Uri).toString())
                            val bundle = Bundle()
                            bundle.putStringArray("listUriCastPhoto", arrayOf)
                            navController.navigate(R.id.cast_media_fgm, bundle)
                            return
                        }
                        // The click-count check runs first, and the tier flag is read only when it
                        // returns true; both must hold to show the purchase screen instead of
                        // casting.
                        if (AnalyticsLogger.checkCastClickCount() && AppPreferences.get(false, "locale_tier1")) {
                            val activity = dialog.requireActivity()
                            val intent = Intent(dialog.requireContext(), IapActivity::class.java)
                            intent.putExtra("ShowPaymentFrom", ShowPaymentFrom.CAST_IMAGE)
                            activity.startActivity(intent)
                            return
                        }
                        // This is the same navigation as the purchased path, used when the
                        // purchase screen is not shown.
                        val navController2 = NavHostFragment.findNavController(dialog)
                        val arrayOf2 = arrayOf<String>((dialog.viewModel.capturedUri.value!! as Uri).toString())
                        val bundle2 = Bundle()
                        bundle2.putStringArray("listUriCastPhoto", arrayOf2)
                        navController2.navigate(R.id.cast_media_fgm, bundle2)
                        return
                    }
                    // For video, the URI is not unwrapped; its toString text is passed under
                    // "pathUri", so a null value becomes the text "null".
                    if (AppPreferences.get(false, "is_purchase")) {
                        val navController3 = NavHostFragment.findNavController(dialog)
                        val sb2 = dialog.viewModel.capturedUri.value.toString()
                        val bundle3 = Bundle()
                        bundle3.putString("pathUri", sb2)
                        navController3.navigate(R.id.cast_video_fgm, bundle3)
                        return
                    }
                    // This repeats the image gate, with CAST_VIDEO telling the purchase screen
                    // where it was opened from.
                    if (AnalyticsLogger.checkCastClickCount() && AppPreferences.get(false, "locale_tier1")) {
                        val activity2 = dialog.requireActivity()
                        val intent2 = Intent(dialog.requireContext(), IapActivity::class.java)
                        intent2.putExtra("ShowPaymentFrom", ShowPaymentFrom.CAST_VIDEO)
                        activity2.startActivity(intent2)
                        return
                    }
                    val navController4 = NavHostFragment.findNavController(dialog)
                    val sb3 = dialog.viewModel.capturedUri.value.toString()
                    val bundle4 = Bundle()
                    bundle4.putString("pathUri", sb3)
                    navController4.navigate(R.id.cast_video_fgm, bundle4)
                    return
                }
                // There is no Wi-Fi, so the hint text in the scaling-image binding is shown
                // instead of navigating.
                val textView = (dialog.getBinding() as ScalingImageBinding).tvWifiConnection
                val currentVisibility = textView.visibility
                // Any running animation is cancelled first, so a tap while the hint is visible
                // stops its animation without starting a new one.
                textView.clearAnimation()
                val loadAnimation = AnimationUtils.loadAnimation(textView.context, R.anim.show_boost_hint)
                loadAnimation.setAnimationListener(
                    VisibilityAnimationListener(
                        textView,
                        2
                    )
                )
                // The values 4 and 8 are View.INVISIBLE and View.GONE, so the hint is made visible
                // and animated only when it is currently hidden.
                if (currentVisibility == 4 || currentVisibility == 8) {
                    textView.visibility = View.VISIBLE
                    textView.startAnimation(loadAnimation)
                }
            }
        }
    }
}
