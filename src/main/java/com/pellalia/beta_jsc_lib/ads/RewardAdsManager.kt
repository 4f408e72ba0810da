/*
 * Loads rewarded ads from a priority-ordered list of ad unit ids and shows the first one it gets.
 * It keeps a mutex-guarded cache of loaded ads keyed by unit id. loadAndShowRewardedAd does its
 * work on the main dispatcher and takes either of two paths. It tries the ids one after another,
 * or, when there are several ids and a preference flag is on, it loads the last id alongside the
 * others and caches that ad if a higher-priority one wins. The caller learns the outcome through
 * the loading, failure, dismissal and reward callbacks.
 */
package com.pellalia.beta_jsc_lib.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object RewardAdsManager {
    /**
     * Every cache function takes this lock, so coroutines on different threads can read and change
     * the list.
     */
    private val mutex = Mutex()
    private val rewardedAdCache = ArrayList<RewardedAd>()

    suspend fun addRewardedAdCache(ad: RewardedAd) {
        // Drop an older ad with the same unit id before caching the new one
        removeRewardedAdCache(ad.adUnitId)
        mutex.withLock {
            rewardedAdCache.add(ad)
        }
    }

    /**
     * Returns the first ad with a matching unit id and leaves it in the list, so a caller that
     * uses the ad must remove it, as loadAd does.
     */
    suspend fun getRewardedAdCache(adId: String): RewardedAd? {
        return mutex.withLock {
            rewardedAdCache.firstOrNull { it.adUnitId == adId }
        }
    }

    suspend fun removeRewardedAdCache(adId: String) {
        mutex.withLock {
            rewardedAdCache.removeAll { it.adUnitId == adId }
        }
    }

    suspend fun exitsRewardedAdCache(adId: String): Boolean {
        return mutex.withLock {
            rewardedAdCache.any { it.adUnitId == adId }
        }
    }

    suspend fun loadAndShowRewardedAd(
        context: Context,
        adIds: Array<String>,
        onLoading: () -> Unit,
        onFailed: () -> Unit,
        onDismissed: () -> Unit,
        onEarnedReward: () -> Unit
    ) {
        // Set whenever a show is attempted, so the final onFailed only covers the case where no ad
        // was obtained.
        var isAdShown = false
        val adIdList = arrayListOf(*adIds)

        // Takes a cached ad for the id if there is one, otherwise requests a new one
        suspend fun loadAd(context: Context, adId: String?): RewardedAd? =
            withContext(Dispatchers.Main) {
                // A null or empty id yields null, which makes the callers move on to the next id.
                if (adId.isNullOrEmpty()) {
                    return@withContext null
                }
                val cachedAd = getRewardedAdCache(adId)
                if (cachedAd != null) {
                    // A cached ad is taken out of the cache so the same instance is not shown
                    // twice.
                    removeRewardedAdCache(adId)
                    return@withContext cachedAd
                }
                // Turns the load callbacks into a suspending result, and a load error becomes null
                // rather than an exception.
                suspendCancellableCoroutine<RewardedAd?> { continuation ->
                    Log.d(this@RewardAdsManager.javaClass.simpleName, "Ad load with id: $adId")
                    RewardedAd.load(
                        context,
                        adId,
                        AdRequest.Builder().build(),
                        object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) {
                                // The isActive check keeps a late callback from resuming a
                                // continuation that was already cancelled.
                                if (continuation.isActive) {
                                    continuation.resume(ad) { }
                                }
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                if (continuation.isActive) {
                                    continuation.resume(null) { }
                                }
                            }
                        }
                    )
                    continuation.invokeOnCancellation {
                        if (continuation.isActive) {
                            continuation.resume(null) { }
                        }
                        Log.e(
                            this@RewardAdsManager.javaClass.simpleName,
                            "Ad loading cancelled for id $adId"
                        )
                    }
                }
            }

        fun showRewardedAd(ad: RewardedAd, adId: String) {
            // Showing needs an Activity, and any other Context reports failure without showing
            // anything.
            val activity = context as? Activity
            if (activity == null) {
                onFailed()
                return
            }
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    Log.d(
                        this@RewardAdsManager.javaClass.simpleName,
                        "onAdFailedToShowFullScreenContent: ${error.message}"
                    )
                    onFailed()
                }
            }
            // The reward lambda only calls onEarnedReward, and dismissal reports separately, so a
            // rewarded user triggers both callbacks.
            ad.show(activity) {
                onEarnedReward()
            }
        }

        withContext(Dispatchers.Main) {
            onLoading()
            // The flag is read with a default of false, so a single id or an unset preference
            // takes the sequential branch.
            if (adIdList.size > 1 && AppPreferences.get(false, "allow_load_async_reward")) {
                // All ids but the last one, in order of priority
                val taskLoadRewardHigh = async {
                    var ad: RewardedAd? = null
                    // With ids [a, b, c], this task tries a and then b and stops at the first ad,
                    // while c loads in the other task at the same time.
                    for (i in 0 until adIdList.size - 1) {
                        ad = loadAd(context, adIdList[i])
                        if (ad != null) {
                            break
                        }
                    }
                    ad
                }
                // The last id, loaded at the same time as the others
                val taskLoadRewardAllPrice = async {
                    val adId = adIdList.lastOrNull() ?: return@async null
                    loadAd(context, adId)
                }

                // Both results are awaited before choosing, so a higher-priority ad wins even if
                // the last id finishes first.
                val adHigh = taskLoadRewardHigh.await()
                val adAllPrice = taskLoadRewardAllPrice.await()

                if (adHigh == null) {
                    Log.d(
                        this@RewardAdsManager.javaClass.simpleName,
                        "loadNativeAd: Ad High == null : ad All Price: ${adAllPrice != null}"
                    )
                    // When no higher-priority ad loaded, the last id's ad is the fallback.
                    if (adAllPrice != null) {
                        isAdShown = true
                        showRewardedAd(adAllPrice, adAllPrice.adUnitId)
                    }
                    return@withContext
                }

                Log.d(
                    this@RewardAdsManager.javaClass.simpleName,
                    "loadRewardAd: Ad High != null : ad All Price: ${adAllPrice != null}"
                )
                isAdShown = true
                if (adAllPrice != null) {
                    // The unused ad is cached, so a later call asking for that id gets it without
                    // a new request.
                    addRewardedAdCache(adAllPrice)
                }
                showRewardedAd(adHigh, adHigh.adUnitId)
            } else {
                // Ids are tried in order, and ids after the first success are never requested.
                for (adId in adIds) {
                    val ad = loadAd(context, adId)
                    if (ad != null) {
                        isAdShown = true
                        showRewardedAd(ad, adId)
                        return@withContext
                    }
                }
            }
        }

        // This runs after the main-thread block returns, so it sees isAdShown as that block left
        // it.
        if (!isAdShown) {
            onFailed()
        }
    }
}
