package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.BindingAdapters;

public final class LabelBinding extends P0.r_2 {
   public static final int sUnused = 0;
   public final TextView titleView;
   public long mDirtyFlags = -1L;
   public String mText;

   public LabelBinding(View root) {
      // Two slots: 0 is the root LinearLayout and 1 is titleView, and no id map is passed.
      this(root, P0.r_2.q(root, 2, null, null));
   }

   private LabelBinding(View root, Object[] bindings) {
      super(root, 0, null);
      ((LinearLayout) bindings[0]).setTag(null);
      this.titleView = (TextView) bindings[1];
      this.titleView.setTag(null);
      this.x(root);
      this.o();
   }

   @Override
   public final void f() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String text = this.mText;
      // Mask 3 covers bits 1 and 2. o() sets bit 2, so the first pass hands mText, null included,
      // to titleView.
      if ((dirtyFlags & 3L) != 0L) {
         BindingAdapters.setText(this.titleView, text);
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
      return false;
   }
}
