/*
 * Inflates the fragment_check_ir layout and binds it. bind maps the views into seven slots, builds
 * the binding from slots 1, 2 and 6, tags the root and requests a rebind. The single dirty bit
 * makes executeBindings set iconView's image once per invalidation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class RowItemBinding extends RowBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Listed ids land in slots 2 to 6 of the array built in bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362674, 2);
        sViewsWithIds.put(2131363394, 3);
        sViewsWithIds.put(2131363448, 4);
        sViewsWithIds.put(2131363451, 5);
        sViewsWithIds.put(2131362251, 6);
    }

    public long mDirtyFlags;

    /**
     * Sets no tags and no dirty bits: mDirtyFlags stays 0 and no rebind is requested until
     * invalidateAll is called, as bind does.
     */
    public RowItemBinding(DataBindingComponent bindingComponent, View root,
                          ImageView appCompatImageView11,
                          ImageView appCompatImageView15, TextView textView) {
        super(bindingComponent, root, appCompatImageView11,
                appCompatImageView15, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings clears the bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so an invalidateAll racing with
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            adapters.BindingAdapters.setImageRes(this.iconView, 2131231906);
        }
    }

    public static RowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_check_ir, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RowItemBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 7, null, RowItemBinding.sViewsWithIds);
        // If the view in slot 1, 2 or 6 has another type, the cast throws ClassCastException.
        RowItemBinding binding = new RowItemBinding(null, view, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[6]);
        binding.setRootTag(view);
        // Must follow setRootTag; it sets bit 0x1 and schedules executeBindings, which then sets
        // the image.
        binding.invalidateAll();
        return binding;
    }
}
