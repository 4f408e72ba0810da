package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;

import P0.r_2;

public final class ImageItemBinding2 extends r_2 {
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
        this(view, q(view, 3, null, null));
    }

    // Takes the views mapped by q() so that the layout is walked only once.
    private ImageItemBinding2(View view, Object[] objArr) {
        super(view, 0, null);
        this.iconView = (ImageView) objArr[2];
        // Replaced by o() at the end of this constructor.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.container = (View) objArr[1];
        this.container.setTag(null);
        x(view);
        o();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    public final void setIndex(Integer num) {
        this.index = num;
        // Only the flag update is locked. f() reads and clears the flags under the same lock, so a
        // set made during a pass stays pending for the next one.
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        e(55);
        t();
    }

    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        e(103);
        t();
    }

    // Dirty bits: 0x1 index, 0x2 selected, 0x4 full rebind.
    @Override
    public final void f() {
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
        // A full rebind (0x4) matches both 0x5 and 0x6, so after o() the icon and the selection
        // state are both applied.
        c = (j & 0x5) != 0 ? u(num) : 0;
        if ((j & 0x6) != 0) {
            boolean bs = v(bool);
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
            e_2.x(this.iconView, c);
        }

        if ((j & 0x6) != 0) {
            e_2.H(this.iconView, n);
            this.container.setVisibility(i);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }

        t();
    }
}
