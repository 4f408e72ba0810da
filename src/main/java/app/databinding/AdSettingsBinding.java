package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Settings screen binding with thirteen VisibilityBinding children, an ad template view and
 * fourteen Boolean setting fields.
 */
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

  /**
   * switchF through switchK may be null, so check them before use.
   */
  @Nullable
  public final VisibilityBinding switchF;

  @Nullable
  public final VisibilityBinding switchG;

  @Nullable
  public final VisibilityBinding switchH;

  @Nullable
  public final VisibilityBinding switchI;

  @Nullable
  public final VisibilityBinding switchJ;

  @Nullable
  public final VisibilityBinding switchK;

  @NonNull
  public final VisibilityBinding switchL;

  @NonNull
  public final VisibilityBinding switchM;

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
  public final TemplateView adView;

  public abstract void setSettingFlag10(@Nullable Boolean value);

  @NonNull
  public final TextView adHeadline;

  public abstract void setSettingFlag11(@Nullable Boolean value);

  public abstract void setSettingFlag12(@Nullable Boolean value);

  public abstract void setSettingFlag13(@Nullable Boolean value);

  @NonNull
  public final View rootView;

  /**
   * adContainer may be null, unlike adView and adHeadline.
   */
  @Nullable
  public final View adContainer;

  /**
   * These Boolean fields start null until assigned. Unboxing one directly to a boolean then throws
   * a NullPointerException.
   */
  public Boolean settingFlag1;

  public Boolean settingFlag2;

  public Boolean settingFlag3;

  public Boolean settingFlag4;

  public Boolean settingFlag5;

  public Boolean settingFlag6;

  public Boolean settingFlag7;

  public Boolean settingFlag8;

  public Boolean settingFlag9;

  public Boolean settingFlag10;

  public Boolean settingFlag11;

  public Boolean settingFlag12;

  public Boolean settingFlag13;

  public Boolean settingFlag14;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The thirteen VisibilityBinding arguments run from switchA to switchM in order. They share one
   * type, so a misplaced argument still compiles and binds the wrong child.
   */
  public AdSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      View rootView, ImageView iconImage, VisibilityBinding switchA, VisibilityBinding switchB,
      VisibilityBinding switchC, VisibilityBinding switchD, VisibilityBinding switchE,
      VisibilityBinding switchF, VisibilityBinding switchG, VisibilityBinding switchH,
      VisibilityBinding switchI, VisibilityBinding switchJ, VisibilityBinding switchK,
      VisibilityBinding switchL, VisibilityBinding switchM, TemplateView adView, TextView adHeadline,
      View adContainer) {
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
    this.adView = adView;
    this.adHeadline = adHeadline;
    this.adContainer = adContainer;
  }
}
