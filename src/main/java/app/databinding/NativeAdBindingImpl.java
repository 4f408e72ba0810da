package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.DataBindingComponent;

public final class NativeAdBindingImpl extends TemplateAdBinding {
  /**
   * Maps view ids to slot indices 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131363789, 1);
    sViewsWithIds.put(2131362119, 2);
    sViewsWithIds.put(2131362685, 3);
    sViewsWithIds.put(2131363373, 4);
  }

  // dirty flag
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * mDirtyFlags starts at 0 and this sets bit 0x1. f clears it without touching any view, so m
   * reports pending only between invalidateAll() and the next f.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  /**
   * No observed fields, which is consistent with the 0 that TemplateAdBinding passes to super.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, ShapeableImageView shapeImage,
      ImageView iconImage, TemplateView templateView, View container) {
    super(bindingComponent, root, shapeImage, iconImage, templateView, container);
  }
}
