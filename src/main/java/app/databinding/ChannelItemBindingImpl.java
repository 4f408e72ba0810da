/*
 * Finds the views of ChannelItemBinding4's layout by id and runs an empty binding cycle.
 * Construction maps the view tree, passes six views to the parent constructor, tags the root and
 * calls invalidateAll. With no variables or observed fields, the rebind it requests only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

public final class ChannelItemBindingImpl extends ChannelItemBinding4  {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363699, 1);
        sViewsWithIds.put(2131362685, 2);
        sViewsWithIds.put(2131363606, 3);
        sViewsWithIds.put(2131362616, 4);
        sViewsWithIds.put(2131362293, 5);
        sViewsWithIds.put(2131363712, 6);
        sViewsWithIds.put(2131362130, 7);
        sViewsWithIds.put(2131362229, 8);
    }

    public ChannelItemBindingImpl(View root) {
        // mapBindings fills nine slots: slot 0 is the root and slots 1-8 are the views whose ids
        // are listed in sViewsWithIds. A listed id that is absent from the tree leaves its slot
        // null.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ChannelItemBindingImpl(View root, Object[] bindings) {
        // Slots go to parameters as 7 rootView, 8 titleText, 5 selectCheckBox, 4 thumbnailImage, 2
        // iconImage and 6 subtitleText. Slots 1 and 3 are mapped but are not passed.
        super(null, root
            ,(View) bindings[7]
            ,(TextView) bindings[8]
            ,(CheckBox) bindings[5]
            ,(ShapeableImageView) bindings[4]
            ,(ImageView) bindings[2]
            ,(TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, this tags the root with the binding so
        // DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // This runs after the field initializer has set all 64 bits, so the flag ends as 0x1, and
        // hasPendingBindings returns true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit means "rebind everything", and there is no finer state to keep,
                // so plain assignment is enough.
                mDirtyFlags = 0x1L;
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the entire pass, since no view depends on any
            // input.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
