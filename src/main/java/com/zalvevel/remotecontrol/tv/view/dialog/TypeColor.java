/*
 * Four constants A to D, held under @Keep so their names survive shrinking.
 */
package com.zalvevel.remotecontrol.tv.view.dialog;

import androidx.annotation.Keep;

@Keep
public enum TypeColor {
  A,
  B,
  C,
  D;
}
