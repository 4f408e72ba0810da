package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bound variables. The only work executeBindings() does is set a fixed image once per full
 * refresh.
 */
public final class ThumbnailItemBinding extends AbstractImageTextBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textview_item_image_duration, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.subtitle, 4);
    }

    public long mDirtyFlags = -1L;

    public ThumbnailItemBinding(View itemView) {
        Object[] views = mapBindings(null, itemView, 5, null, viewIds);
        ImageView imageview_item_image = (ImageView) views[1];
        TextView textview_item_image_duration = (TextView) views[2];
        // The superclass takes slot 4 (R.id.subtitle) before slot 3 (R.id.title). Both are
        // TextViews, so swapping them would still compile and show the wrong text.
        super(null, itemView, imageview_item_image, (TextView) views[4], (TextView) views[3]);
        this.imageviewItemImage.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) views[0];
        layout.setTag(null);
        setRootTag(itemView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (0L != (dirty & 1L)) {
            // No field feeds this image. It changes only when bit 0x1 is set, which invalidateAll() sets.
            adapters.BindingAdapters.loadImage(this.imageviewItemImage, 2131231107);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings() reads.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object value, int fieldId) {
        return false;
    }

}
