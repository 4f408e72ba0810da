/*
 * Binds a text row whose only dynamic part is the icon's visibility, driven by the inherited
 * cancelable flag. invalidateAll() sets bit 2, and executeBindings() clears the flags under the
 * lock first and then applies the icon state when bit 1 or bit 2 was pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TextFieldsBinding extends TextRowBinding {

    /**
     * Maps four view ids to slots 2 to 5; filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363699, 2);
        sViewsWithIds.put(2131363606, 3);
        sViewsWithIds.put(2131362159, 4);
        sViewsWithIds.put(2131362211, 5);
    }

    public TextFieldsBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, ImageView image, TextView username, TextView currentDevice) {
        super(bindingComponent, view, textView, textView2, image, username, currentDevice);
    }

    public void executeBindings() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.cancelable;
        boolean iconVisibility = false;
        // Mask 3 = bit 1 | bit 2 (set by invalidateAll()).
        if ((3L & j) != 0L) {
            // safeUnbox maps a null cancelable to false.
            iconVisibility = safeUnbox(bool);
            if ((j & 3L) != 0L) {
                // Bits 4 and 8 go only into the local copy and lie outside mask 3.
                j |= (iconVisibility) ? 8L : 4L;
            }
        }
        if ((3L & j) != 0L) {
            // Example: cancelable true hides the icon (8, GONE); false or null shows it (0,
            // VISIBLE).
            this.icon.setVisibility((iconVisibility) ? 8 : 0);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing; bit 2 alone is enough, since mask 3 covers it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observed fields, so only invalidateAll() marks this binding dirty.
     */
    public boolean onFieldChange(int v1, Object object, int v2) {
        return false;
    }
}
