/*
 * Two-value enum, LEFT or RIGHT; @Keep keeps its names through code shrinking.
 */
package com.zalvevel.remotecontrol.tv.view.customview;

import androidx.annotation.Keep;

@Keep
public enum HorizontalEllipseButton$Status {
  LEFT,
  RIGHT;
}
