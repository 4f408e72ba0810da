/*
 * Holds the close button, icon, TemplateView and a root view of the fragment_ads_fullscreen
 * layout. bind maps a 5-slot array through NativeAdBindingImpl's id table and builds that class.
 * It then tags the root and requests the first pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TemplateAdBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final ShapeableImageView btnClose;

  public final ImageView iconImage;

  public final TemplateView templateView;

  public final View viewRoot;

  static {
    DEFAULT = 0;
  }

  public TemplateAdBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView btnClose,
      ImageView iconImage, TemplateView templateView, View viewRoot) {
    // No local fields are observed.
    super(bindingComponent, root, 0);
    this.btnClose = btnClose;
    this.iconImage = iconImage;
    this.templateView = templateView;
    this.viewRoot = viewRoot;
  }

  public static TemplateAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent true with a null parent
    // fails at addView.
    View view = inflater.inflate(R.layout.fragment_ads_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static TemplateAdBinding bind(View view) {
    Object[] bindings = mapBindings(null, view, 5, null, NativeAdBindingImpl.sViewsWithIds);
    // Slot order is viewRoot 1, btnClose 2, iconImage 3 and templateView 4, which is not the
    // parameter order.
    NativeAdBindingImpl binding = new NativeAdBindingImpl(null, view, (ShapeableImageView) bindings[2], (ImageView) bindings[3], (TemplateView) bindings[4], (View) bindings[1]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
