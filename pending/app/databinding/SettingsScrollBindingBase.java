package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

/**
 * Base for the scrolling settings screen. It has six public Boolean flags, each with an abstract
 * setter implemented by subclasses. The flags start null, so readers must handle null as well as
 * true and false.
 */
public abstract class SettingsScrollBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public Boolean premium;
  public Boolean adsRemoved;
  public Boolean darkTheme;
  public Boolean notificationsOn;
  public Boolean autoPlay;
  public Boolean rated;
  public final TextView titleView;
  public final EditText searchInput;
  public final TextBinding optionOne;
  public final TextBinding optionTwo;
  public final TextBinding optionThree;
  public final TextBinding optionFour;
  public final TextBinding optionFive;
  public final TextBinding optionSix;
  public final ImageView imageTop;
  public final ImageView imageBottom;
  public final ScrollView scrollContainer;
  public final TemplateView adContainer;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsScrollBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView,
      EditText searchInput, TextBinding optionOne, TextBinding optionTwo,
      TextBinding optionThree, TextBinding optionFour, TextBinding optionFive,
      TextBinding optionSix, ImageView imageTop, ImageView imageBottom,
      ScrollView scrollContainer, TemplateView adContainer, TextView labelOne,
      TextView labelTwo, TextView labelThree) {
    super(bindingComponent, root, 6);
    this.titleView = titleView;
    this.searchInput = searchInput;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.scrollContainer = scrollContainer;
    this.adContainer = adContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Each setter takes a boxed Boolean, so null can be passed in and reaches the subclass
   * unchanged.
   */
  public abstract void setPremium(Boolean premium);

  public abstract void setAdsRemoved(Boolean adsRemoved);

  public abstract void setDarkTheme(Boolean darkTheme);

  public abstract void setNotificationsOn(Boolean notificationsOn);

  public abstract void setAutoPlay(Boolean autoPlay);

  public abstract void setRated(Boolean rated);
}
