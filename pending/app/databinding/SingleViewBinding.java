package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Holds one id-mapped view and binds no data.
 */
public final class SingleViewBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362479, 1);
    }

    public SingleViewBinding(View view, int v, Object component) {
        super(view, v, component);
    }

    /**
     * Nothing to apply; the pass only clears pending flags so m() then reports false.
     */
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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

    public boolean r(int v1, int v2, Object object) {
        return false;
    }
}
