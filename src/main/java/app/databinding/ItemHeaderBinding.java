/*
 * Binds a layout whose only mapped child is a FragmentContainerView, which is handed to
 * ContainerBinding. There are no variables and no observed fields, so a pass does nothing but
 * clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.ViewDataBinding;

public final class ItemHeaderBinding extends ContainerBinding {
   public static final SparseIntArray sIncludedViews = new SparseIntArray();
   /**
    * Starts at -1, all bits set, so hasPendingBindings() is true even before invalidateAll() runs.
    */
   public long mDirtyFlags = -1L;

   static {
      // Maps one view id to slot 1, the slot the private constructor casts to
      // FragmentContainerView.
      sIncludedViews.put(2131362501, 1);
   }

   public ItemHeaderBinding(View root) {
      this(root, mapBindings(null, root, 2, null, sIncludedViews));
   }

   private ItemHeaderBinding(View root, Object[] bindings) {
      super(null, root, (FragmentContainerView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Nothing is bound, so clearing the flags is the whole pass. hasPendingBindings() then stays
      // false until the next invalidateAll().
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // No slots are observed, so every change report is refused.
      return false;
   }
}
