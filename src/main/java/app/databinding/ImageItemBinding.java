/*
 * Binds one screenshot item: a frame holding a shaped image that is loaded from mImageUrl.
 * setImageUrl() stores the URL, sets bit 1 and requests a rebind, and executeBindings() then
 * passes the current URL to loadImage. A full rebind from invalidateAll() loads whatever URL is
 * stored at that time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;

public final class ImageItemBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ShapeableImageView shapeImage;
    public String mImageUrl;
    /**
     * Bit 2 is the full-rebind bit set by invalidateAll(). executeBindings() acts on mask 3, which covers bits 1 and 2.
     */
    public long mDirtyFlags;

    public ImageItemBinding(View view) {
        super(null, view, 0);
        // Two slots and no id map, so slot 0 is the frame and slot 1 the image.
        Object[] views = mapBindings(null, view, 2, null, null);
        // -1 marks every bit dirty until invalidateAll() overwrites it with 2 at the end of construction.
        this.mDirtyFlags = -1L;
        FrameLayout layout = (FrameLayout) views[0];
        this.containerLayout = layout;
        layout.setTag(null);
        ShapeableImageView image = (ShapeableImageView) views[1];
        this.shapeImage = image;
        image.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String url = this.mImageUrl;
        // Until setImageUrl() is called, the first pass passes a null URL.
        if ((dirty & 3L) != 0L) {
            adapters.BindingAdapters.loadImage(this.shapeImage, url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        // The URL is stored before bit 1 is set, so the rebind reads the new value; two calls
        // before one pass load only the last URL.
        this.mImageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The URL is not reachable through this generic setter; only setImageUrl() changes it.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null or addView() throws.
        View view = inflater.inflate(R.layout.item_screen_shot, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageItemBinding bind(View view) {
        return new ImageItemBinding(view);
    }
}
