/*
 * Holds two images, two texts and a divider for the dialog_ads layout. bind maps an 8-slot array
 * and builds ImageTextRowBindingImpl. That class's only work is loading a fixed drawable into
 * rightImage on a full rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextPairBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final ImageView leftImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView rightImage;

  public final View divider;

  static {
    DEFAULT = 0;
  }

  public ImageTextPairBinding(DataBindingComponent bindingComponent, View root, ImageView leftImage,
      TextView titleText, TextView subtitleText, ImageView rightImage, View divider) {
    super(bindingComponent, root, 0);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rightImage = rightImage;
    this.divider = divider;
  }

  public static ImageTextPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent true with a null parent
    // fails at addView.
    View view = inflater.inflate(R.layout.dialog_ads, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ImageTextPairBinding bind(View view) {
    // Slot order differs from parameter order: leftImage is slot 2, titleText 7, subtitleText 4,
    // rightImage 1 and divider 5.
    Object[] bindings = mapBindings(null, view, 8, null, ImageTextRowBindingImpl.sViewsWithIds);
    ImageTextRowBindingImpl binding = new ImageTextRowBindingImpl(null, view, (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (ImageView) bindings[1], (View) bindings[5]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
