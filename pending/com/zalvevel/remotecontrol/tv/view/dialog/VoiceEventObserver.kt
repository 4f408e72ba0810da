/*
 * Routes String events for BottomSheetVoiceControl by substring. The first marker calls the view
 * model's onGoogleVoiceDetected. Otherwise the second marker launches logEventPayload in the
 * fragment's lifecycle scope. Other events are ignored.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class VoiceEventObserver(private val fragment : BottomSheetVoiceControl) : Observer<String> {

    override fun onChanged(event: String) {

        if(event.contains("com.google.android.katniss") ){

            fragment.androidViewModel.onGoogleVoiceDetected()

        }else if (event.contains("remote_voice_payload")) {

            fragment.lifecycleScope.launch {

                fragment.logEventPayload()
            }


        }

    }



}
