package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds four text views. The 0 passed to super means no observed field slots, so no field change
 * can mark this binding dirty.
 */
public abstract class FourTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  public FourTextBinding(DataBindingComponent _bindingComponent, View _root,
      TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour) {
    super(_bindingComponent, _root, 0);
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }
}
