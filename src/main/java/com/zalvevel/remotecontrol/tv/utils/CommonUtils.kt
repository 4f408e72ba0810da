/*
 * Groups stateless helpers that the app's screens call through the companion object, without
 * creating an instance. Two helpers suspend. loadAndShowRewardedAd turns the callback-based
 * rewarded ad load into one suspend call through RewardedAdLoadListener. startCastActivityByType
 * may wait and show an interstitial before it opens a cast screen. Purchase and locale flags are
 * read from AppPreferences on each call.
 */
package com.zalvevel.remotecontrol.tv.utils

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.gms.ads.AdSize
import prefs.AppPreferences
import app.analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.connectsdk.device.ConnectableDevice
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_audio.CastAudioActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv.CastIPTVActivity
import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.text.Normalizer
import kotlin.math.max
import kotlin.math.min

class CommonUtils {
    companion object {

        val INSTANCE = CommonUtils()
        val SECONDARY_INSTANCE = CommonUtils()

        /**
         * Computes an adaptive banner size in dp. The width is the view's width divided by
         * density, or the screen's width when the view has not been laid out and reports 0. The
         * height is a best fit for that width, capped at the smaller of 90 and 15% of the screen
         * height, and never below 50. For example, a 360 dp view on a 640 dp tall screen gives a
         * cap of min(90, 96) = 90 and a best fit of round(360 / 320 * 50) = 56, so the result is
         * AdSize(360, 56).
         */
        fun getAdSize(view: View, activity: FragmentActivity): AdSize {
            var adWidthPixels = view.width.toFloat()
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth: Int = (adWidthPixels / density).toInt()
            val resources = (activity.applicationContext ?: activity).resources
            val displayMetrics = resources?.displayMetrics

            // -1 marks the screen height as unknown, which selects the invalid 0 x 0 size below.
            val height1 = if (resources == null || displayMetrics == null || resources.configuration == null) {
                -1
            } else {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            }

            val adSize = if (height1 == -1) {
                AdSize(0, 0)
            } else {
                // maximum possible size available
                val max_height = min(90, Math.round(height1 * 0.15f));
                // The width bands work as follows: above 655 dp the 728:90 ratio is scaled, so 700
                // gives 87; 633 to 655 gives 81; 527 to 632 scales 468:60; 433 to 526 gives 68;
                // anything narrower scales 320:50.
                val best_fit =
                    if (adWidth > 655) Math.round(adWidth / 728f * 90f) else if (adWidth > 632) {
                        81;
                    } else if (adWidth > 526) {
                        Math.round(adWidth / 468f * 60f);
                    } else if (adWidth > 432) {
                        68;
                    } else {
                        Math.round(adWidth / 320f * 50f);
                    }

                // The cap is applied first and the floor of 50 last. On a 300 dp tall screen the
                // cap is 45, but the height still comes out as 50.
                val height = max_height.let { min(best_fit, it) }.let { max(it, 50) }
                AdSize(adWidth, height)
            }
            return adSize
        }

        /**
         * Reads the stored flag with false as the default; the cast expects the stored value to be
         * a Boolean.
         */
        fun isLocaleTier1() = AppPreferences.get(false, "locale_tier1") as Boolean

        /**
         * Runs the blocking check on the IO dispatcher. The fully qualified name is required
         * because an unqualified call here would resolve to this member and recurse.
         */
        suspend fun checkXmlVidaa(url: String): Any {
            return withContext(Dispatchers.IO) {
                com.zalvevel.remotecontrol.tv.utils.checkXmlVidaa(url)
            }
        }

        /**
         * Content URIs take the provider's display name; other URIs take the last path segment,
         * and "unknown" is used when neither gives a name. The result is NFD-normalized, with
         * combining marks and spaces removed, so "Café 1.mp4" becomes "Cafe1.mp4".
         */
        @SuppressLint("Range")
        fun getFileName(context: Context, uri: Uri): String {
            var fileName: String? = null
            if (uri.scheme == "content") {
                // The cursor is closed by use. An empty result leaves fileName null, so the path
                // fallback runs.
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        fileName =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            }
            // Only the text up to the last '/' is removed. For example, "/storage/a.mp4" becomes
            // "a.mp4".
            if (fileName == null) {
                fileName = uri.path
                val cut = fileName?.lastIndexOf('/') ?: -1
                if (cut != -1) {
                    fileName = fileName?.substring(cut + 1)
                }
            }
            val modifiedFileName = Normalizer.normalize(
                fileName ?: "unknown",
                Normalizer.Form.NFD
            ).replace(
                "\\p{InCombiningDiacriticalMarks}+".toRegex(),
                ""
            ).replace(" ", "")
                .trim()
            return modifiedFileName
        }


        /**
         * Reads each pair of characters as one byte, high digit first, so "0aff" gives 0x0A and
         * then -1. An odd length throws when it reaches the missing second digit. A non-hex
         * character contributes Character.digit's -1.
         */
        fun hexStringToBytes(hex: String): ByteArray {
            val len = hex.length
            val data = ByteArray(len / 2)
            for (i in 0 until len step 2) {
                data[i / 2] =
                    ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
            }
            return data
        }

        /**
         * The when is exhaustive over TypeCast, so any new cast type needs a CastEvent here before
         * the code compiles.
         */
        fun trackCastEvent(it: TypeCast) {
            val value = when (it) {
                TypeCast.IMAGE -> CastEvent.CAST_PHOTO
                TypeCast.VIDEO -> CastEvent.CAST_VIDEO
                TypeCast.AUDIO -> CastEvent.CAST_AUDIO
                TypeCast.IPTV -> CastEvent.CAST_IPTV
            }
            AnalyticsLogger.logClickCast(value)
        }

        /**
         * Launches the IPTV app if it has a launch intent, and otherwise opens its store listing
         * pinned to the store app's package. Any exception, such as no activity for the intent,
         * shows a short toast.
         */
        fun launchIptvApp(context: Context) {
            try {
                val packageName = "com.iptv.smartplayer.onlinetv"

                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    context.startActivity(launchIntent)
                } else {
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                            setPackage("com.android.vending")
                        }
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                Toast
                    .makeText(
                        context,
                        R.string.can_not_open_iptv_app,
                        Toast.LENGTH_SHORT,
                    ).show()
            }
        }

