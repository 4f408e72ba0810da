package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends P0.r_2 {
  public static final int DEFAULT;

  public final LottieAnimationView animation;

  /**
   * content is another binding, held as a field alongside the animation view.
   */
  public final ItemBindingBase content;

  static {
    DEFAULT = 0;
  }

  public LottieBinding(P0.f_2 bindingComponent, View root, LottieAnimationView animation,
      ItemBindingBase content) {
    // Passes 1, where most sibling bindings pass 0.
    super(root, 1, bindingComponent);
    this.animation = animation;
    this.content = content;
  }
}
