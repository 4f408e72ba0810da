/*
 * Holds a LottieAnimationView and an included ItemBindingBase for the fragment_searching layout.
 * inflate and bind pass the inflated view to ToolbarLottieBinding's constructor and return the
 * result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LottieBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final LottieAnimationView animation;

  public final ItemBindingBase content;

  static {
    DEFAULT = 0;
  }

  public LottieBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView animation,
      ItemBindingBase content) {
    // One local field slot is reserved for the subclass to register.
    super(bindingComponent, root, 1);
    this.animation = animation;
    this.content = content;
  }

  public static LottieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; attachToParent true with a null parent
    // fails at addView.
    View view = inflater.inflate(R.layout.fragment_searching, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static LottieBinding bind(View view) {
    return new ToolbarLottieBinding(view);
  }
}
