package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * This constructor neither sets mDirtyFlags nor calls o(). Flags therefore start at 0, and m()
 * reports false until o() runs.
 */
public final class ToolbarTextBinding extends SingleTextBinding {
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags;

    public ToolbarTextBinding(P0.f_2 dataBindingComponent, View view, TextView titleText) {
        super(dataBindingComponent, view, titleText);
    }

    static {
        // Entries are not in slot order. SparseIntArray is keyed by id, so the order of the put
        // calls does not matter.
        VIEW_INDEX_MAP.put(2131362143, 4);
        VIEW_INDEX_MAP.put(2131363527, 1);
        VIEW_INDEX_MAP.put(2131363528, 2);
        VIEW_INDEX_MAP.put(2131363725, 3);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int i2, int i3, Object obj) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
