package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds no values. f() only clears the dirty bits and r() ignores every field change. o() sets bit
 * 0x1, which m() reports as pending until f() runs.
 */
public final class EmptyLayoutBinding extends BaseViewBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
          VIEWS_WITH_IDS.put(2131362330, 1);
    }

    public EmptyLayoutBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void o() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        t();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public  long dirtyFlags;
}
