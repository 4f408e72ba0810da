package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Wraps a lottie view and the included toolbar layout at view index 1.
 */
public final class ToolbarLottieBinding extends LottieBinding {

    public static final c8.f_2 includes = new c8.f_2(5);

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // One include, layout_toolbar, at index 1 of the 5-entry array; id-only views fill indices
        // 2 to 4.
        includes.B(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{2131558687});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362612, 2);
        sViewsWithIds.put(2131363383, 3);
        sViewsWithIds.put(2131363455, 4);
    }

    public ToolbarLottieBinding(View view) {
        // 5 must match the array size assumed by the includes and the casts below.
        this(view, P0.r_2.q(view, 5, includes, sViewsWithIds));
    }

    // Takes the views mapped once from the tagged layout.
    private ToolbarLottieBinding(View view, Object[] views) {
        super(null, view, (LottieAnimationView) views[2], (ItemBindingBase) views[1]);
        P0.r_2 vDB = this.content;
        if (vDB != null) {
            vDB.l = this;
        }

        ((ConstraintLayout) views[0]).setTag(null);

        x(view);
        o();
    }

    public void f() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes from o(), so the toolbar is reset to unselected only on a full rebind.
        if ((j & 2L) != 0L) {
            this.content.setSelected(Boolean.FALSE);
        }
        // The included toolbar runs its own pass every time.
        this.content.g();
    }

    public boolean m() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        if (this.content.m()) {
            return true;
        }

        return false;
    }

    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.content.o();
        t();
    }

    /**
     * Field id 0 with change id 0 sets bit 1; everything else is ignored.
     */
    public boolean r(int fieldId, int changeId, Object object) {
        switch (fieldId) {
            case 0: {
                if (changeId != 0) {
                    break;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                }

                return true;
            }
        }
        return false;
    }

    public void w(androidx.lifecycle.v_2 lifecycleOwner) {
        super.w(lifecycleOwner);
        this.content.w(lifecycleOwner);
    }
}
