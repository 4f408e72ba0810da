/*
 * Completes FourTextBinding for a layout with no bound expressions. A pass only clears the pending
 * flag, so the binding itself never writes the four TextViews.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.zalvevel.remotecontrol.tv.R;

public final class TextGridBinding extends FourTextBinding {

  /**
   * Maps five view ids to slots 1 to 5. FourTextBinding.bind reads slots 2 to 5 from the array
   * this table helps build.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131363589, 1);
    sViewsWithIds.put(R.id.value_two, 2);
    sViewsWithIds.put(R.id.value_three, 3);
    sViewsWithIds.put(R.id.value_four, 4);
    sViewsWithIds.put(R.id.value_view, 5);
  }

  public long mDirtyFlags;

  public TextGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour) {
    super(bindingComponent, root, valueOne, valueTwo, valueThree, valueFour);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit used, and it keeps hasPendingBindings true until the next pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
    // Clearing is all a pass does, because no view value depends on any input.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
