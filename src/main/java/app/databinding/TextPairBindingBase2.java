/*
 * Declares two text views and builds its concrete binding itself. inflate() inflates
 * R.layout.dialog_connect_fail_ss detached, attaches it on request and passes the root to bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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

  public static TextPairBindingBase2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextPairBindingBase2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView() is called on it.
    View view = inflater.inflate(R.layout.dialog_connect_fail_ss, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TextPairBindingBase2 bind(View view) {
    // Maps 6 slots with TextPairBinding2.sIdsMap and hands slots 4 and 5 to the TextPairBinding2
    // constructor as firstText and secondText. It then sets the root tag and calls invalidateAll()
    // to schedule the first pass.
    Object[] bindings = mapBindings(null, view, 6, null, TextPairBinding2.sIdsMap);
    TextPairBinding2 binding = new TextPairBinding2(null, view, (TextView) bindings[4], (TextView) bindings[5]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
