/*
 * Gives screen view models shared repository access and the gating logic that decides whether a
 * remote-control, voice or cast action may run for free. Purchase state and counters are read from
 * AppPreferences and AnalyticsLogger. When an action is blocked or a rating is due, the decision
 * reaches the UI as a value posted to the purchase, rating or ad-dialog LiveData, not through the
 * return value. checkPurchase and checkPurchaseCast return true when the caller should go ahead
 * and false when a prompt was posted instead. Every repository and LiveData here sits behind a
 * Lazy wrapper, so none of them is built until first read.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.base

import io.reactivex.disposables.CompositeDisposable
import app.analytics.AnalyticsLogger
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zalvevel.remotecontrol.tv.bus.IAP
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import app.data.repository.DatabaseCleaner

/**
 * Subclasses pass in the Application, which the repository initializers below capture to build the
 * shared instances on first use.
 */
abstract class BaseViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {


    /**
     * Reuses the process-wide DeviceRepository instance, or creates it with the application on
     * first access; the Lazy then caches it for this view model.
     */
    private val deviceRepository = lazy {
        if (DeviceRepository.instance == null) {
            DeviceRepository.instance = DeviceRepository(application)
        }
        DeviceRepository.instance!!
    }
    /**
     * Follows the same reuse-or-create pattern for the shared DatabaseCleaner instance.
     */
    private val deviceSaveRepository = lazy {
        if (DatabaseCleaner.instance == null) {
            DatabaseCleaner.instance = DatabaseCleaner(application)
        }
        DatabaseCleaner.instance!!
    }
    /**
     * Subclasses add their Rx subscriptions here so that onCleared can clear them together.
     */
    protected val compositeDisposable: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }
    /**
     * Events posted here ask the UI to show the purchase screen for the TypeShowIAP they carry.
     */
    private val showPurchase: Lazy<SingleLiveEvent<IAP>> = lazy { SingleLiveEvent() }
    /**
     * checkPurchase posts true here when more than 15 seconds have passed since TIME_LAST, and
     * false otherwise.
     */
    private val showDialogAds: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }
    /**
     * This is the same object as showDialogAds, exposed through the LiveData type so observers only
     * receive its events.
     */
    private val dialogAdsLive: Lazy<SingleLiveEvent<Boolean>> = lazy { showDialogAds.value }
    /**
     * This is the same object as showPurchase, exposed through the LiveData type.
     */
    private val purchaseLive: Lazy<SingleLiveEvent<IAP>> = lazy { getShowPurchase() }

    /**
     * This is a plain MutableLiveData, unlike the purchase and ad events, so the last Rating is
     * replayed to each new observer.
     */
    private val showRating: Lazy<MutableLiveData<Rating>> = lazy { MutableLiveData() }
    /**
     * Holds the same object as showRating, typed as LiveData so observers cannot post to it.
     */
    val ratingLive: Lazy<LiveData<Rating>> = lazy { getShowRating() }

    val showQuickRemote: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }
    /**
     * Holds the same object as showQuickRemote, typed as read-only LiveData.
     */
    val quickRemoteLive: Lazy<LiveData<Boolean>> = lazy { showQuickRemote.value }
    /**
     * Starts as false, so a new observer receives false before anything is posted.
     */
    val showDialog: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    /**
     * Holds the same object as showDialog, exposed as read-only LiveData.
     */
    val dialogIapLive: Lazy<LiveData<Boolean>> = lazy { showDialog.value }


    fun getDeviceRepository(): DeviceRepository {
        return deviceRepository.value
    }

    fun getDeviceSaveRepository(): DatabaseCleaner {
        return deviceSaveRepository.value
    }

    fun getShowPurchase(): SingleLiveEvent<IAP> {
        return showPurchase.value
    }

    fun getShowRating(): MutableLiveData<Rating> {
        return showRating.value
    }

    fun getDialogAdsLive(): LiveData<Boolean> {
        return dialogAdsLive.value
    }

    fun getPurchaseLive(): LiveData<IAP> {
        return purchaseLive.value
    }


    /**
     * The flags select the branch in order: isControl first, then isVoice, otherwise the checkSave
     * path. A true result means the action may proceed; false means a purchase prompt or ad dialog
     * was posted instead.
     */
    fun checkPurchase(
        isControl: Boolean = true,
        checkSave: Boolean = false,
        isVoice: Boolean = false
    ): Boolean {
        var isBoolean = true
        val countClick = AnalyticsLogger.getClickControlCount()
        val countVoice = AnalyticsLogger.getClickVoiceCount()
        Log.e(
            "TAG",
            "checkPurchase: $isControl -- $countClick  -- $countVoice ---- $isControl ---- $checkSave --- ${
                AppPreferences.get(
                    false,
                    "is_purchase"
                )
            }"
        )
        // Purchased users are never blocked; this branch only counts the click and may post a
        // CONTROL rating.
        if (AppPreferences.get(false, "is_purchase")) {
            AnalyticsLogger.getDevice()?.let {
                // count and countAll both read the same key before the increment, so a stored 3
                // writes 4 and posts a rating. From then on, each call with a device posts another
                // rating.
                val count: Int = AppPreferences.get(0, "count_click_control_all")
                val countAll: Int = AppPreferences.get(0, "count_click_control_all")
                AppPreferences.put(countAll + 1, "count_click_control_all")
                if (count >= 3) {
                    getShowRating().postValue(Rating(TypeShowIAP.CONTROL, true))
                }
            }
        } else {
            if ("".lowercase() != "us") {
                AnalyticsLogger.getDevice()?.let {
                    val count: Int = AppPreferences.get(0, "count_click_control_all")
                    val countAll: Int = AppPreferences.get(0, "count_click_control_all")
                    AppPreferences.put(countAll + 1, "count_click_control_all")
                    if (count >= 3) {
                        getShowRating().postValue(Rating(TypeShowIAP.CONTROL, true))
                    }
                }
            }
            // An unpurchased control action always posts the CONTROL purchase prompt and ends with
            // false.
            if (isControl) {
                getShowPurchase().postValue(IAP(TypeShowIAP.CONTROL, true))
            } else if (isVoice) {
                // With no device, the voice action is allowed and nothing is posted.
                AnalyticsLogger.getDevice() ?: return true
                val countClickVoice: Int = AnalyticsLogger.getClickVoiceCount()
                // Tier-1 locales get 5 free voice clicks and the others get 10. In tier 1, a count
                // of 4 returns true, while a count of 5 posts the VOICE prompt and returns false;
                // this method never increments the voice count.
                if (if (AppPreferences.get(false, "locale_tier1")) countClickVoice < 5 else countClickVoice < 10) {
                    return true
                }
                getShowPurchase().postValue(IAP(TypeShowIAP.VOICE, true))
            } else {
                // Without checkSave, the action passes and no counter is touched.
                if (!checkSave) {
                    return true
                }
                val deviceSave = AnalyticsLogger.getDeviceSave()
                // IR saved devices outside tier-1 locales take this branch. Both branches apply
                // the same allowance, but only the else branch first requires getDevice to be
                // non-null.
                if (deviceSave != null && deviceSave.isIR && !AppPreferences.get(
                        false,
                        "locale_tier1"
                    )
                ) {
                    // The count is read once, before the write. A count of 10 stores 11 and still
                    // returns true; the next call reads 11, skips the write and falls through to
                    // the ad dialog.
                    val countControl: Int = AnalyticsLogger.getClickControlCount()
                    if (countControl <= 10) {
                        AppPreferences.put(
                            AnalyticsLogger.getClickControlCount() + 1,
                            "count_click_control"
                        )
                    }
                    if (countControl < 11) {
                        return true
                    }

                } else {
                    // With no current device, the action is allowed without counting.
                    AnalyticsLogger.getDevice() ?: return true
                    val countControl: Int = AnalyticsLogger.getClickControlCount()
                    if (countControl <= 10) {
                        AppPreferences.put(
                            AnalyticsLogger.getClickControlCount() + 1,
                            "count_click_control"
                        )
                    }
                    if (countControl < 11) {
                        return true
                    }
                }
                // TIME_LAST defaults to 0, so if it was never stored the difference is the whole
                // epoch time and true is posted.
                val currentTimeMillis =
                    System.currentTimeMillis() - AppPreferences.get(0L, "TIME_LAST")
                if (currentTimeMillis > 15 * 1000) {
                    showDialogAds.value.postValue(true)
                } else {
                    showDialogAds.value.postValue(false)
                }
            }
            // Reached only after a purchase prompt or ad event has been posted.
            isBoolean = false
        }
        return isBoolean
    }

    /**
     * Runs the repository lookup on the IO dispatcher, which keeps the database read off the
     * caller's thread; callers must be inside a coroutine.
     */
    suspend fun getCurrentDevice() =
        withContext(Dispatchers.IO) { getDeviceRepository().getCurrentDevice() }

    /**
     * Same IO-dispatcher wrapper as above, passing the possibly null name through unchanged.
     */
    suspend fun getDeviceByName(name: String?) =
        withContext(Dispatchers.IO) { getDeviceRepository().getDeviceByName(name) }

    /**
     * This is declared public so that code outside the view model can call it. Reading value here
     * creates an empty container if none was ever used.
     */
    public override fun onCleared() {
        // Clears the disposables without marking the container as disposed
        compositeDisposable.value.clear()
    }


    /**
     * Purchased users always get true. Unpurchased users are blocked only when checkTotalCast and
     * locale_tier1 are both true, and only for the five listed types; any other type returns true.
     */
    fun checkPurchaseCast(typeShowIAP: TypeShowIAP): Boolean {
        when (typeShowIAP) {
            TypeShowIAP.VIDEO -> {
                Log.e(
                    "checkPurchase",
                    "checkPurchaseCastVideo: ${AppPreferences.get(false, "is_purchase")}"
                )
                if (AppPreferences.get(false, "is_purchase")) {
                    // In the purchased branch, every media type uses isEvenImageCast for the
                    // rating, while the unpurchased VIDEO, AUDIO, YOUTUBE and IPTV branches use
                    // isEvenVideoCast.
                    if (AnalyticsLogger.isEvenImageCast()) {
                        getShowRating().postValue(Rating(TypeShowIAP.VIDEO, true))
                    }
                    return true
                }
                // Outside tier-1 locales, checkTotalCast never blocks a cast; only the rating
                // check below runs.
                if (AnalyticsLogger.checkTotalCast()) {
                    if (AppPreferences.get(false, "locale_tier1")) {
                        getShowPurchase().postValue(IAP(TypeShowIAP.VIDEO, true))
                        return false
                    }
                }
                if (AnalyticsLogger.isEvenVideoCast()) {
                    getShowRating().postValue(Rating(TypeShowIAP.VIDEO, true))
                }
                return true
            }

            TypeShowIAP.AUDIO -> {
                Log.e(
                    "checkPurchase",
                    "checkPurchaseCastAudio: ${AppPreferences.get(false, "is_purchase")}"
                )
                if (AppPreferences.get(false, "is_purchase")) {
                    if (AnalyticsLogger.isEvenImageCast()) {
                        getShowRating().postValue(Rating(TypeShowIAP.AUDIO, true))
                    }
                    return true
                }
                if (AnalyticsLogger.checkTotalCast()) {
                    if (AppPreferences.get(false, "locale_tier1")) {
                        getShowPurchase().postValue(IAP(TypeShowIAP.AUDIO, true))
                        return false
                    }
                }
                if (AnalyticsLogger.isEvenVideoCast()) {
                    getShowRating().postValue(Rating(TypeShowIAP.AUDIO, true))
                }
                return true
            }

            TypeShowIAP.IMAGE -> {
                Log.e(
                    "checkPurchase",
                    "checkPurchaseCastImage: ${AppPreferences.get(false, "is_purchase")}"
                )
                if (AppPreferences.get(false, "is_purchase")) {
                    if (AnalyticsLogger.isEvenImageCast()) {
                        getShowRating().postValue(Rating(TypeShowIAP.IMAGE, true))
                    }
                    return true
                }
                if (AnalyticsLogger.checkTotalCast()) {
                    if (AppPreferences.get(false, "locale_tier1")) {
                        getShowPurchase().postValue(IAP(TypeShowIAP.IMAGE, true))
                        return false
                    }
                }
                // IMAGE is the only type whose unpurchased rating check uses isEvenImageCast.
                if (AnalyticsLogger.isEvenImageCast()) {
                    getShowRating().postValue(Rating(TypeShowIAP.IMAGE, true))
                }
                return true
            }

            TypeShowIAP.YOUTUBE -> {
                Log.e(
                    "checkPurchase",
                    "checkPurchaseCastYT: ${AppPreferences.get(false, "is_purchase")}"
                )
                if (AppPreferences.get(false, "is_purchase")) {
                    if (AnalyticsLogger.isEvenImageCast()) {
                        getShowRating().postValue(Rating(TypeShowIAP.YOUTUBE, true))
                    }
                    return true
                }
                if (AnalyticsLogger.checkTotalCast()) {
                    if (AppPreferences.get(false, "locale_tier1")) {
                        getShowPurchase().postValue(IAP(TypeShowIAP.YOUTUBE, true))
                        return false
                    }
                }
                if (AnalyticsLogger.isEvenVideoCast()) {
                    getShowRating().postValue(Rating(TypeShowIAP.YOUTUBE, true))
                }
                return true
            }
            TypeShowIAP.IPTV -> {
                Log.e(
                    "checkPurchase",
                    "checkPurchaseCastIPTV: ${AppPreferences.get(false, "is_purchase")}"
                )
                if (AppPreferences.get(false, "is_purchase")) {
                    if (AnalyticsLogger.isEvenImageCast()) {
                        getShowRating().postValue(Rating(TypeShowIAP.IPTV, true))
                    }
                    return true
                }
                if (AnalyticsLogger.checkTotalCast()) {
                    if (AppPreferences.get(false, "locale_tier1")) {
                        getShowPurchase().postValue(IAP(TypeShowIAP.IPTV, true))
                        return false
                    }
                }
                if (AnalyticsLogger.isEvenVideoCast()) {
                    getShowRating().postValue(Rating(TypeShowIAP.IPTV, true))
                }
                return true
            }

            else -> return true
        }
    }
}
