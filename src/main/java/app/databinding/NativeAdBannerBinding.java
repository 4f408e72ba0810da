package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

import androidx.databinding.DataBindingComponent;

public final class NativeAdBannerBinding extends NativeAdBinding4{

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363252, 2);
    sViewsWithIds.put(2131362674, 3);
    sViewsWithIds.put(2131363419, 4);
    sViewsWithIds.put(2131363267, 5);
    sViewsWithIds.put(2131363420, 6);
    sViewsWithIds.put(2131363421, 7);
    sViewsWithIds.put(2131363422, 8);
    sViewsWithIds.put(2131363435, 9);
    sViewsWithIds.put(2131362122, 10);
    sViewsWithIds.put(2131363373, 11);
  }

  public long mDirtyFlags;

  public NativeAdBannerBinding(DataBindingComponent bindingComponent, View root,
      TextView titleTv, ImageView btnSearch, ImageView ivBack, View viewBottom,
      ScrollView scrollView, TemplateView templateView) {
    super(bindingComponent, root, titleTv, btnSearch, ivBack, viewBottom, scrollView, templateView);
  }

  /**
   * This resets the flags to exactly 0x1 and drops any other bit, so the next executeBindings() sets the icon
   * again.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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

  /**
   * Copy and clear happen under one lock. If invalidateAll() runs during the rest of this method, its bit
   * lands after the copy and survives to the next pass.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      adapters.BindingAdapters.loadImage(this.btnSearch, 2131231872);
    }
  }
}
