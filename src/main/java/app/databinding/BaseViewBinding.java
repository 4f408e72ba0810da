package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  
  /**
   * Forwards all three arguments unchanged; adds only the DEFAULT constant.
   */
  public BaseViewBinding(View paramView, int paramInt, Object paramObject)
  {
    super(paramObject, paramView, paramInt);
  }
}
