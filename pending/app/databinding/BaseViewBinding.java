package app.databinding;

import android.view.View;

public abstract class BaseViewBinding
  extends P0.r_2
{
  public static final int DEFAULT = 0;
  
  /**
   * Forwards all three arguments unchanged; adds only the DEFAULT constant.
   */
  public BaseViewBinding(View paramView, int paramInt, Object paramObject)
  {
    super(paramView, paramInt, paramObject);
  }
}
