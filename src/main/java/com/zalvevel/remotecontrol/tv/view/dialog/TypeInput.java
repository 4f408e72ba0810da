/*
 * Input choices TV and HDMI1 to HDMI3, retained by @Keep through code shrinking.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import androidx.annotation.Keep;

@Keep
public enum TypeInput {
  TV,
  HDMI1,
  HDMI2,
  HDMI3;
}
