package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

/**
 * Binding with no observed fields or bound expressions; dirty bit 1 is only the full-rebind
 * request.
 */
public final class TemplateBinding extends AbstractTemplateBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public final boolean r(int i8, int i9, Object obj) {
        return false;
    }

    public TemplateBinding(View view) {
        // 2 covers bindings slots 0, the root RelativeLayout, and 1, the template.
        this(view, P0.r_2.q(view, 2, null, sViewsWithIds));
    }

    private TemplateBinding(View view, Object[] bindings) {
        super(null, view, (TemplateView) bindings[1]);
        this.mDirtyFlags = -1L;

        ((RelativeLayout) bindings[0]).setTag((Object) null);
        x(view);
        o();
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        // Nothing to apply; a pass only clears the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363373, 1);
    }
}
