/*
 * Full-screen dialog that asks the system speech recognizer for one phrase and types it on the TV
 * through the shared view model. initObservers starts the recognizer with request code 100.
 * onActivityResult accepts only that code with RESULT_OK, shows the top result, sends it one
 * character at a time, then dismisses.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.R
import app.databinding.AbstractIconLabelBinding
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceRokuFragmentDialog : BaseDialogFragment< AbstractIconLabelBinding >(
    AbstractIconLabelBinding:: inflate

) {
    override fun getTheme(): Int = R.style.FullDialogTheme

    /**
     * Scoped to the host activity, so it is the same instance the activity's other fragments get.
     */
    private val viewModel : RokuViewModel by activityViewModels ()



    override fun initData() {

    }

    override fun initViews() {

    }

    override fun initObservers() {

        // Free-form model in the device's current locale, with a prompt that the recognizer shows.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        intent.putExtra(

            RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.say_something))


        // If no app handles speech recognition, the exception is logged and the dialog is
        // dismissed.
        try {

            startActivityForResult(intent, 100)

        }catch (e: ActivityNotFoundException){

            Log.d( "VoiceRokuFragmentDialog", e.toString() )
            dismiss()
        }


        binding.micButton.setOnClickListener {

        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {

            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            if (!result.isNullOrEmpty()) {

                // Recognizer results are ordered best first, so index 0 is the most likely text.
                val textResult = result[0]
                binding.textView.text = textResult // Display recognized text

                // Send the recognized text to the TV one character at a time
                lifecycleScope.launch(Dispatchers.IO) {

                    // Each character waits 100 ms first, so "hello" takes about 500 ms, and
                    // another 1000 ms pass before the dismissal step.
                    textResult.forEach { char ->
                        delay(100L) // Pause between characters

                        viewModel.sendLitText(char.toString())

                    }

                    delay(1000L)

                    // Goes back to lifecycleScope's main dispatcher for dismiss, which must run on
                    // the main thread.
                    lifecycleScope.launch {
                        delay(100L)
                        dismiss()
                    }

                }

            }
        }

    }



    override fun initListeners() {

    }


}
