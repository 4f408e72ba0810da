package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;

import androidx.databinding.ViewDataBinding;

public final class ImageItemBinding2 extends ViewDataBinding {
    public final View container;
    public final ImageView iconView;
    public long dirtyFlags;
    public Integer index;
    public Boolean selected;

    /**
     * q() is given three slots with no id table: 0 is the root ConstraintLayout, 1 the container
     * and 2 the icon.
     */
    public ImageItemBinding2(View view) {
        this(view, mapBindings(null, view, 3, null, null));
    }

    // Takes the views mapped by q() so that the layout is walked only once.
    private ImageItemBinding2(View view, Object[] objArr) {
        super(null, view, 0);
        this.iconView = (ImageView) objArr[2];
        // Replaced by invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.container = (View) objArr[1];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public final void setIndex(Integer num) {
        this.index = num;
        // Only the flag update is locked. executeBindings() reads and clears the flags under the same lock, so a
        // set made during a pass stays pending for the next one.
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    // Dirty bits: 0x1 index, 0x2 selected, 0x4 full rebind.
    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        Integer num;
        Boolean bool;
        int c, n;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        num = this.index;
        bool = this.selected;
        // A full rebind (0x4) matches both 0x5 and 0x6, so after invalidateAll() the icon and the selection
        // state are both applied.
        c = (j & 0x5) != 0 ? safeUnbox(num) : 0;
        if ((j & 0x6) != 0) {
            boolean bs = safeUnbox(bool);
            if ((j & 0x6) != 0) {
                j |= bs ? 80 : 40;
            }

            // Selected shows the container with 0 (VISIBLE). Otherwise 4 (INVISIBLE) hides it but
            // keeps its space.
            i = bs ? 0 : 4;
            n = bs ? 2131100663 : 2131099857;
        } else {
            n = 0;
        }

        if ((j & 0x5) != 0) {
            BindingAdapters.setImageRes(this.iconView, c);
        }

        if ((j & 0x6) != 0) {
            BindingAdapters.setTintRes(this.iconView, n);
            this.container.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }

        requestRebind();
    }
}
