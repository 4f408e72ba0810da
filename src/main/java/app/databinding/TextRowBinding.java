package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextRowBinding extends ViewDataBinding {
  public static final int DEFAULT;

  /**
   * Boxed Boolean, so null is possible besides true and false.
   */
  public Boolean cancelable;

  public final TextView firstText;

  public final TextView secondText;

  public final ImageView icon;

  public final TextView thirdText;

  public final TextView fourthText;

  static {
    DEFAULT = 0;
  }

  /**
   * Four TextViews share one type. Swapping them compiles but binds the wrong text.
   */
  public TextRowBinding(DataBindingComponent bindingComponent, View root, TextView firstText,
      TextView secondText, ImageView icon, TextView thirdText, TextView fourthText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
