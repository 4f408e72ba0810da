package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The only bound work is putting one image on clearButton, done when bit 2 is set, and o() sets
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

   public SearchBarBinding2(P0.f_2 component, View root, ConstraintLayout layout, EditText input, ImageView firstImage, ImageView secondImage) {
      super(component, root, layout, input, firstImage, secondImage);
   }

   @Override
   public final void f() {
      long dirtyFlags;
      // Flags are read and cleared under one lock, so a bit set by r() after this point survives
      // for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1, set by r(), makes m() report pending work but never repeats this call.
      if ((dirtyFlags & 2L) != 0L) {
         com.bumptech.glide.e_2.z(this.clearButton, 2131231855);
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
         this.mDirtyFlags = 2L;
      }

      this.t();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object observable) {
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
