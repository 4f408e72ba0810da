/*
 * Runs a voice-control bottom sheet that captures speech and routes it to whichever TV type is
 * saved as the current device. Android TV and Sony sessions go through AndroidViewModel, which
 * records and plays audio and reports stop or start through LiveData. Every other device type,
 * including none, uses the platform SpeechRecognizer, and the matching brand view model's
 * logVoiceReturn replies are spoken aloud and shown in statusText. A session starts as soon as the
 * views are set up, and later taps on the logo, subtitle or background either stop or start one,
 * chosen by the micReady and speechIdle flags shared by the click handler, the recognizer
 * callback, the text-to-speech callback and stopVoice.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.analytics.AnalyticsLogger
import app.analytics.SpeechListener
import app.analytics.SpeechRecognizerHolder
import app.analytics.TextToSpeechHelper
import android.content.Intent
import android.content.res.ColorStateList
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.R
import app.databinding.HomeScreenBinding
import app.databinding.MainScreenBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPreferences

class BottomSheetVoiceControl :
    BaseBottomSheetDialog<HomeScreenBinding>(MainScreenBinding::inflate) {

    /**
     * Each brand view model is activity-scoped, so this sheet shares the instances other fragments
     * of the same activity use; only the one matching the saved device type is observed.
     */
    private val rokuViewModel by activityViewModels<RokuViewModel>()
    private val lgViewModel by activityViewModels<LgViewModel>()
    private val fireViewModel by activityViewModels<FireViewModel>()
    private val samsungViewModel by activityViewModels<SamSungViewModel>()
    private val vizioViewModel by activityViewModels<VizioViewModel>()
    /**
     * Holds the VIDAA view model; it is observed only when the saved device type is VIDAA.
     */
    private val deviceViewModel by activityViewModels<VidaaViewModel>()
    val androidViewModel by activityViewModels<AndroidViewModel>()

    /**
     * Becomes true 5 seconds after a recognizer result or a stopVoice call, and is reset to false
     * in onDestroy.
     */
    var voiceStopped = false
    override fun getTheme(): Int {
        return R.style.StyledBottomSheetDialog
    }

    // Stops listening shortly after the Android TV / Sony voice session reports an event
    private val logEventObserver = Observer<Any?> {
        // Each event launches its own delayed stop, so two events within a second lead to two
        // stopVoice calls.
        lifecycleScope.launch {
            delay(1000L)
            stopVoice()
        }
    }
    var resultCallback: ((String) -> Unit)? = null
    var suggestCallback: ((String) -> Unit)? = null

    /**
     * Built on first access. The trailing callback marks speech idle again and restores the
     * speak-now prompt; until it runs, a tap only stops a session instead of starting one.
     */
    private val textToSpeechLazy = lazy {
        TextToSpeechHelper(
            requireContext(),
            {}
        ) {
            speechIdle = true
            binding.statusText.text = getString(R.string.txt_speak_now)
        }
    }

    private val textToSpeechHolder get() = textToSpeechLazy.value

    /**
     * Starts false because initViews opens a session at once, so the first tap stops it; stopVoice
     * on Android TV/Sony, the click handler's stop branch and every recognizer result set it back
     * to true.
     */
    private var micReady = false
    /**
     * Cleared when the recognizer delivers any result, error text included, and set back only by
     * the text-to-speech callback.
     */
    private var speechIdle = true

    /**
     * One holder lives for the whole sheet; startSpeechToText puts a fresh recognizer into it on
     * every start and stopVoice releases it.
     */
    private val speechHolder =
        lazy { SpeechRecognizerHolder() }

    /**
     * stopVoice and the observer removal use binding, so they must run before binding.unbind().
     */
    override fun onDestroy() {
        super.onDestroy()
        stopVoice()
        AnalyticsLogger.logVoiceControl(
            StatusVoice.END_VOICE,
            AppPreferences.get<Device>("device"),
            null
        )
        androidViewModel.logEventAndroid.removeObserver(logEventObserver)
        // On Android TV/Sony the helper may never have been used, so reading it here builds it
        // first and then shuts its engine down.
        val tts = textToSpeechHolder.tts
        if (tts?.isSpeaking == true) tts.stop()
        tts?.shutdown()
        voiceStopped = false
        binding.unbind()
    }

    override fun initViews() {
        AnalyticsLogger.logVoiceControl(
            StatusVoice.OPEN_VOICE,
            AnalyticsLogger.getDevice(),
            null
        )
        val device = AnalyticsLogger.getDevice()
        AnalyticsLogger.logTapRemote(
            AnalyticsLogger.getDevice(),
            "KEY_VOICE_CONTROL"
        )
        // The device here comes from AnalyticsLogger, while initObservers and stopVoice read the
        // one saved under "device".
        when {
            device?.typeDevices == TypeDevices.ANDROID_TV || device?.typeDevices == TypeDevices.SONY -> {
                // Tied to the view lifecycle, yet also removed by hand in onDestroy.
                androidViewModel.logEventAndroid.observe(viewLifecycleOwner, logEventObserver)
                androidViewModel.sendVoice()
                shrinkButton(binding.backgroundImage)
            }

            else -> {
                startSpeechToText()
                // Forces the lazy helper to be built now, so its idle callback is wired before the
                // first reply arrives.
                textToSpeechHolder.speak("")
            }
        }
        // Opening the sheet counts as one voice click, e.g. a stored count of 3 becomes 4.
        val clickVoice = AnalyticsLogger.getClickVoiceCount() + 1
        AppPreferences.put(clickVoice, "count_click_voice")
    }

    override fun initListeners() {
        binding.logoImage.setOnClickListener {
            handleVoiceClick()
        }

        binding.subtitleText.setOnClickListener {
            handleVoiceClick()
        }

        binding.backgroundImage.setOnClickListener {
            handleVoiceClick()
        }
    }

    private fun handleVoiceClick() {
        // Stops instead of starting while a session is running (micReady false) or a reply is
        // still pending speech (speechIdle false). Afterwards micReady is true, so the next tap
        // starts a session only if speechIdle is true by then.
        if (!micReady || !speechIdle) {
            stopVoice()
            binding.animationView.visibility = View.INVISIBLE
            micReady = true

            return
        }
        AppPreferences.put(AnalyticsLogger.getClickVoiceCount() + 1, "count_click_voice")
        // A missing key reads as 0, so the first tap stores 1; a stored 5 becomes 6.
        val clickVoice = AppPreferences.get(0, "count_click_control_all") + 1
        AppPreferences.put(clickVoice, "count_click_control_all")
        when (AnalyticsLogger.getDevice()?.typeDevices) {
            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.ANDROID_TV, com.zalvevel.remotecontrol.tv.model.device.TypeDevices.SONY -> {
                androidViewModel.sendVoice()
                shrinkButton(binding.backgroundImage)
            }

            else -> startSpeechToText()
        }
        binding.animationView.visibility = View.VISIBLE
        binding.statusText.text = ""
        binding.animationView.setAnimation(R.raw.anim_voice_control)
        binding.animationView.playAnimation()
        // Marks a session as running, so the next tap goes to the stop branch.
        micReady = false
    }

    override fun initObservers() {
        // Only one source is observed, chosen by the saved device type; unknown or missing types
        // observe nothing.
        val device = AppPreferences.get<Device>("device")
        when (device?.typeDevices) {
            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.ROKU -> rokuViewModel.logVoiceReturn
                .observe(viewLifecycleOwner, {
                    textToSpeechHolder.speak(it)
                    binding.statusText.text = it
                })

            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.ANDROID_TV, com.zalvevel.remotecontrol.tv.model.device.TypeDevices.SONY -> androidViewModel.listenerStopRecord.observe(
                viewLifecycleOwner
            ) {
                // True (recordAudio heard silence) stops recording; false (sendVoice) starts it.
                if (it) {
                    stopVoice()
                } else {
                    androidViewModel.playRecord()
                }
            }

            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.LG -> lgViewModel.logVoiceReturn
                .observe(viewLifecycleOwner, {
                    textToSpeechHolder.speak(it)
                    binding.statusText.text = it
                })

            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.FIRE -> fireViewModel.logVoiceReturn
                .observe(viewLifecycleOwner, {
                    textToSpeechHolder.speak(it)
                    binding.statusText.text = it
                })

            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.VIDAA -> deviceViewModel.logVoiceReturn
                .observe(viewLifecycleOwner, {
                    textToSpeechHolder.speak(it)
                    binding.statusText.text = it
                })

            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.SAMSUNG -> samsungViewModel.logVoiceReturn
                .observe(viewLifecycleOwner, {
                    textToSpeechHolder.speak(it)
                    binding.statusText.text = it
                })

            com.zalvevel.remotecontrol.tv.model.device.TypeDevices.VIZIO -> vizioViewModel.logVoiceReturn
                .observe(viewLifecycleOwner, {
                    textToSpeechHolder.speak(it)
                    binding.statusText.text = it
                })

            else -> {}
        }
    }


    /**
     * Re-tints the divider and footer on every resume to match the device family; SAMSUNG_LOWER
     * shares Samsung's colours, and any other or missing type falls back to the Roku look.
     */
    override fun onResume() {
        super.onResume()
        when (AppPreferences.get<Device>("device")?.typeDevices) {
            TypeDevices.ROKU -> {
                binding.dividerView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_divider_20_for_roku
                    )
                )
                binding.footerView.setBackgroundResource(R.drawable.background_footer_color_for_roku)
            }

            TypeDevices.LG -> {
                binding.dividerView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_divider_20_for_lg
                    )
                )
                binding.footerView.setBackgroundResource(R.drawable.background_footer_color_for_lg)
            }

            TypeDevices.FIRE, TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                binding.dividerView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_divider_20_for_amazon
                    )
                )
                binding.footerView.setBackgroundResource(R.drawable.background_footer_color_for_amazon)
            }

            TypeDevices.VIZIO, TypeDevices.VIDAA -> {
                binding.dividerView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_divider_for_vidda
                    )
                )
                binding.footerView.setBackgroundResource(R.drawable.background_footer_color_for_vidda)
            }


            TypeDevices.SAMSUNG, TypeDevices.SAMSUNG_LOWER -> {
                binding.dividerView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_divider_for_sam_sung
                    )
                )
                binding.footerView.setBackgroundResource(R.drawable.background_footer_color_for_sam_sung)
            }

            else -> {
                binding.dividerView.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_divider_20_for_roku
                    )
                )
                binding.footerView.setBackgroundResource(R.drawable.background_footer_color_for_roku)
            }
        }
    }

    override fun initBackPress() {
    }

    override fun initAdapters() {
    }

    /**
     * Shrinks the mic button, builds a new recognizer, attaches a SpeechListener that reports
     * through onResultCallback, and starts listening with an English free-form request.
     */
    private fun startSpeechToText() {
        val btnVoice = binding.backgroundImage
        shrinkButton(btnVoice)

        // Only these two exact strings count as errors; any other text, including the
        // SecurityException message below, takes the success branch and is shown in statusText and
        // passed to resultCallback.
        val onResultCallback: (String) -> Unit = { result ->
            val isError = result in setOf(
                "An error occurred, please try again",
                "Sorry, the sound is not clear, please say again"
            )

            if (isError) {
                // Both branches hide the animation and clear speechIdle. Afterwards the button
                // returns to full size, micReady becomes true, and after 5 seconds
                // onBindingsChanged runs and voiceStopped is set.
                speechIdle = false
                binding.onBindingsChanged()
                binding.animationView.visibility = View.INVISIBLE
                AnalyticsLogger.logVoiceControl(
                    StatusVoice.SHOW_SUGGEST, AppPreferences.get<Device>("device"), null
                )
            } else {
                binding.animationView.visibility = View.INVISIBLE
                binding.statusText.text = result
                // resultCallback is optional; with none set, the transcript is only shown.
                resultCallback?.invoke(result)
                speechIdle = false
            }

            val btn = binding.backgroundImage
            btn.restoreScale()

            micReady = true

            lifecycleScope.launch {
                delay(5000L)
                binding.onBindingsChanged()
                if (!voiceStopped) voiceStopped = true
            }
        }
        // A recognizer is created on each start, replacing whatever the holder held; stopVoice
        // releases it again.
        speechHolder.value.recognizer =
            SpeechRecognizer.createSpeechRecognizer(
                requireContext()
            )
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                "en"
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // Asks for a single best transcript.
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        Log.e("zzzzzzzz", "startSpeechToText:${SpeechRecognizer.isRecognitionAvailable(requireContext())} ")
        // The listener gets the holder too, so it can reach the same recognizer this method just
        // set.
        speechHolder.value.recognizer?.setRecognitionListener(
            SpeechListener(
                speechHolder.value,
                requireContext(),
                onResultCallback
            )
        )
        try {
            speechHolder.value.recognizer?.startListening(intent)
        } catch (e: SecurityException) {
            Log.e("zzzzzzzz", "SecurityException: ${e.message}")
            // Reports the failure through the normal callback, so the button is restored and
            // micReady set, then releases the recognizer it could not start.
            onResultCallback("SecurityException occurred. Please check app permissions.")
            speechHolder.value.release()
        }
    }

    /**
     * Scales the button to 85% over 300 ms to show that listening is active; restoreScale undoes
     * it.
     */
    private fun shrinkButton(view: ImageView) {
        view.animate()
            .scaleX(0.85f)
            .scaleY(0.85f)
            .setDuration(300)
            .start()
    }

    private fun ImageView.restoreScale() {
        this.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(300)
            .start()
    }

    /**
     * Android TV/Sony stop recording through the view model and reset the prompt and micReady
     * here; other types stop the recognizer and release it, leaving micReady to the caller. Both
     * then restore the button and, 5 seconds later, set voiceStopped.
     */
    fun stopVoice() {
        when (AppPreferences.get<Device>("device")?.typeDevices) {
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                androidViewModel.stopRecord()
                micReady = true
                binding.animationView.visibility = View.INVISIBLE
                binding.statusText.text = getString(R.string.txt_speak_now)
            }

            else -> {
                // Safe-call because the recognizer may already be released or never have been
                // created.
                speechHolder.value.recognizer?.stopListening()
                speechHolder.value.release()
            }
        }
        val btnVoice = binding.backgroundImage
        btnVoice.restoreScale()
        lifecycleScope.launch {
            delay(5000L)
            binding.onBindingsChanged()
            if (!voiceStopped) voiceStopped = true
        }
    }

}
