package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Two-text layout. Both views are final and assigned once.
 */
public abstract class TextPairBindingBase extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final TextView closeButton;

  public final TextView actionButton;

  public TextPairBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, 0);
    closeButton = paramTextView1;
    actionButton = paramTextView2;
  }
}
