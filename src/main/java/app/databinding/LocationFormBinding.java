/*
 * Binds a screen of six included option rows to six Boolean settings. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then passes each value to
 * one row's setEnabled, and on a full rebind it also sets every row label from string resources
 * and loads the bottom image. Premium goes to optionOne, adsRemoved to optionTwo, darkTheme to
 * optionThree, notificationsOn to optionFour, autoPlay to optionFive and rated to optionSix.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach all six
 * rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.zalvevel.remotecontrol.tv.R;

public final class LocationFormBinding extends SettingsScrollBindingBase {

  /**
   * Has nineteen entries. The include table puts six copies of one included layout into slots 3 to
   * 8, inside the view at slot 1.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(19);

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, 
            new String[] {"item_location", "item_location", "item_location", "item_location", "item_location", "item_location"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {2131558656,
                2131558656, 2131558656, 2131558656, 2131558656, 2131558656});
    // Maps view ids to slots 9 to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_info, 9);
    sViewsWithIds.put(R.id.tc_country, 10);
    sViewsWithIds.put(R.id.images_left, 11);
    sViewsWithIds.put(R.id.tc_code, 12);
    sViewsWithIds.put(R.id.text_right, 13);
    sViewsWithIds.put(R.id.tc_latitude, 14);
    sViewsWithIds.put(R.id.text_bottom, 15);
    sViewsWithIds.put(R.id.tc_longitude, 16);
    sViewsWithIds.put(R.id.container, 17);
    sViewsWithIds.put(R.id.background_no_internet, 18);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1000. 0x1 to
   * 0x20 are the six rows as observed fields, and 0x40 is darkTheme, 0x80 premium and 0x100
   * autoPlay. 0x200 is adsRemoved, 0x400 rated, 0x800 notificationsOn and 0x1000 the full rebind.
   */
  public long mDirtyFlags = -1L;

  public LocationFormBinding(@NonNull View root) {
    // 19 must equal the IncludedLayouts size. The highest slot used is 18.
    this(root, ViewDataBinding.mapBindings(null, root, 19, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 3 to 8 become optionOne to optionSix, in order. Each non-null row is registered as a
   * child before the tags are cleared and the first rebind is requested.
   */
  private LocationFormBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[18], (EditText) bindings[15],
        (TextBinding) bindings[3], (TextBinding) bindings[4],
        (TextBinding) bindings[5], (TextBinding) bindings[6],
        (TextBinding) bindings[7], (TextBinding) bindings[8],
        (ImageView) bindings[9], (ImageView) bindings[2], (ScrollView) bindings[11],
        (TemplateView) bindings[17], (TextView) bindings[13], (TextView) bindings[12],
        (TextView) bindings[10]);
    if (this.optionOne != null) {
      setContainedBinding(this.optionOne);
    }
    if (this.optionTwo != null) {
      setContainedBinding(this.optionTwo);
    }
    if (this.optionThree != null) {
      setContainedBinding(this.optionThree);
    }
    if (this.optionFour != null) {
      setContainedBinding(this.optionFour);
    }
    if (this.optionFive != null) {
      setContainedBinding(this.optionFive);
    }
    if (this.optionSix != null) {
      setContainedBinding(this.optionSix);
    }
    this.imageBottom.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Checks this binding first and then the rows in order, returning at the first pending one.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (optionOne.hasPendingBindings()) {
      return true;
    }
    if (optionTwo.hasPendingBindings()) {
      return true;
    }
    if (optionThree.hasPendingBindings()) {
      return true;
    }
    if (optionFour.hasPendingBindings()) {
      return true;
    }
    if (optionFive.hasPendingBindings()) {
      return true;
    }
    if (optionSix.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets only 0x1000, which every apply mask in executeBindings contains. The next pass therefore
   * sets the labels, the image and all six enabled values, and the rows are invalidated as well.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4096;
    }
    optionOne.invalidateAll();
    optionTwo.invalidateAll();
    optionThree.invalidateAll();
    optionFour.invalidateAll();
    optionFive.invalidateAll();
    optionSix.invalidateAll();
    requestRebind();
  }

  /**
   * Works like the other five setters. The field is written before the bit is set, so the pass the
   * bit triggers reads the new value. Null is accepted and is passed to the row as it is.
   */
  @Override
  public final void setPremium(@Nullable Boolean Premium) {
    this.mPremium = Premium;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public final void setAdsRemoved(@Nullable Boolean AdsRemoved) {
    this.mAdsRemoved = AdsRemoved;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public final void setDarkTheme(@Nullable Boolean DarkTheme) {
    this.mDarkTheme = DarkTheme;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public final void setRated(@Nullable Boolean Rated) {
    this.mRated = Rated;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public final void setAutoPlay(@Nullable Boolean AutoPlay) {
    this.mAutoPlay = AutoPlay;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public final void setNotificationsOn(@Nullable Boolean NotificationsOn) {
    this.mNotificationsOn = NotificationsOn;
    synchronized (this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    optionOne.setLifecycleOwner(lifecycleOwner);
    optionTwo.setLifecycleOwner(lifecycleOwner);
    optionThree.setLifecycleOwner(lifecycleOwner);
    optionFour.setLifecycleOwner(lifecycleOwner);
    optionFive.setLifecycleOwner(lifecycleOwner);
    optionSix.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  // Only a change of the whole included binding (field id 0) marks the bindings dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 5 belong to optionSix, optionOne, optionFour, optionTwo, optionThree
    // and optionFive, in that order. They set bits 0x1 to 0x20.
    switch (localFieldId) {
      case 0 :
        return onChangeOptionSixPremium((TextBinding) object, fieldId);
      case 1 :
        return onChangeOptionOnePremium((TextBinding) object, fieldId);
      case 2 :
        return onChangeOptionFourPremium((TextBinding) object, fieldId);
      case 3 :
        return onChangeOptionTwoPremium((TextBinding) object, fieldId);
      case 4 :
        return onChangeOptionThreePremium((TextBinding) object, fieldId);
      case 5 :
        return onChangeOptionFivePremium((TextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOptionSixPremium(TextBinding OptionSixPremium, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionOnePremium(TextBinding OptionOnePremium, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionFourPremium(TextBinding OptionFourPremium, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionTwoPremium(TextBinding OptionTwoPremium, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionThreePremium(TextBinding OptionThreePremium, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionFivePremium(TextBinding OptionFivePremium, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so one pass uses a single value per setting.
    java.lang.Boolean isDarkTheme = mDarkTheme;
    java.lang.Boolean isPremium = mPremium;
    java.lang.Boolean isAutoPlay = mAutoPlay;
    java.lang.Boolean isAdsRemoved = mAdsRemoved;
    java.lang.Boolean isRated = mRated;
    java.lang.Boolean isNotificationsOn = mNotificationsOn;

    // Labels come from fixed string resource ids. They are set only on a full rebind, not when a
    // setting changes.
    if ((dirtyFlags & 0x1000L) != 0) {

      this.optionOne.setText(getRoot().getResources().getString(2132017199));
      this.optionTwo.setText(getRoot().getResources().getString(2132017728));
      this.optionThree.setText(getRoot().getResources().getString(2132017345));
      this.optionFour.setText(getRoot().getResources().getString(2132017515));
      this.optionFive.setText(getRoot().getResources().getString(2132017959));
      this.optionSix.setText(getRoot().getResources().getString(2132017816));
      adapters.BindingAdapters.loadImage(this.imageBottom, 2131231809);
    }
    // Each mask is one setter bit plus 0x1000. Example: setRated(true) leaves 0x400, so only
    // 0x1400 matches and only optionSix.setEnabled(true) runs.
    if ((dirtyFlags & 0x1080L) != 0) {

      this.optionOne.setEnabled(isPremium);
    }
    if ((dirtyFlags & 0x1200L) != 0) {

      this.optionTwo.setEnabled(isAdsRemoved);
    }
    if ((dirtyFlags & 0x1040L) != 0) {

      this.optionThree.setEnabled(isDarkTheme);
    }
    if ((dirtyFlags & 0x1800L) != 0) {

      this.optionFour.setEnabled(isNotificationsOn);
    }
    if ((dirtyFlags & 0x1100L) != 0) {

      this.optionFive.setEnabled(isAutoPlay);
    }
    if ((dirtyFlags & 0x1400L) != 0) {

      this.optionSix.setEnabled(isRated);
    }
    // The rows run after their labels and enabled values were set above, so they apply them in
    // this same pass.
    executeBindingsOn(optionOne);
    executeBindingsOn(optionTwo);
    executeBindingsOn(optionThree);
    executeBindingsOn(optionFour);
    executeBindingsOn(optionFive);
    executeBindingsOn(optionSix);
  }
}
