package app.databinding;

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
   * fragment, viewModel and isConnected are the only mutable fields. isConnected is a Boolean, so
   * it stays null until it is set.
   */
  public MainVizioFragment fragment;
  public VizioViewModel viewModel;
  public Boolean isConnected;
  public final EllipseButton channelButton;
  public final TextStateBinding topStateLayout;
  public final ImageView backIcon;
  public final CircleButton homeButton;
  public final CircleButton inputButton;
  public final CircleButton menuButton;
  public final CircleButton muteButton;
  public final ImageView infoIcon;
  public final TextStateBinding middleStateLayout;
  public final ImageView keyboardIcon;
  public final CircleButton powerButton;
  public final TextStateBinding bottomStateLayout;
  public final ImageView settingsIcon;
  public final EllipseButton volumeButton;
  public final ImageView castIcon;
  public final ImageView connectIcon;
  public final ImageView premiumIcon;
  public final TextView titleText;
  public final View topSpace;
  public final View centerSpace;
  public final ViewPager2 viewPager;
  public final View bottomSpace;
  
  /**
   * The three TextStateBinding arguments come before root, and the buttons come last. Many
   * arguments share a type, so a swap compiles; pass values in exactly this order.
   */
  public VizioFragmentBinding(DataBindingComponent bindingComponent, TextStateBinding topStateLayout, TextStateBinding middleStateLayout, TextStateBinding bottomStateLayout, View root, View topSpace, View centerSpace, View bottomSpace, ImageView backIcon, ImageView infoIcon, ImageView keyboardIcon, ImageView settingsIcon, ImageView castIcon, ImageView connectIcon, ImageView premiumIcon, TextView titleText, ViewPager2 viewPager, CircleButton homeButton, CircleButton inputButton, CircleButton menuButton, CircleButton muteButton, CircleButton powerButton, EllipseButton channelButton, EllipseButton volumeButton)
  {
    super(bindingComponent, root, 5);
    this.channelButton = channelButton;
    this.topStateLayout = topStateLayout;
    this.backIcon = backIcon;
    this.homeButton = homeButton;
    this.inputButton = inputButton;
    this.menuButton = menuButton;
    this.muteButton = muteButton;
    this.infoIcon = infoIcon;
    this.middleStateLayout = middleStateLayout;
    this.keyboardIcon = keyboardIcon;
    this.powerButton = powerButton;
    this.bottomStateLayout = bottomStateLayout;
    this.settingsIcon = settingsIcon;
    this.volumeButton = volumeButton;
    this.castIcon = castIcon;
    this.connectIcon = connectIcon;
    this.premiumIcon = premiumIcon;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.centerSpace = centerSpace;
    this.viewPager = viewPager;
    this.bottomSpace = bottomSpace;
  }
}
