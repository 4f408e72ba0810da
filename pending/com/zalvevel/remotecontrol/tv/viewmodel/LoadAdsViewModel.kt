package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel

class LoadAdsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Because this is lazy, onCleared creates the instance if nothing used it earlier.
     */
    private val compositeDisposable by lazy { jc.a() }

    override fun onCleared() {
        // Empty clear pass before disposing.
        val disposables = compositeDisposable
        // This pass only reads the flag, including under the lock, and changes nothing.
        if (!disposables.a) {
            synchronized(disposables) {
                if (disposables.a) {
                }
            }
        }
        val toDispose = compositeDisposable
        if (!toDispose.a) {
            synchronized(toDispose) {
                // The flag is checked again under the lock, so only one caller sets it to true.
                if (!toDispose.a) {
                    toDispose.a = true
                }
            }
        }
        Log.d("LoadAdsViewModel=", "onCleared()")
    }
}
