/*
 * Drives an LG remote screen from an LgViewModel and an isConnected value. Observable callbacks
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * model's observables and updates views and three included pad bindings: numberPad, channelPad and
 * directionalPad. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach those three children, and the children are executed after this binding's own views.
 * The constructor builds every view from one slot array and ends with invalidateAll, so the first
 * pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel;

public final class LgControlBinding extends LgFullRemoteBindingBase {

  /**
   * Has twenty-one entries, one per slot. The include table places three copies of the same
   * included layout into slots 11, 12 and 13 under the root view at slot 0.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(21);

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, 
            new String[] {"item_switch_control_lg", "item_switch_control_lg", "item_switch_control_lg"},
            new int[] {11, 12, 13},
            new int[] {2131558666, 2131558666, 2131558666});
    // Maps view ids to slots 14 to 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_left, 14);
    sViewsWithIds.put(R.id.button_center, 15);
    sViewsWithIds.put(R.id.button_home, 16);
    sViewsWithIds.put(R.id.button_forward, 17);
    sViewsWithIds.put(R.id.button_back, 18);
    sViewsWithIds.put(R.id.button_right, 19);
    sViewsWithIds.put(R.id.button_exit, 20);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x100
   * alone. 0x1 is isLoading, and 0x2, 0x4 and 0x8 are the included bindings at local fields 1 to
   * 3. 0x10 is showSpotlight, 0x20 is observedNumber and 0x100 is the full rebind. 0x40 is grouped
   * with isConnected and 0x80 with the view model reads.
   */
  public long mDirtyFlags = -1L;

  @NonNull

  public final ImageView iconView;

  @NonNull

  public final TextView titleView;

  /**
   * Maps the root's views into a 21-slot array and hands it to the private constructor.
   */
  public LgControlBinding(@NonNull View root) {
    // 21 must equal the IncludedLayouts size and exceed the highest slot used (20).
    this(root, ViewDataBinding.mapBindings(null, root, 21, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 11, 12 and 13 arrive as the included bindings created from sIncludes. Each non-null one
   * is registered as a child before the tags are cleared and the first rebind is requested.
   */
  private LgControlBinding(View root, Object[] bindings) {
    super(null, root, (EllipseButton) bindings[16], (CircleButton) bindings[15], (CircleButton) bindings[20],
        (CircleButton) bindings[18], (ImageItemBinding2) bindings[12], (ImageItemBinding2) bindings[13],
        (CircleButton) bindings[14], (CircleButton) bindings[1], (ImageItemBinding2) bindings[11],
        (ImageView) bindings[3], (EllipseButton) bindings[17], (ImageView) bindings[4], (ImageView) bindings[6],
        (View) bindings[19], (View) bindings[5], (View) bindings[9], (ViewPager2) bindings[8],
        (View) bindings[10]);
    if (this.channelPad != null) {
      setContainedBinding(this.channelPad);
    }
    if (this.directionalPad != null) {
      setContainedBinding(this.directionalPad);
    }
    // Each setTag(null) clears the tag a view carried from the layout once its slot is known,
    // including the root layout at slot 0.
    this.volumeDownButton.setTag(null);
    if (this.numberPad != null) {
      setContainedBinding(this.numberPad);
    }
    this.iconTop.setTag(null);
    this.icVoice.setTag(null);
    this.dividerTwo.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[7];
    this.titleView.setTag(null);
    this.dividerThree.setTag(null);
    this.logoView.setTag(null);
    this.pager.setTag(null);
    this.footerView.setTag(null);
    // The root tag is set before invalidateAll, so the binding can be found from its root view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns true when this binding or any of the three pads has a pending change, and stops at the
   * first one found.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (numberPad.hasPendingBindings()) {
      return true;
    }
    if (channelPad.hasPendingBindings()) {
      return true;
    }
    if (directionalPad.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Sets only 0x100, which every apply mask in executeBindings contains. It also invalidates the
   * pads, so their next pass is full too.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 256;
    }
    numberPad.invalidateAll();
    channelPad.invalidateAll();
    directionalPad.invalidateAll();
    requestRebind();
  }

  /**
   * Passes the owner down, so the pads' own observers follow the same lifecycle.
   */
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    numberPad.setLifecycleOwner(lifecycleOwner);
    channelPad.setLifecycleOwner(lifecycleOwner);
    directionalPad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  // Only a change of the whole observed object (field id 0) marks the bindings dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 4 and 5 match the updateRegistration slots for isLoading, showSpotlight
    // and observedNumber. Ids 1 to 3 receive ImageItemBinding2 objects.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeDataIndexPosition((ImageItemBinding2) object, fieldId);
      case 2 :
        return onChangeChannelIndexPosition((ImageItemBinding2) object, fieldId);
      case 3 :
        return onChangeNumberIndexPosition((ImageItemBinding2) object, fieldId);
      case 4 :
        return onChangeViewModelShowSpotlight((ObservableField<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelObservedNumber((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(ObservableField<Boolean> ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataIndexPosition(ImageItemBinding2 DataIndexPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChannelIndexPosition(ImageItemBinding2 ChannelIndexPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNumberIndexPosition(ImageItemBinding2 NumberIndexPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowSpotlight(ObservableField<Boolean> ViewModelShowSpotlight, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservedNumber(ObservableField<Integer> ViewModelObservedNumber, int fieldId) {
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
    // Both values are read once into locals, so one pass works from a single snapshot.
    Boolean isConnected = this.isConnected;
    LgViewModel viewModel = this.viewModel;
    // 0x140 combines the isConnected bit 0x40 with the full bit 0x100. A null isConnected unboxes
    // to false, which sets iconView to GONE.
    long isConnectedFlags = dirtyFlags & 0x140L;
    boolean isConnectedGet;
    int isConnectedVisibility;
    if (isConnectedFlags != 0) {
      isConnectedGet = safeUnbox(isConnected);
      if (isConnectedFlags != 0) {
        dirtyFlags |= isConnectedGet ? 0x40000L : 0x20000L;
      }
      isConnectedVisibility = isConnectedGet ? View.VISIBLE : View.GONE;
    } else {
      isConnectedGet = false;
      isConnectedVisibility = 0;
    }
    int observedNumber;
    boolean observedNumberVT0;
    boolean observedNumberVT1;
    boolean observedNumberVT2;
    int isLoadingVisibility;
    int showSpotlightVisibility;
    // 0x1b1 covers every bit that needs a model observable read: 0x1, 0x10, 0x20, 0x80 and 0x100.
    // When it misses, the defaults in the else branch are set but never applied, because each
    // later apply mask lies inside 0x1b1.
    if ((dirtyFlags & 0x1b1L) != 0) {
      long isLoadingFlags = dirtyFlags & 0x181L;
      if (isLoadingFlags != 0) {
        ObservableField<Boolean> viewModelIsLoading;
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        } else {
          viewModelIsLoading = null;
        }
        // Slot 0 follows whichever isLoading observable the current model returns, and a null
        // model clears it.
        updateRegistration(0, viewModelIsLoading);
        boolean viewModelIsLoadingGet =
            safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
        if (isLoadingFlags != 0) {
          dirtyFlags |= viewModelIsLoadingGet ? 0x4000L : 0x2000L;
        }
        // Example: isLoading true gives VISIBLE for logoView, while false or null gives GONE.
        isLoadingVisibility = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
      } else {
        isLoadingVisibility = 0;
      }

      long showSpotlightFlags = dirtyFlags & 0x190L;
      if (showSpotlightFlags != 0) {
        ObservableField<Boolean> viewModelShowSpotlight;
        if (viewModel != null) {
          // read viewModel.getShowSpotlight()
          viewModelShowSpotlight = viewModel.getShowSpotlight();
        } else {
          viewModelShowSpotlight = null;
        }
        updateRegistration(4, viewModelShowSpotlight);
        boolean viewModelShowSpotlightGet =
            safeUnbox(viewModelShowSpotlight != null ? viewModelShowSpotlight.get() : null);
        if (showSpotlightFlags != 0) {
          dirtyFlags |= viewModelShowSpotlightGet ? 0x100000L : 0x80000L;
        }
        showSpotlightVisibility = viewModelShowSpotlightGet ? View.VISIBLE : View.GONE;
      } else {
        showSpotlightVisibility = 0;
      }

      long observedNumberFlags = dirtyFlags & 0x1a0L;
      if (observedNumberFlags != 0) {
        ObservableField<Integer> viewModelObservedNumber;
        if (viewModel != null) {
          // read viewModel.observedNumber
          viewModelObservedNumber = viewModel.getObservedNumber();
        } else {
          viewModelObservedNumber = null;
        }
        updateRegistration(5, viewModelObservedNumber);
        // observedNumber picks one pad: 0 selects channelPad, 1 numberPad and 2 directionalPad,
        // and setCurrentPage gets the same number. Example: 1 makes VT1 true, so numberPad is
        // selected, the other two are cleared and the pager is given 1. A value such as 3 selects
        // no pad.
        observedNumber = safeUnbox(viewModelObservedNumber != null ? viewModelObservedNumber.get() : null);
        observedNumberVT2 = observedNumber == 2;
        observedNumberVT1 = observedNumber == 1;
        observedNumberVT0 = observedNumber == 0;
        if (observedNumberFlags != 0) {
          dirtyFlags |= observedNumberVT2 ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
          dirtyFlags |= observedNumberVT1 ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
          dirtyFlags |= observedNumberVT0 ? 0x10000L : 0x8000L;
        }
      } else {
        observedNumber = 0;
        observedNumberVT0 = false;
        observedNumberVT1 = false;
        observedNumberVT2 = false;
      }
    } else {
      observedNumber = 0;
      showSpotlightVisibility = 0;
      observedNumberVT0 = false;
      isLoadingVisibility = 0;
      observedNumberVT1 = false;
      observedNumberVT2 = false;
    }
    // Runs on a full rebind only. Fixed constants set each pad's index and the two header images,
    // and addPressEffect is given iconTop and icVoice together.
    if ((dirtyFlags & 0x100L) != 0) {

      this.channelPad.setIndex(2131231600);
      this.directionalPad.setIndex(2131231777);
      this.numberPad.setIndex(2131231817);
      adapters.BindingAdapters.loadImage(this.iconTop, 2131231827);
      adapters.BindingAdapters.addPressEffect(this.iconTop, this.icVoice, 3);
      adapters.BindingAdapters.loadImage(this.icVoice, 2131231830);
    }
    // Pad selection and the pager page are updated in the same block, from the same
    // observedNumber.
    if ((dirtyFlags & 0x1a0L) != 0) {

      this.channelPad.setSelected(observedNumberVT0);
      this.directionalPad.setSelected(observedNumberVT2);
      this.numberPad.setSelected(observedNumberVT1);
      adapters.BindingAdapters.setCurrentPage(this.pager, observedNumber);
    }
    // Both volumeDownButton and iconView take their state from the one isConnected value computed
    // above.
    if ((dirtyFlags & 0x140L) != 0) {

      CircleButton.applyIconVisibility(this.volumeDownButton, isConnectedGet);
      this.iconView.setVisibility(isConnectedVisibility);
    }
    // One spotlight value sets the visibility of both dividers, the title and the footer together.
    if ((dirtyFlags & 0x190L) != 0) {

      this.dividerTwo.setVisibility(showSpotlightVisibility);
      this.titleView.setVisibility(showSpotlightVisibility);
      this.dividerThree.setVisibility(showSpotlightVisibility);
      this.footerView.setVisibility(showSpotlightVisibility);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      this.logoView.setVisibility(isLoadingVisibility);
    }
    // The children run last, after the setIndex and setSelected calls above, so they apply those
    // values in this same pass.
    executeBindingsOn(numberPad);
    executeBindingsOn(channelPad);
    executeBindingsOn(directionalPad);
  }
}
