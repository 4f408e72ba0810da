/*
 * Keeps a ViewPager2's current page in step with an observable index held by a DeviceViewModel.
 * executeBindings() reads the model's page field, registers it as observed slot 0 and passes its
 * unboxed value to BindingAdapters.setCurrentPage(). onFieldChange() marks bit 0 when that field
 * reports a change, and invalidateAll() marks bit 2; either bit makes the next pass reapply the
 * page. mViewModel must be assigned before a pass for any page other than 0 to be shown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class DevicePagerBinding extends ViewDataBinding {
   public static final int sUnused = 0;
   public final ViewPager2 viewPager;
   /**
    * Starts at 0, unlike the bindings that start at -1, so nothing is pending until invalidateAll() or onFieldChange()
    * sets a bit.
    */
   public long mDirtyFlags;
   /**
    * Nothing in this class assigns it, and setVariable() accepts no id, so it is set on the field
    * directly. While it is null, each pass registers null in slot 0, dropping any earlier
    * listener, and moves the pager to 0.
    */
   public DeviceViewModel mViewModel;

   public DevicePagerBinding(DataBindingComponent component, View root, ViewPager2 viewPager) {
      // The 1 reserves one observed-field slot: slot 0, used by updateRegistration() and
      // onFieldChange().
      super(component, root, 1);
      this.viewPager = viewPager;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      DeviceViewModel viewModel = this.mViewModel;
      // Mask 7 covers bit 1 from onFieldChange(), bit 4 from invalidateAll(), and bit 2.
      long changed = dirtyFlags & 7L;
      int currentItem = 0;
      if (changed != 0L) {
         Integer noValue = null;
         ObservableField pageField;
         if (viewModel != null) {
            pageField = viewModel.getCurrentIndexOnBoard();
         } else {
            pageField = null;
         }

         // Local field 0 tracks the view model's current page.
         this.updateRegistration(0, pageField);
         // A null view model or a null page field passes null to safeUnbox(), and its result becomes the
         // pager item.
         currentItem = safeUnbox(pageField != null ? (Integer) pageField.get() : noValue);
      }

      if (changed != 0L) {
         // Example: an index field holding 2 gives currentItem 2 and setCurrentPage(viewPager, 2).
         // A field holding null gives 0.
         adapters.BindingAdapters.setCurrentPage(this.viewPager, currentItem);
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
         // Assigning 4 drops a pending bit 0. That costs nothing, since bit 2 alone makes the next
         // pass reread the field.
         this.mDirtyFlags = 4L;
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
         // ObservableField reports a new value with fieldId 0; any other id is ignored and returns
         // false.
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   public static DevicePagerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DevicePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.activity_onboarding, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static DevicePagerBinding bind(View view) {
      // Two slots and no include or id tables: slot 0 is the root and slot 1 the pager cast below.
      Object[] bindings = mapBindings(null, view, 2, null, null);
      DevicePagerBinding binding = new DevicePagerBinding(null, view, (ViewPager2) bindings[1]);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
   }
}
