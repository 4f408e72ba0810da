package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Two-text layout. Both views are final and assigned once.
 */
public abstract class TextPairBindingBase extends P0.r_2
{
  public static final int defaultIndex = 0;

  public final TextView firstText;

  public final TextView secondText;

  public TextPairBindingBase(P0.f_2 paramDataBindingComponent, View paramView, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramView, 0, paramDataBindingComponent);
    firstText = paramTextView1;
    secondText = paramTextView2;
  }
}
