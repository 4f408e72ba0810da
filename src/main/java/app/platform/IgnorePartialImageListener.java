package app.platform;

import android.graphics.ImageDecoder;

/** An {@link ImageDecoder.OnPartialImageListener} that does not accept partial images. */
public final class IgnorePartialImageListener implements ImageDecoder.OnPartialImageListener {

  @Override
  public boolean onPartialImage(ImageDecoder.DecodeException exception) {
    return false;
  }
}
