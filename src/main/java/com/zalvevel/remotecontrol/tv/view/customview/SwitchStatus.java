/*
 * Four switch states; @Keep retains the constant names when the build shrinks code.
 */
package com.zalvevel.remotecontrol.tv.view.customview;

import androidx.annotation.Keep;

@Keep
public enum SwitchStatus {
  TO_LEFT,
  TO_RIGHT,
  LEFT,
  RIGHT;
}
