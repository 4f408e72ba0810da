/*
 * Binds an image-and-text item by loading one fixed default thumbnail drawable into the icon.
 * invalidateAll sets bit 1, and executeBindings loads the drawable only when that bit is set. The
 * image is therefore reloaded on each full refresh and at no other time. The id map gives the
 * container, icon and title the indices 2 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalvevel.remotecontrol.tv.R;

public final class ImageTextItemBinding extends ImageTextBinding3 {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    public ImageTextItemBinding(DataBindingComponent component, View root, ImageView icon, TextView label) {
        super(component, root, icon, label);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The drawable is resolved through AppCompatResources with the icon's own context, so
            // vector and themed drawables load on older API levels using that view's theme.
            adapters.BindingAdapters.loadImage(icon, AppCompatResources.getDrawable(icon.getContext(), R.drawable.is_thumbnail_default_dark));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only bit executeBindings tests.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_container, 2);
        viewIdMap.put(R.id.ivIconImageTextItem, 3);
        viewIdMap.put(R.id.tvTitleImageTextItem, 4);
    }
}
