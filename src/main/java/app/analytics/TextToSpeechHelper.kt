/*
 * Speaks text in US English through a TextToSpeech engine created with this helper as its init
 * listener; speak does nothing until onInit has set ready.
 */
package app.analytics

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log

import java.util.HashMap
import java.util.Locale

class TextToSpeechHelper(
    context: Context,
    val settings: () -> Unit,
    val onSpeechDone: () -> Unit
) : TextToSpeech.OnInitListener {
    val tts: TextToSpeech = TextToSpeech(context, this)
    var ready = false

    fun speak(text: String) {
        if (ready) {
            val params = HashMap<String, String>()
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "utteranceId"
            // QUEUE_FLUSH drops any utterance still queued or playing.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, params)
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)
            // Only LANG_MISSING_DATA and LANG_NOT_SUPPORTED leave ready false; other results count
            // as usable and attach a TtsProgressListener.
            ready = result != TextToSpeech.LANG_MISSING_DATA &&
                    result != TextToSpeech.LANG_NOT_SUPPORTED
            if (ready) {
                tts?.setOnUtteranceProgressListener(TtsProgressListener(this))
            }
        } else {
            ready = false
        }
        Log.e("zzzzzzzz", "onTtsInitialized: $ready")
    }
}
