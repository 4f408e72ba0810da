package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LottieBinding extends ViewDataBinding {
  public static final int DEFAULT;

  public final LottieAnimationView animation;

  /**
   * content is another binding, held as a field alongside the animation view.
   */
  public final ItemBindingBase content;

  static {
    DEFAULT = 0;
  }

  public LottieBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView animation,
      ItemBindingBase content) {
    // Passes 1, where most sibling bindings pass 0.
    super(bindingComponent, root, 1);
    this.animation = animation;
    this.content = content;
  }
}
