/*
 * Abstract binding for the R.layout.fragment_lg_control remote layout. It holds buttons, three
 * nested ImageItemBinding2 pads, images, dividers, a ViewPager2 and a footer, along with mutable
 * viewModel and isConnected fields that start null. inflate inflates the layout, using the parent
 * only for layout params, and adds the view when asked. bind then wraps the view in an
 * LgControlBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel;

public abstract class LgFullRemoteBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public LgViewModel viewModel;
  /**
   * Boxed Boolean, so readers must treat null as distinct from false.
   */
  public Boolean isConnected;
  public final EllipseButton homeButton;
  public final CircleButton backButton;
  public final CircleButton okButton;
  public final CircleButton menuButton;
  /**
   * directionalPad, numberPad and channelPad are nested bindings for included layouts, not plain
   * views; reach their views through each binding.
   */
  public final ImageItemBinding2 directionalPad;
  public final ImageItemBinding2 numberPad;
  public final CircleButton volumeUpButton;
  public final CircleButton volumeDownButton;
  public final ImageItemBinding2 channelPad;
  public final ImageView logoView;
  public final EllipseButton powerButton;
  public final ImageView iconTop;
  public final ImageView icVoice;
  public final View dividerOne;
  public final View dividerTwo;
  public final View dividerThree;
  public final ViewPager2 pager;
  public final View footerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public LgFullRemoteBindingBase(DataBindingComponent bindingComponent, View root, EllipseButton homeButton,
      CircleButton backButton, CircleButton okButton, CircleButton menuButton,
      ImageItemBinding2 directionalPad, ImageItemBinding2 numberPad,
      CircleButton volumeUpButton, CircleButton volumeDownButton,
      ImageItemBinding2 channelPad, ImageView logoView, EllipseButton powerButton,
      ImageView iconTop, ImageView icVoice, View dividerOne, View dividerTwo,
      View dividerThree, ViewPager2 pager, View footerView) {
    // 6 is the count of observable local fields subclasses may register.
    super(bindingComponent, root, 6);
    this.homeButton = homeButton;
    this.backButton = backButton;
    this.okButton = okButton;
    this.menuButton = menuButton;
    this.directionalPad = directionalPad;
    this.numberPad = numberPad;
    this.volumeUpButton = volumeUpButton;
    this.volumeDownButton = volumeDownButton;
    this.channelPad = channelPad;
    this.logoView = logoView;
    this.powerButton = powerButton;
    this.iconTop = iconTop;
    this.icVoice = icVoice;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.pager = pager;
    this.footerView = footerView;
  }

  public static LgFullRemoteBindingBase inflate(LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  public static LgFullRemoteBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View view = inflater.inflate(R.layout.fragment_lg_control, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static LgFullRemoteBindingBase bind(View view) {
    return new LgControlBinding(view);
  }
}
