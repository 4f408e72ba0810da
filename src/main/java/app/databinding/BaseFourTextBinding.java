package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds four text views; subclasses hand them over in first-to-fourth order.
 */
public abstract class BaseFourTextBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final TextView firstText;
  public final TextView fourthText;
  public final TextView secondText;
  public final TextView thirdText;
  
  public BaseFourTextBinding(DataBindingComponent component, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText)
  {
    super(component, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
