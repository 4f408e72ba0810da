/*
 * Holds one SpeechRecognizer and releases it by destroying it and clearing the field.
 */
package app.analytics;

import android.speech.SpeechRecognizer;

public final class SpeechRecognizerHolder {
  public SpeechRecognizer recognizer;

  public final void release() {
    // If destroy throws, the trace is printed and the field stays set, so a later release tries
    // again.
    try {
      if (recognizer != null) {
        recognizer.destroy();
      }
      recognizer = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
