package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Same shape as TextPairBindingBase: two final text views assigned once.
 */
public abstract class TextPairBindingBase2 extends P0.r_2
{
  public static final int defaultIndex = 0;

  public final TextView firstText;

  public final TextView secondText;

  public TextPairBindingBase2(P0.f_2 paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramView, 0, paramDataBindingComponent);
    firstText = paramTextView1;
    secondText = paramTextView2;
  }
}
