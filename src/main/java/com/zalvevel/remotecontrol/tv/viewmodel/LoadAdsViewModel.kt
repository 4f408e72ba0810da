/*
 * Holds a lazily created CompositeDisposable for the view model's lifetime and disposes it when
 * the view model is cleared.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

class LoadAdsViewModel(application: Application) : AndroidViewModel(application) {
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onCleared() {
        // Empty clear pass before disposing.
        compositeDisposable.clear()
        // After dispose, any later add to the container is disposed at once instead of kept.
        compositeDisposable.dispose()
        Log.d("LoadAdsViewModel=", "onCleared()")
    }
}
