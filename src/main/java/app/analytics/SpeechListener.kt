/*
 * Forwards speech recognition results and errors to callback as plain strings. Each recognized
 * candidate reaches callback on its own, while an error becomes one fixed message plus a release
 * of the SpeechRecognizerHolder passed in. Events other than results and errors only log, and
 * onRmsChanged does nothing.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log

class SpeechListener(
    val recognizer: SpeechRecognizerHolder,
    val context: Context,
    val callback: (String) -> Unit
) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {
        Log.e("zzzzzzzz", "onReadyForSpeech: ")
    }

    override fun onBeginningOfSpeech() {
        Log.e("zzzzzzzz", "onBeginningOfSpeech: ")
    }

    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(buffer: ByteArray?) {
        Log.e("zzzzzzzz", "onBufferReceived: ")
    }

    override fun onEndOfSpeech() {
        Log.e("zzzzzzzz", "onEndOfSpeech: ")
    }

    override fun onEndOfSegmentedSession() {
        Log.e("zzzzzzzz", "onEndOfSegmentedSession: ")
        super.onEndOfSegmentedSession()
    }

    override fun onError(error: Int) {
        Log.e(
            "zzzzzzzz",
            "onError: $error  --- ${SpeechRecognizer.isRecognitionAvailable(context)}"
        )

        when (error) {
            SpeechRecognizer.ERROR_NO_MATCH -> {
                // On no match the holder is released first if it still holds a recognizer; the
                // retry message goes out only when recognition is available, otherwise callback
                // gets nothing.
                if (recognizer.recognizer != null) {
                    recognizer.release()
                }
                if (SpeechRecognizer.isRecognitionAvailable(context)) {
                    callback.invoke("Sorry, the sound is not clear, please say again")
                    // release runs a second time here, after callback.
                    recognizer.release()
                }
            }

            else -> {
                // Every other error code gets the generic message, then a release with no null
                // check.
                callback.invoke("An error occurred, please try again")
                recognizer.release()
            }
        }
    }

    override fun onResults(bundle: Bundle) {
        val matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

        if (matches != null) {
            // All candidates are passed on in the order listed, so three matches call callback
            // three times, and a missing list never calls it.
            for (result in matches) {
                Log.e("zzzzzzzz", "onResults: $result")
                callback.invoke(result)
            }
        }


    }

    override fun onPartialResults(partialResults: Bundle) {
        Log.e("zzzzzzzz", "onPartialResults: ")
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        Log.e("zzzzzzzz", "onEvent: ")
    }

    override fun onLanguageDetection(results: Bundle) {
        Log.e("zzzzzzzz", "onLanguageDetection: ")
        super.onLanguageDetection(results)
    }

    override fun onSegmentResults(segmentResults: Bundle) {
        Log.e("zzzzzzzz", "onSegmentResults: ")
        super.onSegmentResults(segmentResults)
    }

}
