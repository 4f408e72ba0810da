/*
 * Abstract binding for the native-ad item layout that holds one TemplateView and provides static
 * factories to create it. Both inflate overloads inflate R.layout.item_native_ads without
 * attaching it. They add the view to parent only when asked, then hand it to bind(), which always
 * builds a NativeAdBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AdBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  public final TemplateView templateView;
  
  public AdBinding(DataBindingComponent bindingComponent, View root, TemplateView templateView)
  {
    // The 0 tells ViewDataBinding that this layout has no observable slots.
    super(bindingComponent, root, 0);
    this.templateView = templateView;
  }

  public static AdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and added afterwards, so bind() always receives the
   * layout root. When attachToParent is true, parent must be non-null, or addView throws.
   */
  public static AdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static AdBinding bind(View view) {
    return new NativeAdBinding(view);
  }
}
