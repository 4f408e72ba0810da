/*
 * Binds the item_brand layout's rounded image to the placeholderRes field. The constructor maps
 * two slots, clears tags and calls invalidateAll(); every executeBindings() that sees bit 0x1 or
 * 0x2 passes placeholderRes to BindingAdapters.loadImage(). No observable is registered, so a
 * placeholderRes assigned after a pass shows only after another invalidateAll().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class ShapeableImageBinding extends ViewDataBinding{

  public ShapeableImageBinding(View root) {
    super(null, root, 0);
    // With no id table, both slots come from binding tags: slot 0 is the root RelativeLayout and
    // slot 1 the image.
    Object[] bindings = mapBindings(null, root, 2, null, null);
    RelativeLayout layoutRoot = (RelativeLayout)bindings[0];
    layoutRoot.setTag(null);
    this.imageView = (com.google.android.material.imageview.ShapeableImageView)bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stays 0 until assigned. executeBindings() passes that 0 through unchanged.
   */
  public int placeholderRes;
  /**
   * All bits are set until the constructor's closing invalidateAll() replaces them with 0x2.
   */
  public long mDirtyFlags = -1L;
  public  final com.google.android.material.imageview.ShapeableImageView imageView;
  public static final int BINDING_INDEX = 0;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask that executeBindings() tests. Bit 0x1 is set in this class only by the
        // initial -1L.
        mDirtyFlags = 0x2L;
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // placeholderRes is read outside the lock, so the pass uses whatever value the field holds
    // when it runs.
    int placeholderRes = this.placeholderRes;

    if ((dirtyFlags & 0x3L) != 0) {
      adapters.BindingAdapters.loadImage(this.imageView, placeholderRes);
    }
  }

  public static ShapeableImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShapeableImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ShapeableImageBinding bind(View view) {
    // Each bind() builds a new binding around the given view.
    return new ShapeableImageBinding(view);
  }
}
