package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ItemHeaderBinding extends ContainerBinding {
   public static final SparseIntArray sIncludedViews = new SparseIntArray();
   /**
    * Starts at -1, all bits set, so m() is true even before o() runs.
    */
   public long mDirtyFlags = -1L;

   static {
      sIncludedViews.put(2131362501, 1);
   }

   public ItemHeaderBinding(View root) {
      // Slot 0 is the root layout and slot 1 is the view whose id sIncludedViews maps to 1.
      this(root, P0.r_2.q(root, 2, null, sIncludedViews));
   }

   private ItemHeaderBinding(View root, Object[] bindings) {
      super(null, root, (FragmentContainerView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.x(root);
      this.o();
   }

   @Override
   public final void f() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean m() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void o() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.t();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object observable) {
      // Nothing is observed here, so changes never mark this binding dirty.
      return false;
   }
}
