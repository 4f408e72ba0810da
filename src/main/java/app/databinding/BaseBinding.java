/*
 * Inflates the activity_searching layout and wraps it in SingleViewBinding without holding any
 * view references of its own. bind first walks the view tree against SingleViewBinding's id table.
 * It then builds the binding, tags the root with it and calls invalidateAll() before returning it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }

  /**
   * The parameter order differs from ViewDataBinding's: root comes first and the component last,
   * and they are reordered in the super call.
   */
  public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }

  public static BaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_searching, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static BaseBinding bind(View view) {
    mapBindings(null, view, 2, null, SingleViewBinding.sViewsWithIds);
    SingleViewBinding binding = new SingleViewBinding(view, 0, null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
