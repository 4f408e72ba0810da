package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A text row whose icon hides while enabled is true.
 */
public final class TextFieldsBinding extends TextRowBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363699, 2);
        sViewsWithIds.put(2131363606, 3);
        sViewsWithIds.put(2131362159, 4);
        sViewsWithIds.put(2131362211, 5);
    }

    public TextFieldsBinding(P0.f_2 bindingComponent, View view, TextView textView, TextView textView2, ImageView image, TextView username, TextView currentDevice) {
        super(bindingComponent, view, textView, textView2, image, username, currentDevice);
    }

    public void f() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.enabled;
        boolean iconVisibility = false;
        // Mask 3 = bit 1 | bit 2 (set by o()).
        if ((3L & j) != 0L) {
            iconVisibility = P0.r_2.v(bool);
            if ((j & 3L) != 0L) {
                j |= (iconVisibility) ? 8L : 4L;
            }
        }
        if ((3L & j) != 0L) {
            // Inverted: enabled true gives 8 (GONE), false gives 0 (VISIBLE).
            this.icon.setVisibility((iconVisibility) ? 8 : 0);
        }
    }

    public boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        t();
    }

    /**
     * No observed fields, so only o() marks this binding dirty.
     */
    public boolean r(int v1, int v2, Object object) {
        return false;
    }
}
