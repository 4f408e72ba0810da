/*
 * Serves as the shared base screen for the app's activities. In onCreate it makes the window draw
 * edge to edge behind transparent system bars and applies the stored language. It then registers
 * result launchers and calls the abstract hooks in a fixed order: initBinding, initViews,
 * listenLiveData, initEvents, initData. Afterwards it starts fetching review info in the
 * background. The helpers it adds throttle opening the purchase screens, add status and navigation
 * bar insets as padding or margins, gate ads on the purchase flag, and show a one-time rating
 * dialog that falls back to the store page.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.utils.DialogLoadAds
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.activity.iap.IapActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.viewmodel.LoadAdsViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.OtherViewModel
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.launch
import prefs.AppPreferences
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * All given views share one ScaleAnimation. It runs from 103% down to 100% around each
         * view's centre over 500 ms, then reverses, forever, so the views pulse in step until
         * their animation is cleared.
         */
        fun animateViews(list: List<View>) {
            val scaleAnimation = ScaleAnimation(
                1.03f, 1f,
                1.03f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500
                repeatMode = ScaleAnimation.REVERSE
                repeatCount = ScaleAnimation.INFINITE
            }
            list.map {
                it.startAnimation(scaleAnimation)
            }
        }
    }

    /**
     * Assigned in onCreate right after initBinding, so initBinding must not touch it; initViews
     * and later hooks can.
     */
    protected lateinit var glide: RequestManager
    abstract fun initViews()
    abstract fun listenLiveData()
    abstract fun initEvents()
    abstract fun initData()
    abstract fun initBinding()


    open fun onAdsClosed() {}
    private val mSoundPool by lazy {
        SoundPool.Builder().build()
    }
    /**
     * Holds a Lazy built from an already-created DialogLoadAds instance, so callers read it
     * through .value.
     */
    val loadAdsDialog = lazy(DialogLoadAds(this))

    /**
     * Registered in onCreate. Both showIap and showIapFrom launch through it, and while it is null
     * they do nothing.
     */
    protected var iapLauncher: ActivityResultLauncher<Intent>? = null

    protected var reviewManager: ReviewManager? = null
    /**
     * Stays null until the review request started in onCreate succeeds. requestReview checks it to
     * choose between the in-app flow and the store page.
     */
    protected var reviewInfo: ReviewInfo? = null

    val otherViewModel: OtherViewModel by viewModels()
    private val loadAdsViewModel: LoadAdsViewModel by viewModels()


    /**
     * Keeps the existing left, right and bottom padding and replaces the top padding with the
     * status bar height. Repeated calls therefore do not stack.
     */
    open fun paddingRootView(rootViewActivity: View) {
        rootViewActivity.setPadding(
            rootViewActivity.paddingLeft,
            getStatusBarHeight(),
            rootViewActivity.paddingRight,
            rootViewActivity.paddingBottom
        )
    }


    /**
     * The cast throws ClassCastException unless the view's parent is a ConstraintLayout. The
     * margin is added to the current value, so each call grows it again.
     */
    open fun marginNavigationBar(view: View) {
        val layoutParams: ConstraintLayout.LayoutParams =
            view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin += getNavigationBarHeight()
        view.layoutParams = layoutParams

    }

    fun marginListNavigationBar(listView: List<View>) {
        for (view in listView) {
            val layoutParams: ConstraintLayout.LayoutParams =
                view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin += getNavigationBarHeight()
            view.layoutParams = layoutParams
        }
    }

    /**
     * Adds to each view's existing top margin, for example 16 px plus a 63 px status bar gives 79
     * px. Calling it twice on the same view adds the height twice.
     */
    fun marginListStatusBar(listView: List<View>) {
        for (view in listView) {
            val layoutParams: ConstraintLayout.LayoutParams =
                view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin += getStatusBarHeight()
            view.layoutParams = layoutParams
        }
    }

    open fun marginStatusBar(view: View) {
        val layoutParams: ConstraintLayout.LayoutParams =
            view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin += getStatusBarHeight()
        view.layoutParams = layoutParams
    }

    /**
     * Reads the platform's status_bar_height dimension, and if that lookup returns no id it falls
     * back to the fixed value 200.
     */
    fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            statusBarHeight = 200
        }
        return statusBarHeight
    }

    /**
     * Starts from 40 dp converted with the system density, for example 40 × 2.75 = 110 px. It
     * switches to the platform's navigation_bar_height only when the device reports a permanent
     * menu key or config_showNavigationBar is true.
     */
    fun getNavigationBarHeight(): Int {
        var result =
            (40 * Resources.getSystem().displayMetrics.density).toInt() // 40dp = tỉ lệ màn hình in pixel
        val resourceId: Int =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val hasMenuKey: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        val hasNavigationBarByRatio = ViewConfiguration.get(this).hasPermanentMenuKey()
        if (hasNavigationBarByRatio || (hasMenuKey > 0 && resources.getBoolean(hasMenuKey))) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        Log.d("getNavigationBarHeight", result.toString())
        return result
    }


    /**
     * Minimum gap in milliseconds between two purchase-screen launches. It is shared by showIap
     * and showIapFrom through lastIapShowTime.
     */
    private val minIapInterval = 1000
    var lastIapShowTime: Long = 0L

    /**
     * Maps the content type to a ShowPaymentFrom extra: IMAGE and AUDIO both map to CAST_AUDIO,
     * and any type not listed maps to CAST_VIDEO.
     */
    fun showIap(typeShowIAP: TypeShowIAP) {
        val currentTime = System.currentTimeMillis()
        // Calls fewer than 1000 ms after the last accepted one are dropped, and the timestamp is
        // not updated. With the last launch at 10000 ms, a call at 10600 returns, while a call at
        // 11000 proceeds.
        if (currentTime - lastIapShowTime < minIapInterval) {
            return
        }

        lastIapShowTime = currentTime

        try {
            val intent: Intent
            // The "locale_tier1" preference, false by default, selects IapActivity when true and
            // Iap2Activity otherwise. showIapFrom uses the same choice.
            val intentClazz = if (AppPreferences[false, "locale_tier1"]) {
                IapActivity::class.java
            } else {
                Iap2Activity::class.java
            }
            intent = Intent(this@BaseActivity, intentClazz)

            intent.putExtra("ShowPaymentFrom", when (typeShowIAP) {
                TypeShowIAP.YOUTUBE -> ShowPaymentFrom.CAST_YOUTUBE
                TypeShowIAP.IPTV -> ShowPaymentFrom.CAST_IPTV
                TypeShowIAP.IMAGE, TypeShowIAP.AUDIO -> ShowPaymentFrom.CAST_AUDIO
                else -> ShowPaymentFrom.CAST_VIDEO
            })

            iapLauncher?.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Works like showIap but takes the source directly and also passes checkShowIapDialog to the
     * purchase screen.
     */
    fun showIapFrom(showPaymentFrom: ShowPaymentFrom, checkShowIapDialog: Boolean) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastIapShowTime < minIapInterval) {
            return
        }

        lastIapShowTime = currentTime

        try {
            val intent: Intent
            val intentClazz = if (AppPreferences[false, "locale_tier1"]) {
                IapActivity::class.java
            } else {
                Iap2Activity::class.java
            }
            intent = Intent(this@BaseActivity, intentClazz)

            intent.putExtra("ShowPaymentFrom", showPaymentFrom)
            intent.putExtra("checkShowIapDialog", checkShowIapDialog)
            iapLauncher?.launch(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Wraps the base context with ViewPump so that inflation goes through its interceptors for
     * every subclass.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are set before super.onCreate. Because FLAG_LAYOUT_NO_LIMITS lets
        // content run under the bars, layouts rely on paddingRootView and the margin helpers to
        // stay clear of them.
        val window = window
        window?.let {
            // Keep screen on
            it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // Draw behind the system bars
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // Transparent colours only apply to the bars when the translucent-status flag is
            // cleared.
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Set status bar and navigation bar transparent
            it.statusBarColor = Color.TRANSPARENT
            it.navigationBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        // The stored LANG's language code is used as the locale language. It is applied before
        // initBinding, so the views inflated there use it.
        val localeStr = AppPreferences.get<LANG>("language").language
        val locale = Locale(localeStr)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // Both launchers must be registered during onCreate, before the activity is started.
        // Results from either one are ignored.
        iapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
        }

        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
        }

        // The hook order matters: views from the binding exist before initViews, and observers are
        // attached before initData loads data.
        initBinding()
        glide = Glide.with(this)
        initViews()
        listenLiveData()
        initEvents()
        initData()

        reviewManager =
            ReviewManagerFactory.create(applicationContext.applicationContext ?: applicationContext)
        // Runs asynchronously and only fills reviewInfo on success. On failure reviewInfo stays
        // null.
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }

    }


    fun rateApp(
        rating: Rating
    ) {
        // Shows only when neither "rate" nor "first_rate" is set. "first_rate" is written before
        // the dialog opens, so the dialog appears at most once even if it is dismissed.
        val shouldShow =
            !AppPreferences[false, "rate"] && !AppPreferences[false, "first_rate"]
        if (shouldShow) {
            AppPreferences.put(true, "first_rate")
            val dialog = ModeDialog(this, rating) {
                // A null answer starts the review flow, true opens the feedback screen, and false
                // does nothing.
                if (it == null) requestReview() else if (it) openActivity(com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity::class.java)
            }
            dialog.show()

        }
    }

    fun requestReview() {
        if (reviewInfo != null) {
            val flow = reviewManager?.launchReviewFlow(this@BaseActivity, reviewInfo!!)
            flow?.addOnCompleteListener { task ->
            }
        } else {
            // Without review info, it opens the app's store details page built from packageName
            // with ACTION_VIEW. Any failure to start it is swallowed.
            try {
                val appLink = "https://play.google.com/store/apps/details?id=" + packageName
                val rateIntent = Intent(Intent.ACTION_VIEW)
                rateIntent.data = Uri.parse(appLink)
                startActivity(rateIntent)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * For purchased users the action runs at once with no ad. Otherwise runShowAds gets the action
     * inside a lifecycle-bound coroutine, and an interstitial load is started alongside.
     */
    fun showAds(a: () -> Unit) {
        if (AppPreferences[false, "is_purchase"]) {
            a.invoke()
        } else {
            lifecycleScope.launch {
                runShowAds(a)
            }
            InterstitialAdManager.getInstance().loadAds(this)

        }
    }

    /**
     * Runs runShowAdsVideo in lifecycleScope regardless of the "is_purchase" flag.
     */
    fun showAdsVideo(action: (Any?) -> Unit) {
        lifecycleScope.launch {
            runShowAdsVideo(action)
        }
    }

    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this@BaseActivity, clazz))
    }

    fun openActivityAndFinish(clazz: Class<*>, isFinish: Boolean) {
        startActivity(Intent(this@BaseActivity, clazz))
        if (isFinish) finish()
    }

    override fun onTrimMemory(level: Int) {
        glide.onTrimMemory(level)
        super.onTrimMemory(level)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


}
