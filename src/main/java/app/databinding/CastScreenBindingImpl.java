/*
 * Concrete binding that maps a layout's views into 14 slots and passes them to the base
 * constructor by index. It also links the included banner binding so that invalidation, pending
 * checks and execution reach that binding. It binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

/**
 * Binds fragment_cast_photo_preview with the slots DataBinderMapperImpl reads for it: tagged views 1
 * to 8, the banner include at 9 and views found by id at 10 to 13. The cast view model and media are
 * read by the screen; no view expression uses them.
 */
public final class CastScreenBindingImpl extends CastScreenBindingBase {
    /**
     * The 14 slots are: slot 0 for the root, 1 to 8 for tagged views, 9 for the include and 10 to
     * 13 for views found by id.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The banner include sits under slot 0, the root, and its binding lands in slot 9.
        sIncludes.setIncludes(0, new String[]{"banner_ads"}, new int[]{9}, new int[]{R.layout.banner_ads});
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.thumbnail, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
        sViewsWithIds.put(R.id.deviceList, 13);
    }

    public CastScreenBindingImpl(View root) {
        // mapBindings walks the view tree once and fills the slot array.
        this(root, mapBindings(null, root, 14, sIncludes, sViewsWithIds));
    }

    private CastScreenBindingImpl(View root, Object[] bindings) {
        // Each cast must match its slot's view type or construction throws a ClassCastException.
        // The slot order follows the base constructor's parameters, not the slot numbers.
        super(null, root, (FrameLayout) bindings[12], (ImageView) bindings[11], (CircleButton) bindings[6],
                (CircleButton) bindings[5], (CircleButton) bindings[7], (AppCompatImageView) bindings[3],
                (ShimmerLayoutBinding) bindings[9], (LottieAnimationView) bindings[4], (RecyclerView) bindings[13],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[8], (View) bindings[10]);
        // The contained binding is registered and the root tagged before invalidateAll schedules
        // the first bind.
        setContainedBinding(inclusion);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock, and the include runs outside it.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(inclusion);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending bindings are reported if this binding's flags are set or the include has its
            // own pending work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return inclusion.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        inclusion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This binding declares no variables, so the method returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
