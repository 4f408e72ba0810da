/*
 * Two tables keyed by the same three integer error codes, one giving a constant-style name and one
 * a readable message, both filled once at class load.
 */
package app.review;

import java.util.HashMap;

/**
 * Predefined error codes of the in-app review manager.
 */
public abstract class ReviewErrorCodes {

  public static final HashMap namesByCode;
  public static final HashMap messagesByCode = new HashMap();

  static {
    // Keys are autoboxed Integers, so lookups need an int or Integer.
    namesByCode = new HashMap();
    messagesByCode.put(-1, "The Play Store app is either not installed or not the official version.");
    messagesByCode.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
    messagesByCode.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    namesByCode.put(-1, "PLAY_STORE_NOT_FOUND");
    namesByCode.put(-2, "INVALID_REQUEST");
    namesByCode.put(-100, "INTERNAL_ERROR");
  }
}
