/*
 * Three connection states; @Keep keeps the constants from being stripped or renamed.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import androidx.annotation.Keep;

@Keep
public enum StateConnect {
  CONNECTING,
  SUCCESS,
  ERROR;
}
