/*
 * Sets one fixed image on the inherited closeButton. invalidateAll() sets bit 1 and requests a
 * rebind; executeBindings() swaps the flags to zero under the lock and loads the image only if
 * that bit was pending, so a second pass without a new invalidation does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding2 extends ImageTextBaseBinding {

    /**
     * Maps three view ids to slots 2 to 4; filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363466, 2);
        sViewsWithIds.put(2131363477, 3);
        sViewsWithIds.put(2131362686, 4);
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View view, ImageView image, TextView textView) {
        super(bindingComponent, view, image, textView);
    }

    public void executeBindings() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only invalidateAll() sets bit 1, so the image is reloaded once per full rebind.
        if ((j & 1) != 0L) {
            adapters.BindingAdapters.setImageRes(this.closeButton, 2131231905);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a bit waits for the next pass; executeBindings() clears it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables by id; every call returns false.
        return false;
    }

    public boolean onFieldChange(int v1, Object object, int v2) {
        return false;
    }
}
