/*
 * Abstract binding holding four text views from R.layout.dialog_permission. inflate() inflates
 * that layout detached and optionally adds it to the parent. bind() wraps the view in
 * ItemFourTextBinding, which maps the views and passes them to the constructor here. The base
 * declares no variables, so DEFAULT and the four fields are all it exposes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseFourTextBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  public final TextView firstText;
  public final TextView fourthText;
  public final TextView secondText;
  public final TextView thirdText;
  
  /**
   * Field names follow constructor position, not screen order; the subclass decides which mapped
   * view lands in each field.
   */
  public BaseFourTextBinding(DataBindingComponent component, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText)
  {
    super(component, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public static BaseFourTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, as the single-argument overload passes.
   */
  public static BaseFourTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BaseFourTextBinding bind(View view) {
    return new ItemFourTextBinding(view);
  }
}
