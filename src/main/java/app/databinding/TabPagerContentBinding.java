/*
 * Switches a tabbed page between its content and an included no-connect layout according to a
 * connected flag. setConnected stores the value, sets bit 2 and requests a rebind. invalidateAll
 * sets bit 4 and also invalidates the included binding. executeBindings computes two opposite
 * visibilities, applies them, and then runs the included binding's own pass. A null flag counts as
 * not connected, which shows the no-connect layout and hides the tabs, content and pager.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.zalvevel.remotecontrol.tv.R;

public final class TabPagerContentBinding extends TabPagerBinding {
    /**
     * Sized for five indices: the root, three views and the include at index 4.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(5);
    public long mDirtyFlags;

    public TabPagerContentBinding(DataBindingComponent component,
                                  View root, ImageTextBaseBinding viewModel,
                                  TabLayout tabLayout, View contentView, ViewPager2 viewPager) {
        super(component, root, viewModel, tabLayout, contentView, viewPager);
    }

    @Override
    public void setConnected(Boolean connected) {
        this.mConnected = connected;
        // The bit is set under the lock so it cannot be lost to the copy-and-clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags, flags;
        int noConnectVisibility = 0;
        int contentVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean connected = this.mConnected;
        // Mask 6 is bit 4 from invalidateAll plus bit 2 from setConnected.
        if ((flags = (dirtyFlags & 6)) != 0) {
            final boolean connectedValue = safeUnbox(connected);
            if (flags != 0) {
                dirtyFlags |= connectedValue ? 64 : 32;
            }
            // For example, connected true gives VISIBLE here and GONE for the no-connect view;
            // false or null gives the reverse.
            contentVisibility = connectedValue ? View.VISIBLE : View.GONE;
            if (((dirtyFlags & 6)) != 0)
                dirtyFlags |= connectedValue ? 8L : 16L;
            noConnectVisibility = connectedValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 6) != 0) {
            // The included layout is shown or hidden through its root view.
            viewModel.getRoot().setVisibility(noConnectVisibility);
            tabLayout.setVisibility(contentVisibility);
            contentView.setVisibility(contentVisibility);
            viewPager.setVisibility(contentVisibility);
        }
        // Runs the included binding's pending work now, after the parent has updated its own
        // views.
        executeBindingsOn(viewModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in the included binding counts as pending for this one.
        if (viewModel.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // Invalidated together so that a full refresh also reruns the included layout's bindings.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the included binding; other ids are ignored.
        case 0: return onFieldChangeViewModel((ImageTextBaseBinding)object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onFieldChangeViewModel(ImageTextBaseBinding viewModel, int fieldId) {
        boolean dirtied = false;
        switch (fieldId) {
        // Only property id 0 sets bit 1 and reports a change.
        case 0:
		synchronized(this) {
            mDirtyFlags |= 1;
        }
        dirtied = true;
		break;
        }
        return dirtied;
    }

    static {
        // Root index 0 includes the no-connect layout at binding index 4.
        includes.setIncludes(0, new String[]{"layout_no_connect"},
                new int[]{4}, new int[]{R.layout.layout_no_connect});
    }
}
