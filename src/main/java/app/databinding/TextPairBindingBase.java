/*
 * Declares two text views and builds its concrete binding itself. inflate() inflates
 * R.layout.dialog_connect_fail_fire_tv detached, attaches it on request and passes the root to
 * bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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

  public static TextPairBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextPairBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView() is called on it.
    View view = inflater.inflate(R.layout.dialog_connect_fail_fire_tv, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TextPairBindingBase bind(View view) {
    // Maps 6 slots with TextPairBinding.viewIds and takes slots 4 and 5 as closeButton and
    // actionButton. The root tag is set before invalidateAll() schedules the first pass.
    Object[] bindings = mapBindings(null, view, 6, null, TextPairBinding.viewIds);
    TextPairBinding binding = new TextPairBinding(null, view, (TextView) bindings[4], (TextView) bindings[5]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
