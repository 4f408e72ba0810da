package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds views for a remote screen: circle and ellipse buttons, icons, three nested
 * TextStateBinding layouts and a ViewPager2.
 */
public abstract class VizioFragmentBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  /**
   * fragment, viewModel and enabled are the only mutable fields. enabled is a Boolean, so
   * it stays null until it is set.
   */
  public MainVizioFragment fragment;
  public VizioViewModel viewModel;
  public Boolean enabled;
  public final EllipseButton btnChVizio;
  public final TextStateBinding topStateLayout;
  public final ImageView backButton;
  public final CircleButton homeButton;
  public final CircleButton inputIcon;
  public final CircleButton menuButton;
  public final CircleButton muteButton;
  public final ImageView infoIcon;
  public final TextStateBinding middleStateLayout;
  public final ImageView keyboardIcon;
  public final CircleButton powerIcon;
  public final TextStateBinding bottomStateLayout;
  public final ImageView settingsIcon;
  public final EllipseButton btnVolVizio;
  public final ImageView castIcon;
  public final ImageView connectIcon;
  public final ImageView premiumIcon;
  public final TextView titleText;
  public final View topSpace;
  public final View centerSpace;
  public final ViewPager2 pager;
  public final View bottomSpace;
  
  /**
   * The three TextStateBinding arguments come before root, and the buttons come last. Many
   * arguments share a type, so a swap compiles; pass values in exactly this order.
   */
  public VizioFragmentBinding(DataBindingComponent bindingComponent, TextStateBinding topStateLayout, TextStateBinding middleStateLayout, TextStateBinding bottomStateLayout, View root, View topSpace, View centerSpace, View bottomSpace, ImageView backButton, ImageView infoIcon, ImageView keyboardIcon, ImageView settingsIcon, ImageView castIcon, ImageView connectIcon, ImageView premiumIcon, TextView titleText, ViewPager2 pager, CircleButton homeButton, CircleButton inputIcon, CircleButton menuButton, CircleButton muteButton, CircleButton powerIcon, EllipseButton btnChVizio, EllipseButton btnVolVizio)
  {
    super(bindingComponent, root, 5);
    this.btnChVizio = btnChVizio;
    this.topStateLayout = topStateLayout;
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.inputIcon = inputIcon;
    this.menuButton = menuButton;
    this.muteButton = muteButton;
    this.infoIcon = infoIcon;
    this.middleStateLayout = middleStateLayout;
    this.keyboardIcon = keyboardIcon;
    this.powerIcon = powerIcon;
    this.bottomStateLayout = bottomStateLayout;
    this.settingsIcon = settingsIcon;
    this.btnVolVizio = btnVolVizio;
    this.castIcon = castIcon;
    this.connectIcon = connectIcon;
    this.premiumIcon = premiumIcon;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.centerSpace = centerSpace;
    this.pager = pager;
    this.bottomSpace = bottomSpace;
  }

  public static VizioFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VizioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_main_vizio, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static VizioFragmentBinding bind(View view) {
    return new VizioControlBinding(view);
  }
}
