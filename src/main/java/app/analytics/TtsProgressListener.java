/*
 * Text-to-speech listener that calls the helper's onSpeechDone when an utterance with a non-null
 * id finishes; start and error events do nothing.
 */
package app.analytics;

import android.speech.tts.UtteranceProgressListener;

public final class TtsProgressListener extends UtteranceProgressListener {
  public final TextToSpeechHelper controller;

  public TtsProgressListener(TextToSpeechHelper controller) {
    this.controller = controller;
  }

  @Override
  public void onStart(String id) {}

  @Override
  public void onDone(String id) {
    if (id != null) {
      controller.getOnSpeechDone().invoke();
    }
  }

  @Override
  public void onError(String id) {}
}
