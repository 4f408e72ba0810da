/*
 * Concrete binding for the dialog layout built by ImageOnlyBinding.bind(). Its constructor maps
 * three slots, hands slot 1 to the base as the icon, clears tags and invalidates; each
 * executeBindings() after invalidateAll() sets one fixed drawable on the icon through
 * BindingAdapters.setImageRes().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ImageWithTitleBinding extends ImageOnlyBinding{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // One view without a binding expression maps to slot 2; slot 1 is the tagged icon and slot 0
    // the root ConstraintLayout.
    sViewsWithIds.put(2131363499, 2);
  }

  /**
   * All bits are set before the constructor body runs; the constructor's invalidateAll() narrows
   * them to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ImageWithTitleBinding(View root) {
      this(root, mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private ImageWithTitleBinding(View root, Object[] bindings) {
      super(null, root, (ImageView)bindings[1]);
    this.iconView.setTag(null);
    ConstraintLayout layoutImageReview = (ConstraintLayout)bindings[0];
    layoutImageReview.setTag(null);
    setRootTag(root);
    // invalidateAll() replaces the initial -1L with 0x1, the only bit executeBindings() tests, so the icon is set on the
    // first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear share one lock, so hasPendingBindings() reports false from here until the
    // next invalidateAll().
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      adapters.BindingAdapters.setImageRes(this.iconView, 2131231810);
    }
  }
}
