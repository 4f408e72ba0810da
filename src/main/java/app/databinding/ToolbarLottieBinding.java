/*
 * Binds a screen made of an included layout_toolbar and a Lottie view. invalidateAll() sets bit 2
 * on this binding and invalidates the included toolbar binding. Each pass resets the toolbar to
 * unselected only when bit 2 was pending, then always runs the toolbar's own pass. Pending checks
 * and the lifecycle owner are also passed on to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;

public final class ToolbarLottieBinding extends LottieBinding {

    /**
     * Five slots; the static block places the toolbar include at slot 1 of the root at index 0.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{2131558687});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362612, 2);
        sViewsWithIds.put(2131363383, 3);
        sViewsWithIds.put(2131363455, 4);
    }

    public ToolbarLottieBinding(View view) {
        this(view, mapBindings(null, view, 5, includes, sViewsWithIds));
    }

    // Takes the views mapped once from the tagged layout.
    private ToolbarLottieBinding(View view, Object[] views) {
        // Slot 2 becomes the Lottie view and slot 1 the toolbar binding, matching the include and
        // id tables.
        super(null, view, (LottieAnimationView) views[2], (ItemBindingBase) views[1]);
        ViewDataBinding vDB = this.content;
        if (vDB != null) {
            // Registers the toolbar as a contained binding when its slot was filled.
            setContainedBinding(vDB);
        }

        ((ConstraintLayout) views[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public void executeBindings() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes from invalidateAll(), so the toolbar is reset to unselected only on a full rebind.
        if ((j & 2L) != 0L) {
            this.content.setSelected(Boolean.FALSE);
        }
        // Runs on every pass, so toolbar changes are applied even when this binding had no bit of
        // its own.
        executeBindingsOn(this.content);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        // Pending work in the toolbar also counts as pending here.
        if (this.content.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Field 0 with change id 0 sets bit 1 and returns true; executeBindings() tests only bit
        // 2, so such a change just leads to a pass that runs the toolbar binding. Any other id
        // returns false.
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

    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }
}
