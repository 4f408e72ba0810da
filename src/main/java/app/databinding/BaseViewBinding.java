/*
 * Abstract binding for a layout with no variables or stored views. inflate() inflates
 * R.layout.activity_cast_youtube detached and optionally attaches it. bind() builds an
 * EmptyLayoutBinding, tags the root with it and marks it dirty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding
  extends ViewDataBinding
{
  public static final int DEFAULT = 0;
  
  public BaseViewBinding(View paramView, int paramInt, Object paramObject)
  {
    // Arguments are reordered for the base class: paramObject is the binding component and
    // paramInt is the local field count.
    super(paramObject, paramView, paramInt);
  }

  public static BaseViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_cast_youtube, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BaseViewBinding bind(View view) {
    Object[] bindings = mapBindings(null, view, 2, null, EmptyLayoutBinding.VIEWS_WITH_IDS);
    // Built with field count 0 and no component, so it tracks no observable fields.
    EmptyLayoutBinding binding = new EmptyLayoutBinding(view, 0, null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
