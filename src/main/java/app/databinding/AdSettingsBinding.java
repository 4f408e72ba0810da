/*
 * Holds the views of one settings layout for Android data binding: thirteen included
 * VisibilityBinding children, an icon image, a TemplateView, a text view, a background view and a
 * root view, plus fourteen nullable Boolean flags. Instances come from inflate or bind. inflate
 * builds R.layout.activity_language, attaches it if asked, and passes it to bind, which wraps it
 * in ItemLanguageBinding. The flag setters are abstract, so storing and applying a flag is left to
 * concrete subclasses, while the getters here only read the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.zalvevel.remotecontrol.tv.R;

public abstract class AdSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView iconImage;

  @NonNull
  public final VisibilityBinding switchA;

  @NonNull
  public final VisibilityBinding switchB;

  @NonNull
  public final VisibilityBinding switchC;

  @NonNull
  public final VisibilityBinding switchD;

  @NonNull
  public final VisibilityBinding switchE;

  @NonNull
  public final VisibilityBinding switchF;

  @NonNull
  public final VisibilityBinding switchG;

  @NonNull
  public final VisibilityBinding switchH;

  @NonNull
  public final VisibilityBinding switchI;

  @NonNull
  public final VisibilityBinding switchJ;

  @NonNull
  public final VisibilityBinding switchK;

  @NonNull
  public final VisibilityBinding switchL;

  @NonNull
  public final VisibilityBinding switchM;

  /**
   * Each flag setter accepts null as well as true and false, so implementations see three possible
   * states per flag.
   */
  public abstract void setSettingFlag1(@Nullable Boolean value);

  public abstract void setSettingFlag2(@Nullable Boolean value);

  public abstract void setSettingFlag3(@Nullable Boolean value);

  public abstract void setSettingFlag4(@Nullable Boolean value);

  public abstract void setSettingFlag5(@Nullable Boolean value);

  public abstract void setSettingFlag6(@Nullable Boolean value);

  public abstract void setSettingFlag7(@Nullable Boolean value);

  public abstract void setSettingFlag8(@Nullable Boolean value);

  public abstract void setSettingFlag9(@Nullable Boolean value);

  @NonNull
  public final TemplateView templateView;

  public abstract void setSettingFlag10(@Nullable Boolean value);

  @NonNull
  public final TextView textView24;

  public abstract void setSettingFlag11(@Nullable Boolean value);

  public abstract void setSettingFlag12(@Nullable Boolean value);

  public abstract void setSettingFlag13(@Nullable Boolean value);

  public abstract void setSettingFlag14(@Nullable Boolean value);

  @NonNull
  public final View rootView;

  @NonNull
  public final View viewBg;

  /**
   * These are the backing values of the fourteen flags. They are protected so subclasses can
   * assign them, and they stay null until something stores a value.
   */
  protected Boolean mSettingFlag1;

  protected Boolean mSettingFlag2;

  protected Boolean mSettingFlag3;

  protected Boolean mSettingFlag4;

  protected Boolean mSettingFlag5;

  protected Boolean mSettingFlag6;

  protected Boolean mSettingFlag7;

  protected Boolean mSettingFlag8;

  protected Boolean mSettingFlag9;

  protected Boolean mSettingFlag10;

  protected Boolean mSettingFlag11;

  protected Boolean mSettingFlag12;

  protected Boolean mSettingFlag13;

  protected Boolean mSettingFlag14;

  /**
   * Each getter returns the stored field as is, with no default, so a caller that unboxes it to
   * boolean before any setter has run gets a NullPointerException.
   */
  public Boolean getSettingFlag1() {
    return mSettingFlag1;
  }

  public Boolean getSettingFlag2() {
    return mSettingFlag2;
  }

  public Boolean getSettingFlag3() {
    return mSettingFlag3;
  }

  public Boolean getSettingFlag4() {
    return mSettingFlag4;
  }

  public Boolean getSettingFlag5() {
    return mSettingFlag5;
  }

  public Boolean getSettingFlag6() {
    return mSettingFlag6;
  }

  public Boolean getSettingFlag7() {
    return mSettingFlag7;
  }

  public Boolean getSettingFlag8() {
    return mSettingFlag8;
  }

  public Boolean getSettingFlag9() {
    return mSettingFlag9;
  }

  public Boolean getSettingFlag10() {
    return mSettingFlag10;
  }

  public Boolean getSettingFlag11() {
    return mSettingFlag11;
  }

  public Boolean getSettingFlag12() {
    return mSettingFlag12;
  }

  public Boolean getSettingFlag13() {
    return mSettingFlag13;
  }

  public Boolean getSettingFlag14() {
    return mSettingFlag14;
  }

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * rootView and viewBg share the type View, and all thirteen switch parameters share
   * VisibilityBinding, so any mix-up in argument order still compiles but fills the wrong fields.
   */
  public AdSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      View rootView, ImageView iconImage, VisibilityBinding switchA, VisibilityBinding switchB,
      VisibilityBinding switchC, VisibilityBinding switchD, VisibilityBinding switchE,
      VisibilityBinding switchF, VisibilityBinding switchG, VisibilityBinding switchH,
      VisibilityBinding switchI, VisibilityBinding switchJ, VisibilityBinding switchK,
      VisibilityBinding switchL, VisibilityBinding switchM, TemplateView templateView, TextView textView24,
      View viewBg) {
    // The 13 is the local field count that ViewDataBinding reserves for change observers, the same
    // as the number of VisibilityBinding fields.
    super(_bindingComponent, _root, 13);
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.switchA = switchA;
    this.switchB = switchB;
    this.switchC = switchC;
    this.switchD = switchD;
    this.switchE = switchE;
    this.switchF = switchF;
    this.switchG = switchG;
    this.switchH = switchH;
    this.switchI = switchI;
    this.switchJ = switchJ;
    this.switchK = switchK;
    this.switchL = switchL;
    this.switchM = switchM;
    this.templateView = templateView;
    this.textView24 = textView24;
    this.viewBg = viewBg;
  }

  public static AdSettingsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static AdSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent, which is what bind needs. A non-null parent still supplies layout params.
    View view = inflater.inflate(R.layout.activity_language, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static AdSettingsBinding bind(View view) {
    // bind does no lookup of its own; the ItemLanguageBinding constructor receives the raw view.
    return new ItemLanguageBinding(view);
  }
}
