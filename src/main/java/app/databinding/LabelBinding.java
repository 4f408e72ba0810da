/*
 * Shows a String on one TextView. setText() stores the value, marks bit 0 and requests a rebind.
 * executeBindings() hands mText to BindingAdapters.setText() whenever bit 0 or bit 1 is pending.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class LabelBinding extends ViewDataBinding {
   public static final int sUnused = 0;
   public final TextView titleView;
   /**
    * The -1 lasts only until the constructor's invalidateAll() replaces it with 2.
    */
   public long mDirtyFlags = -1L;
   /**
    * May be null; executeBindings() passes it through unchanged.
    */
   public String mText;

   public LabelBinding(View root) {
      this(root, mapBindings(null, root, 2, null, null));
   }

   private LabelBinding(View root, Object[] bindings) {
      super(null, root, 0);
      ((LinearLayout) bindings[0]).setTag(null);
      this.titleView = (TextView) bindings[1];
      this.titleView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String text = this.mText;
      // Mask 3 covers bits 1 and 2. invalidateAll() sets bit 2, so the first pass hands mText, null included,
      // to titleView.
      if ((dirtyFlags & 3L) != 0L) {
         BindingAdapters.setText(this.titleView, text);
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

   public String getText() {
      // Returns the last value stored, even if the pass that shows it has not run yet.
      return mText;
   }

   public void setText(String text) {
      // There is no equality check: storing the current value again still marks bit 0 and requests
      // a rebind.
      this.mText = text;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Accepts no variable id, so text reaches this binding only through setText().
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   public static LabelBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so the parent only supplies layout parameters, then adds the
      // view itself when asked.
      View view = inflater.inflate(R.layout.item_cate_of_detail_app, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static LabelBinding bind(View view) {
      return new LabelBinding(view);
   }
}
