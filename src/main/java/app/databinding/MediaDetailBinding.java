/*
 * Concrete MediaItemBinding3 that loads a MediaModel's thumbnail, names the thumbnail view after
 * the media file, and shows or hides the duration text according to a favorite flag. Bit 0x1 goes
 * with the media, 0x2 with favorite (set by setFavorite) and 0x4 with invalidateAll, which
 * therefore refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MediaDetailBinding extends MediaItemBinding3 {
    /**
     * Maps two view ids to slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362027, 3);
        sViewsWithIds.put(2131363663, 4);
    }

    public long dirtyFlags;

    public MediaDetailBinding(final DataBindingComponent bindingComponent, final View view, final View view2, final AppCompatImageView appCompatImageView, final ConstraintLayout itemLayout, final TextView nameText, final AppCompatTextView durationText) {
        super(bindingComponent, view, view2, appCompatImageView, itemLayout, nameText, durationText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MediaModel media = this.media;
        final Boolean favorite = this.favorite;
        // Mask 6 means favorite changed or a full invalidation.
        final long favoriteDirty = dirtyFlags & 6L;
        int visibility = 0;
        if (favoriteDirty != 0x0L) {
            // safeUnbox reads a null favorite as false.
            final boolean isFavorite = ViewDataBinding.safeUnbox(favorite);
            if (favoriteDirty != 0x0L) {
                dirtyFlags |= isFavorite ? 16L : 8L;
            }
            // Example: favorite null or false leaves visibility at 8 (View.GONE), hiding the
            // duration text; true keeps 0 (View.VISIBLE).
            if (!isFavorite) {
                visibility = 8;
            }
        }
        // Mask 5 means the media bit or a full invalidation; a null media, or one whose file is
        // null, gets a null content description.
        if ((5L & dirtyFlags) != 0x0L) {
            BindingAdapters.loadMediaThumbnail(this.thumbnail, media);
            // Each cell is described by its file's name (screen readers, and a tap by that name).
            this.thumbnail.setContentDescription(media != null && media.getFile() != null ? media.getFile().getName() : null);
        }
        if ((dirtyFlags & 6L) != 0x0L) {
            this.durationText.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only 0x4, which is in both masks of executeBindings, so the next pass redoes the
     * thumbnail and the visibility.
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
     * Stores the value, flags bit 0x2, notifies listeners of property id 70 and requests a rebind;
     * the view itself changes only on the next executeBindings, not inside this call.
     */
    @Override
    public final void setFavorite(final Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(70);
        this.requestRebind();
    }
}
