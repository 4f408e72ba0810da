package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * The only bound work is putting one image on ivClose, done when bit 2 is set, and invalidateAll() sets
 * exactly bit 2.
 */
public final class SearchBarBinding2 extends InputBarBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131363699, 2);
      sViewsWithIds.put(2131363542, 3);
      sViewsWithIds.put(2131362685, 4);
      sViewsWithIds.put(2131362406, 5);
   }

   public SearchBarBinding2(DataBindingComponent component, View root, ConstraintLayout layout, EditText input, ImageView firstImage, ImageView secondImage) {
      super(component, root, layout, input, firstImage, secondImage);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are read and cleared under one lock, so a bit set by onFieldChange() after this point survives
      // for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1, set by onFieldChange(), makes hasPendingBindings() report pending work but never repeats this call.
      if ((dirtyFlags & 2L) != 0L) {
         adapters.BindingAdapters.setImageRes(this.ivClose, 2131231855);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      } else {
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }
}
