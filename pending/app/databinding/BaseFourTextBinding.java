package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds four text views; subclasses hand them over in first-to-fourth order.
 */
public abstract class BaseFourTextBinding
  extends P0.r_2
{
  public static final int DEFAULT = 0;
  public final TextView firstText;
  public final TextView fourthText;
  public final TextView secondText;
  public final TextView thirdText;
  
  public BaseFourTextBinding(P0.f_2 component, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText)
  {
    super(root, 0, component);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
