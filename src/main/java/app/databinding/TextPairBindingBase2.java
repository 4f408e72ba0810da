package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Same shape as TextPairBindingBase: two final text views assigned once.
 */
public abstract class TextPairBindingBase2 extends ViewDataBinding
{
  public static final int defaultIndex = 0;

  public final TextView firstText;

  public final TextView secondText;

  public TextPairBindingBase2(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, 0);
    firstText = paramTextView1;
    secondText = paramTextView2;
  }
}
