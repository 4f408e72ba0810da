/*
 * Binds an Album and a selection flag to one list item of the item_album_media layout: a
 * thumbnail, a name, an image count and an overlay. album and selected are public fields with no
 * setter here, and the only bit this class sets itself is 0x8, in invalidateAll(). A rebind pass
 * runs executeBindings(). It snapshots and clears the flags under the lock, then touches only the
 * views whose mask matches. bind() builds the instance and calls invalidateAll(), so the first
 * pass applies both groups of views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.model.castmedia.Album;
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AlbumItemBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView countView;
    public final AppCompatImageView overlay;
    public final ShapeableImageView thumbnail;
    public Album album;
    public Boolean selected;
    /**
     * Bit set of pending work. It is read and cleared together, under the instance lock, in
     * executeBindings().
     */
    public long dirtyFlags;

    public AlbumItemBinding(DataBindingComponent dataBindingComponent, View view, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.thumbnail = shapeableImageView;
        this.overlay = appCompatImageView;
        this.container = constraintLayout;
        this.titleView = textView;
        this.countView = textView2;
    }

    // Dirty bits: 0x1 album, 0x2 selected, 0x8 full rebind.
    @Override
    public final void executeBindings() {
        long j;
        Album album;
        Boolean bool;
        String str;
        String str3;
        int i3 = 0;
        MediaModel firstPhoto = null;
        // Copies and clears the flags in one locked step. A bit set while the rest of this pass
        // runs stays pending for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        album = this.album;
        bool = this.selected;
        // Mask 0x9 is the album bit plus the full-rebind bit. With a null album, the title text is
        // null and the count shows "0".
        if ((j & 0x9) != 0) {
            int i;
            if (album != null) {
                firstPhoto = album.getFirstPhoto();
                i = album.getTotalImages();
                str = album.getName();
            } else {
                i = 0;
                str = null;
            }

            // Example: an album with 12 images gives the text "12".
            str3 = String.valueOf(i);
        } else {
            str = null;
            str3 = null;
        }

        // Mask 0xA is the selected bit plus the full-rebind bit. A null selected unboxes to false.
        if ((j & 0xA) != 0) {
            boolean v = safeUnbox(bool);
            if ((j & 0xA) != 0) {
                j |= v ? 32 : 16;
            }

            // The overlay keeps 0 (VISIBLE) when selected is true. Otherwise it gets 8 (GONE), and
            // that includes null.
            if (!v) {
                i3 = 8;
            }
        }

        // Views are written only after both values are computed, and under the same masks.
        if ((j & 0x9) != 0) {
            BindingAdapters.loadMediaThumbnail(this.thumbnail, firstPhoto);
            TextViewBindingAdapter.setText(this.titleView, str);
            TextViewBindingAdapter.setText(this.countView, str3);
        }

        if ((j & 0xA) != 0) {
            this.overlay.setVisibility(i3);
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
            // Overwrites any pending bits with 0x8, which both masks in executeBindings() include.
            this.dirtyFlags = 0x8;
        }

        // Schedules a pass rather than running executeBindings() here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is handled, so every call reports false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The super call reserves 0 observable fields, so there is nothing to react to.
        return false;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, with attaching done below, so parent only supplies layout
        // params.
        View view = inflater.inflate(R.layout.item_album_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlbumItemBinding bind(View view) {
        // Five slots and no id table.
        Object[] bindings = mapBindings(null, view, 5, null, null);
        // The slots are 0 container, 1 thumbnail, 2 overlay, 3 title and 4 count, which differs
        // from the constructor's argument order.
        AlbumItemBinding binding = new AlbumItemBinding(null, view, (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        binding.setRootTag(view);
        // The first pass runs even before album or selected is set. In that case the title is
        // null, the count reads "0" and the overlay is GONE.
        binding.invalidateAll();
        return binding;
    }
}
