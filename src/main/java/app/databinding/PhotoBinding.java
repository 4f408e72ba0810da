/*
 * Photo preview binding that builds itself from the inflated view: mapBindings fills three slots,
 * the RelativeLayout root, the thumbnail and the placeholder. executeBindings loads imageUrl into
 * the thumbnail and shows or hides the placeholder according to visible. Bit 0x1 is visible, 0x2
 * goes with imageUrl, and 0x4 is a full invalidation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public final class PhotoBinding extends ViewDataBinding {
    public static final int NONE;

    /**
     * Public and assigned with no setter here, so writing it marks nothing dirty; nothing in this
     * class sets 0x2, so the image reloads on a pass that carries 0x4 from invalidateAll.
     */
    @Nullable
    public String imageUrl;

    /**
     * setVisible flags bit 0x1 along with the assignment; assigning the field directly is picked
     * up only by a later pass that carries 0x1 or 0x4.
     */
    @Nullable
    public Boolean visible;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final View placeholderView;

    public long dirtyFlags;

    static {
        NONE = 0;
    }

    public PhotoBinding(@NonNull final View view) {
        // No binding component and no local field ids.
        super(null, view, 0);
        // Three slots, no includes and no id table, so every mapped view is found through its
        // binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, null);
        final ShapeableImageView thumbnailImage = (ShapeableImageView) bindings[1];
        final View placeholderView = (View) bindings[2];
        this.thumbnailImage = thumbnailImage;
        this.placeholderView = placeholderView;
        // The all-ones start is replaced by 0x4 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // Clearing the tags that mapBindings read keeps them from being taken as binding tags
        // again.
        this.thumbnailImage.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        this.placeholderView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean visible = this.visible;
        final String imageUrl = this.imageUrl;
        final long visibleDirty = dirtyFlags & 5L;
        int visibility = 0;
        // Example: visible null unboxes to false, so the placeholder gets View.GONE (8); true
        // leaves it View.VISIBLE (0).
        if (visibleDirty != 0x0L) {
            final boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0x0L) {
                dirtyFlags |= isVisible ? 16L : 8L;
            }
            if (!isVisible) {
                visibility = 8;
            }
        }
        if ((6L & dirtyFlags) != 0x0L) {
            // A null imageUrl is passed to loadUrl as is.
            BindingAdapters.loadUrl(imageUrl, this.thumbnailImage);
        }
        if ((dirtyFlags & 5L) != 0x0L) {
            this.placeholderView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * 0x4 is in both masks of executeBindings, so one invalidation reloads the image and reapplies
     * the placeholder's visibility.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Stores the value, flags bit 0x1, notifies property id 67 and asks for a rebind; the
     * placeholder changes on the next pass.
     */
    public void setVisible(@Nullable final Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);

        requestRebind();
    }

    public static PhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_cast_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * All mapping and the first invalidation happen in the constructor.
     */
    public static PhotoBinding bind(View view) {
        return new PhotoBinding(view);
    }
}
