/*
 * Concrete binding for the search screen. It maps the inflated tree into an 11-slot array and
 * builds the two included child bindings. In executeBindings it sets the visibility of
 * bottomCastImage's root and titleText from whether the view model's totalPositionSelected is
 * above zero. Dirty state is a bit mask guarded by synchronized(this): change callbacks set bits,
 * and executeBindings snapshots and clears them, then pushes the view model into bottomCastImage
 * and runs both children. The children's own pending state counts in hasPendingBindings and is
 * reset by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel;
import androidx.databinding.ViewDataBinding;

public final class CastSearchBindingImpl extends CastSearchBinding {
  /**
   * 11 is the total slot count, the same number passed to mapBindings. Index 0 is the root.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(11);

  public static final SparseIntArray sViewsWithIds;
  static {
    // For the root at slot 0, the two includes named in the first array go to slots 2 and 3,
    // inflated from the layout ids given in the last array.
    sIncludes.setIncludes(0,
        new String[] {"layout_bottom_cast_image_search", "layout_search_found"},
        new int[] {2, 3},
        new int[] {2131558672, 2131558684});
    // Maps view ids to slots 4 through 10, which the private constructor reads. Slot 1 (titleText)
    // has no entry here, and the constructor clears its tag as it does the root's.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362674, 4);
    sViewsWithIds.put(2131362403, 5);
    sViewsWithIds.put(2131363709, 6);
    sViewsWithIds.put(2131362536, 7);
    sViewsWithIds.put(2131363699, 8);
    sViewsWithIds.put(2131363604, 9);
    sViewsWithIds.put(2131363224, 10);
  }

  public CastSearchBindingImpl(View root) {
    // Maps once and passes the array on, because the super call must come first and already needs
    // the mapped views.
    this(root, mapBindings(null, root, 11, sIncludes, sViewsWithIds));
  }

  private CastSearchBindingImpl(View root, Object[] bindings) {
    // Slot order differs from parameter order: edSearch is slot 5, backButton 4, clearButton 7,
    // resultList 10, titleText 1 and tvWifiConnection 6.
    super(null, root, (EditText) bindings[5], (ImageView) bindings[7], (ImageView) bindings[4],
        (CastAudioBinding4) bindings[2], (ImageTextBinding3) bindings[3],
        (RecyclerView) bindings[10], (TextView) bindings[1], (TextView) bindings[9],
        (TextView) bindings[8], (TextView) bindings[6]);
    // Marks each child as contained in this binding, so its rebind requests go through this one.
    if (this.bottomCastImage != null) {
      setContainedBinding(this.bottomCastImage);
    }
    if (this.searchFound != null) {
      setContainedBinding(this.searchFound);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Once mapped, the binding tags on the root layout and titleText are cleared. setRootTag then
    // tags root with this binding.
    this.titleText.setTag(null);
    setRootTag(root);
    // invalidateAll() dereferences both includes, so they must be non-null by this point.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 lies inside both masks used in executeBindings (0x1a and 0x18), so a full pass runs
      // both the visibility block and the view model push.
      mDirtyFlags = 0x10L;
    }
    // The children keep their own dirty state, so they are invalidated directly rather than
    // through this binding's bits.
    bottomCastImage.invalidateAll();
    searchFound.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Own bits are checked under the lock. The children are checked after it is released, so
    // pending work in either child also counts.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bottomCastImage.hasPendingBindings()) {
      return true;
    }
    if (searchFound.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable ids are accepted, so viewModel can only be set through its public field.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration; slot 1 is registered in
    // executeBindings. Each handler sets one dirty bit and reports a change only for fieldId 0.
    switch (localFieldId) {
      case 0:
        return onChangeSearchFound((ImageTextBinding3) object, fieldId);
      case 1:
        return onChangeViewModelTotalPositionSelected((ObservableField<Integer>) object, fieldId);
      case 2:
        return onChangeBottomCastImage((CastAudioBinding4) object, fieldId);
    }
    return false;
  }

  // fieldId 0 stands for a change of the whole observable
  private boolean onChangeSearchFound(ImageTextBinding3 searchFound, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x1 lies outside 0x1a and 0x18, so it only leads to the child executions at the end
        // of executeBindings.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTotalPositionSelected(
      ObservableField<Integer> viewModelTotalPositionSelected, int fieldId) {
    // Any specific property id other than 0 is ignored and reported as no change.
    if (fieldId == 0) {
      synchronized (this) {
        // 0x2 is inside 0x1a but not 0x18, so a totalPositionSelected change reruns the visibility
        // block without re-pushing the view model.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBottomCastImage(CastAudioBinding4 bottomCastImage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x4 is also outside both masks; a change here only reaches executeBindingsOn at the end.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing inside one lock means any bit set while the views update is kept for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CastAudioViewModel viewModel = this.viewModel;
    // Starts at View.VISIBLE (0) and stays there when a selection exists.
    int selectionVisibility = 0;

    if ((dirtyFlags & 0x1aL) != 0) {
      Integer viewModelTotalPositionSelectedGet = null;
      ObservableField<Integer> viewModelTotalPositionSelected = null;
      if (viewModel != null) {
        viewModelTotalPositionSelected =
            viewModel.getTotalPositionSelected();
      }
      // Re-registers slot 1 on each pass; passing null when there is no view model drops any
      // earlier listener.
      updateRegistration(1, viewModelTotalPositionSelected);

      if (viewModelTotalPositionSelected != null) {
        viewModelTotalPositionSelectedGet = viewModelTotalPositionSelected.get();
      }
      // safeUnbox turns null into 0, so a missing view model or field counts as no selection: a
      // value of 3 gives true, while 0 or null gives false.
      boolean hasSelection = safeUnbox(viewModelTotalPositionSelectedGet) > 0;
      if ((dirtyFlags & 0x1aL) != 0) {
        if (hasSelection) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // View.GONE while nothing is selected
      if (!hasSelection) {
        selectionVisibility = 8;
      }
    }

    // Runs only for bits 0x8 or 0x10, so a change in the selected count alone does not re-push the
    // view model.
    if ((dirtyFlags & 0x18L) != 0) {
      this.bottomCastImage.viewModel = viewModel;
      // A full rebind of the child reads the view model just set.
      this.bottomCastImage.invalidateAll();
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Both views share one value: totalPositionSelected 0 hides them with 8, and 2 shows them
      // with 0.
      this.bottomCastImage.getRoot().setVisibility(selectionVisibility);
      this.titleText.setVisibility(selectionVisibility);
    }
    // The children bind last, after their view model and visibility were set above. These calls
    // run even when none of this binding's bits were set.
    executeBindingsOn(this.bottomCastImage);
    executeBindingsOn(this.searchFound);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is set here first and then forwarded, so both children work under the same
    // lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    bottomCastImage.setLifecycleOwner(lifecycleOwner);
    searchFound.setLifecycleOwner(lifecycleOwner);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchFound
      flag 1 (0x2L): viewModel.totalPositionSelected
      flag 2 (0x4L): bottomCastImage
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): everything invalidated
      flag 5 (0x20L): nothing selected
      flag 6 (0x40L): something selected
    flag mapping end*/
}
