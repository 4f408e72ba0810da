/*
 * Binds the device-list screen, which has no expressions of its own and only drives its two
 * included bindings. refreshContent sets flag 1 and invalidateAll sets flag 2, but nothing reads
 * them: executeBindings clears them and then runs the toolbar and panel bindings.
 * hasPendingBindings and invalidateAll also reach through to both includes, so the screen counts
 * as pending while either include is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.zalvevel.remotecontrol.tv.R;

/**
 * Binds fragment_list_device, the list of TVs found on the network, with the slots that
 * DataBinderMapperImpl reads for it: tagged views 1 to 5, the panel and toolbar includes at 6 and
 * 7, views found by id at 8 to 12 (9 is not kept), and the root-margin and network-error views
 * tagged 13 and 14. Its variables are read by the screen; no view expression uses them.
 */
public final class DeviceBinding extends ScreenBindingBase {
    /**
     * 15 slots; the two includes sit under the root (slot 0) at slots 6 and 7.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "view_spotlight_device"}, new int[]{6, 7},
                new int[]{R.layout.layout_toolbar, R.layout.view_spotlight_device});
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.itemList, 10);
        sViewsWithIds.put(R.id.templateView, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
    }

    public DeviceBinding(View root) {
        this(root, mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }

    private DeviceBinding(View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order: slot 5 comes first, and
        // slot 1 is the swipe-refresh layout.
        super(null, root, (TextView) bindings[5], (TextView) bindings[12], (ImageView) bindings[2],
                (ToolbarScreenBinding) bindings[7], (ItemBindingBase) bindings[6], (RecyclerView) bindings[10],
                (SwipeRefreshLayout) bindings[1], (TemplateView) bindings[11], (TextView) bindings[4],
                (TextView) bindings[3], (View) bindings[8], (View) bindings[13], (View) bindings[14]);
        // Links each include to this binding, so its rebinds are driven from here. The
        // toolbarBinding and panelBinding fields were set by the super call just above.
        setContainedBinding(toolbarBinding);
        setContainedBinding(panelBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(Boolean visible) {
        // Stores the value and requests a rebind, but executeBindings reads no isVisible.
        this.isVisible = visible;
        refreshContent();
    }

    @Override
    public void refreshContent() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are only cleared: setVisible and refreshContent schedule a pass but change no
        // view of this layout.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(panelBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, because the includes keep their own flags.
        return toolbarBinding.hasPendingBindings() || panelBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The includes are invalidated too, so a full rebind reaches their views.
        toolbarBinding.invalidateAll();
        panelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
