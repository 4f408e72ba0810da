/*
 * Abstract binding for a remote-control screen. It holds circle and ellipse buttons, icons, three
 * nested TextStateBinding pads, a status text, an overlay and a ViewPager2, all as final fields
 * set once. The fragment, view model and enabled flag are plain mutable fields for the caller to
 * fill. The inflate overloads inflate R.layout.fragment_main_vizio without attaching, add it to
 * parent when asked, and pass it to bind(). bind() always returns a new concrete control binding.
 */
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

public abstract class VizioFragmentBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_ID = 0;
  /**
   * fragment, viewModel and enabled are the only mutable fields. enabled is a Boolean, so
   * it stays null until it is set.
   */
  public MainVizioFragment fragment;
  /**
   * Not set by the constructor, so it stays null until assigned.
   */
  public VizioViewModel viewModel;
  public Boolean enabled;
  public final EllipseButton btnChVizio;
  /**
   * Nested binding for an included pad. Unlike the view fields, it is passed in before root in the
   * constructor.
   */
  public final TextStateBinding channelPad;
  public final ImageView guideIcon;
  public final CircleButton homeButton;
  public final CircleButton okButton;
  public final CircleButton powerButton;
  public final CircleButton muteButton;
  public final ImageView sideIcon;
  public final TextStateBinding powerPad;
  public final ImageView icVoice;
  public final CircleButton menuButton;
  public final TextStateBinding numberPad;
  public final ImageView inputIcon;
  public final EllipseButton btnVolVizio;
  public final ImageView backButton;
  public final ImageView powerIcon;
  public final ImageView channelIcon;
  public final TextView statusText;
  public final View topIcon;
  public final View overlay;
  public final ViewPager2 pager;
  public final View bottomIcon;
  
  /**
   * Parameters are grouped by type rather than by field order: pads, root, views, icons, text,
   * pager, circle buttons, ellipse buttons. Several share a type, so a swapped pair still
   * compiles, which is why the order must be kept exactly.
   */
  public VizioFragmentBinding(DataBindingComponent bindingComponent, TextStateBinding channelPad, TextStateBinding powerPad, TextStateBinding numberPad, View root, View topIcon, View overlay, View bottomIcon, ImageView guideIcon, ImageView sideIcon, ImageView icVoice, ImageView inputIcon, ImageView backButton, ImageView powerIcon, ImageView channelIcon, TextView statusText, ViewPager2 pager, CircleButton homeButton, CircleButton okButton, CircleButton powerButton, CircleButton muteButton, CircleButton menuButton, EllipseButton btnChVizio, EllipseButton btnVolVizio)
  {
    // The 5 reserves five observable slots for a subclass to register watched objects against.
    super(bindingComponent, root, 5);
    this.btnChVizio = btnChVizio;
    this.channelPad = channelPad;
    this.guideIcon = guideIcon;
    this.homeButton = homeButton;
    this.okButton = okButton;
    this.powerButton = powerButton;
    this.muteButton = muteButton;
    this.sideIcon = sideIcon;
    this.powerPad = powerPad;
    this.icVoice = icVoice;
    this.menuButton = menuButton;
    this.numberPad = numberPad;
    this.inputIcon = inputIcon;
    this.btnVolVizio = btnVolVizio;
    this.backButton = backButton;
    this.powerIcon = powerIcon;
    this.channelIcon = channelIcon;
    this.statusText = statusText;
    this.topIcon = topIcon;
    this.overlay = overlay;
    this.pager = pager;
    this.bottomIcon = bottomIcon;
  }

  public static VizioFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it after
   * inflation.
   */
  public static VizioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_main_vizio, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static VizioFragmentBinding bind(View view) {
    // Returns a new concrete binding on every call.
    return new VizioControlBinding(view);
  }
}
