/*
 * Abstract RelativeLayout base whose constructor passes a null Context upward.
 */
package ads.layout;

import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
  protected BaseRelativeLayout() {
    super(null);
  }
}
