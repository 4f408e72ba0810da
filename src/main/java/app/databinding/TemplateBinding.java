/*
 * Concrete binding for AbstractTemplateBinding. The public constructor maps two slots, the root
 * RelativeLayout and the TemplateView found by id, then tags the root with this binding and
 * requests a first rebind. With no variables or observed fields, executeBindings() only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;

public final class TemplateBinding extends AbstractTemplateBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        return false;
    }

    public TemplateBinding(View view) {
        // Two slots: the root at 0 and the id in sViewsWithIds at 1.
        this(view, mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private TemplateBinding(View view, Object[] bindings) {
        // Slot 1 becomes the template field of the base class.
        super(null, view, (TemplateView) bindings[1]);
        this.mDirtyFlags = -1L;

        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // The root's layout tag, already read by mapBindings, was cleared just above; this binding
        // is now stored on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value only makes hasPendingBindings() true until the next
            // executeBindings().
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are bound here, so a rebind only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The single id entry that resolves the TemplateView into slot 1.
        sparseIntArray.put(2131363373, 1);
    }
}
