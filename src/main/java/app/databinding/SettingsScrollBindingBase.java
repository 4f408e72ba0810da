/*
 * Abstract binding for R.layout.fragment_save_device with a title, an edit text, six nested
 * TextBinding includes, images, a scroll container, a TemplateView and three labels, plus six
 * protected Boolean state fields. inflate uses the parent only for layout params and adds the view
 * when asked. bind then wraps the view in LocationFormBinding. The getters return the stored
 * fields, which subclasses assign through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

/**
 * Base for the scrolling settings screen. It has six Boolean flags, each with a getter and an
 * abstract setter implemented by subclasses. The flags start null, so readers must handle null as well as
 * true and false.
 */
public abstract class SettingsScrollBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  /**
   * Protected so that subclass setters can store the value the getters return.
   */
  protected Boolean mPremium;
  protected Boolean mAdsRemoved;
  protected Boolean mDarkTheme;
  protected Boolean mNotificationsOn;
  protected Boolean mAutoPlay;
  protected Boolean mRated;
  public final TextView titleView;
  public final EditText searchInput;
  /**
   * optionOne to optionSix are nested bindings for included layouts, not plain views.
   */
  public final TextBinding optionOne;
  public final TextBinding optionTwo;
  public final TextBinding optionThree;
  public final TextBinding optionFour;
  public final TextBinding optionFive;
  public final TextBinding optionSix;
  public final ImageView ivBack;
  public final ImageView imageBottom;
  public final ScrollView scrollContainer;
  public final TemplateView templateView;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsScrollBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView,
      EditText searchInput, TextBinding optionOne, TextBinding optionTwo,
      TextBinding optionThree, TextBinding optionFour, TextBinding optionFive,
      TextBinding optionSix, ImageView ivBack, ImageView imageBottom,
      ScrollView scrollContainer, TemplateView templateView, TextView labelOne,
      TextView labelTwo, TextView labelThree) {
    // 6 is the count of observable local fields subclasses may register.
    super(bindingComponent, root, 6);
    this.titleView = titleView;
    this.searchInput = searchInput;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.ivBack = ivBack;
    this.imageBottom = imageBottom;
    this.scrollContainer = scrollContainer;
    this.templateView = templateView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Returns the boxed value; writing if (isPremium()) auto-unboxes it and throws a
   * NullPointerException while the field is null.
   */
  public Boolean isPremium() {
    return mPremium;
  }

  public Boolean isAdsRemoved() {
    return mAdsRemoved;
  }

  public Boolean isDarkTheme() {
    return mDarkTheme;
  }

  public Boolean isNotificationsOn() {
    return mNotificationsOn;
  }

  public Boolean isAutoPlay() {
    return mAutoPlay;
  }

  public Boolean isRated() {
    return mRated;
  }

  public abstract void setPremium(Boolean premium);

  public abstract void setAdsRemoved(Boolean adsRemoved);

  public abstract void setDarkTheme(Boolean darkTheme);

  public abstract void setNotificationsOn(Boolean notificationsOn);

  public abstract void setAutoPlay(Boolean autoPlay);

  public abstract void setRated(Boolean rated);

  public static SettingsScrollBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsScrollBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_save_device, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static SettingsScrollBindingBase bind(View view) {
    // Construction is left to LocationFormBinding; no mapping happens here.
    return new LocationFormBinding(view);
  }
}
