/*
 * Concrete binding for SixImageBinding that loads six fixed image resources into its image views.
 * It has no variables and observes no fields. invalidateAll() sets bit 1 and requests a rebind.
 * executeBindings() snapshots and clears the flags, and loads all six images only when bit 1 was
 * set. viewIdIndex supplies the id table that SixImageBinding.bind() passes to mapBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public final class ImageGridBinding extends SixImageBinding {
    /**
     * Ids map to slots 7 to 18. Slot 18 becomes titleView, and slots 7 to 17 are not passed to the
     * constructor.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131363527, 7);
        viewIdIndex.put(2131363528, 8);
        viewIdIndex.put(2131363725, 9);
        viewIdIndex.put(2131363529, 10);
        viewIdIndex.put(2131363530, 11);
        viewIdIndex.put(2131363531, 12);
        viewIdIndex.put(2131363533, 13);
        viewIdIndex.put(2131363534, 14);
        viewIdIndex.put(2131363535, 15);
        viewIdIndex.put(2131363536, 16);
        viewIdIndex.put(2131363537, 17);
        viewIdIndex.put(2131362143, 18);
    }

    public long mDirtyFlags;

    public ImageGridBinding(DataBindingComponent component, View root, TextView textView, ImageView imageView,
                            ImageView imageView2, ImageView imageView3, ImageView imageView4,
                            ImageView imageView5, ImageView imageView6) {
        super(component, root, textView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears under the lock, so an invalidateAll() that arrives during loading stays
        // pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll() sets bit 1, so the images load once per full rebind. titleView is
        // never written here.
        if ((dirtyFlags & 1) != 0) {
            // Each view gets its own resource, imageView1 through imageView6 in order.
            BindingAdapters.loadImage(imageView1, 2131231489);
            BindingAdapters.loadImage(imageView2, 2131231490);
            BindingAdapters.loadImage(imageView3, 2131231491);
            BindingAdapters.loadImage(imageView4, 2131231492);
            BindingAdapters.loadImage(imageView5, 2131231493);
            BindingAdapters.loadImage(imageView6, 2131231494);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Every field id falls through to false, because nothing is registered.
        switch (i) {
            default:
                return false;
        }
    }
}
