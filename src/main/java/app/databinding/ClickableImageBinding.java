/*
 * Binds a clickable image-and-label layout to ImageTextBinding4 and acts as its own ClickHandler.
 * The constructor maps four slots, clears the view tags and builds the ClickListener before
 * invalidateAll() sets bit 4. executeBindings() then applies a fixed image, the root click
 * listener and a null label text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;

public final class ClickableImageBinding extends ImageTextBinding4 implements ClickHandler {
    /**
     * Only slot 3 is found by id; slots 0 to 2, which are the root, the icon and the label, come
     * from their binding tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final ClickListener clickHandler;
    public long mDirtyFlags;

    public ClickableImageBinding(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_INDEX_MAP));
    }

    private ClickableImageBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (AppCompatTextView) objArr[2]);
        // -1 marks every bit dirty until invalidateAll() replaces the flags with 4.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(view);
        // clickHandler is final and assigned before invalidateAll() runs, so executeBindings() never sees it null.
        this.clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        VIEW_INDEX_MAP.put(2131363727, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    /**
     * Clicks routed through clickHandler arrive here, and the body does nothing with them.
     */
    @Override
    public final void onClick(int i2) {
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 1 and 4 both call for the label, and since str stays null the label is always given
        // null text. Example: flags of 4 give j3 = 4, so a full rebind sets the image, the
        // listener and the label.
        long j3 = 5 & j2;
        String str = null;
        // Bit 4 comes only from invalidateAll(), so the fixed image and the click listener are applied on full
        // rebinds only.
        if ((j2 & 4) != 0) {
            BindingAdapters.setImageRes(this.iconView, 2131231765);
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if (j3 != 0) {
            BindingAdapters.setText(this.labelView, str);
        }
    }
}
