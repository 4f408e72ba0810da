/*
 * Declares the four TextView handles of a dialog layout and builds them from an inflated view.
 * inflate inflates the layout detached and hands it to bind. bind fills a slot array from
 * TextGridBinding's id table and wraps the result in a TextGridBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    // The 0 passed up is the count of observed local fields, so none are observed.
    super(_bindingComponent, _root, 0);
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  public static FourTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself when asked. attachToParent true
   * therefore needs a non-null parent.
   */
  public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_add_iptv, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FourTextBinding bind(View view) {
    Object[] bindings = mapBindings(null, view, 6, null, TextGridBinding.sViewsWithIds);
    // Slots 4, 5, 2 and 3 become valueOne through valueFour, in that order. The array size 6 must
    // exceed the highest slot, which is 5.
    TextGridBinding binding = new TextGridBinding(null, view, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