        fun animateScale(
            view: List<View>,
            targetScaleX: Float,
            targetScaleY: Float,
        ) {
            // Each view gets its own AnimatorSet, which moves from the view's current scale to the
            // target in 100 ms. The list returned by map is discarded.
            view.map { itemView ->
                val interpolator = FastOutSlowInInterpolator()
                val scaleXAnimator = ObjectAnimator.ofFloat(itemView, "scaleX", targetScaleX)
                val scaleYAnimator = ObjectAnimator.ofFloat(itemView, "scaleY", targetScaleY)

                val scaleAnimator = AnimatorSet()

                // 1. Resize (scale)
                scaleAnimator.apply {
                    scaleXAnimator.duration = 100
                    scaleXAnimator.interpolator = interpolator

                    scaleYAnimator.duration = 100
                    scaleYAnimator.interpolator = interpolator

                    playTogether(scaleXAnimator, scaleYAnimator)
                }

                scaleAnimator.start()
            }
        }

        /**
         * Hex-encodes the MD5 digest of the UTF-8 bytes with two digits per byte, which gives 32
         * uppercase characters.
         */
        fun stringToHash(input: String): String = MessageDigest.getInstance("MD5")
            .digest(input.toByteArray())
            .joinToString("") { "%02x".format(it) }
            .uppercase()

        /**
         * A load failure calls onAdLoadFail. Any other exception, such as a non-Activity context,
         * calls onAdFailedToShow; cancellation of the coroutine is rethrown.
         */
        suspend fun loadAndShowRewardedAd(context: Context, adUnitId: String, onUserEarnedReward: () -> Unit, onAdLoadFail: () -> Unit, onAdFailedToShow: () -> Unit) {
            try {
                withContext(Dispatchers.Main) {
                    // Suspends until RewardedAdLoadListener resumes with the loaded ad, or with
                    // null when loading failed.
                    val adResult = suspendCancellableCoroutine<RewardedAd?> { continuation ->
                        RewardedAd.load(
                            context,
                            adUnitId,
                            AdRequest.Builder().build(),
                            RewardedAdLoadListener(continuation),
                        )
                    }
                    if (adResult != null) {
                        adResult.show(context as Activity) {
                            onUserEarnedReward()
                        }
                    } else {
                        onAdLoadFail()
                    }
                }
            } catch (e: Exception) {
                // Rethrowing lets the caller's coroutine stop. Without this line, a cancellation
                // would be reported as a show failure.
                if (e is CancellationException) throw e
                Log.e("RewardedAd", "Error occurred: ${e.message}")
                onAdFailedToShow()
            }
        }

        /**
         * Chooses the cast screen for the type, with IMAGE and VIDEO sharing one, and passes the
         * type as the "type" extra. A user who has not purchased and has an interstitial ready
         * sees the loading dialog for 2 seconds, then the ad. The screen opens only from the ad's
         * callback. Every other case tracks the event and opens the screen at once.
         */
        suspend fun startCastActivityByType(
            mActivity: FragmentActivity,
            type: TypeCast,
        ) {
            // Lazy, so the dialog is built only on the ad path that shows it.
            val dialogLoadAds by lazy {
                FullAdsLoadingDialog(mActivity)
            }
            val mIntent = when (type) {
                TypeCast.IMAGE,
                TypeCast.VIDEO,
                -> Intent(mActivity, CastMediaActivity::class.java)
                TypeCast.AUDIO -> Intent(mActivity, CastAudioActivity::class.java)
                TypeCast.IPTV -> Intent(mActivity, CastIPTVActivity::class.java)
            }
            mIntent.putExtra("type", type)
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (!(AppPreferences.get(false, "is_purchase") as Boolean)) {
                if (InterstitialAdManager.getInstance().isAdLoaded) {
                    dialogLoadAds.show()
                    delay(2000)
                    InterstitialAdManager.getInstance().showInterstitialAd(mActivity as Activity) {
                        dialogLoadAds.dismiss()
                        trackCastEvent(type)
                        mActivity.startActivity(mIntent)
                    }
                } else {
                    trackCastEvent(type)
                    mActivity.startActivity(mIntent)
                }
            } else {
                trackCastEvent(type)
                mActivity.startActivity(mIntent)
            }
        }
    }
}
