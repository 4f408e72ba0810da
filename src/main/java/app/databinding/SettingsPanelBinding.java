/*
 * Concrete MediaCastItemBinding with no variables and no observables: invalidateAll marks one
 * dirty bit, hasPendingBindings reports it, and executeBindings only clears it, leaving every view
 * as inflated. Its id table is what MediaCastItemBinding.bind hands to mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

public final class SettingsPanelBinding extends MediaCastItemBinding {
    /**
     * Eighteen view ids are mapped to slots 1 to 18; slot 0 is left for the root in the 19-slot
     * array that bind uses, and bind keeps only twelve of these slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362674, 1);
        sViewsWithIds.put(2131363467, 2);
        sViewsWithIds.put(2131362698, 3);
        sViewsWithIds.put(2131363518, 4);
        sViewsWithIds.put(2131363656, 5);
        sViewsWithIds.put(2131362682, 6);
        sViewsWithIds.put(2131363520, 7);
        sViewsWithIds.put(2131363607, 8);
        sViewsWithIds.put(2131363696, 9);
        sViewsWithIds.put(2131362683, 10);
        sViewsWithIds.put(2131363522, 11);
        sViewsWithIds.put(2131363523, 12);
        sViewsWithIds.put(2131363608, 13);
        sViewsWithIds.put(2131363697, 14);
        sViewsWithIds.put(2131362684, 15);
        sViewsWithIds.put(2131363525, 16);
        sViewsWithIds.put(2131363609, 17);
        sViewsWithIds.put(2131363698, 18);
    }

    public long dirtyFlags;

    /**
     * Parameter order matches MediaCastItemBinding's constructor, which stores each view under the
     * same name.
     */
    public SettingsPanelBinding(final DataBindingComponent bindingComponent, final View view, final ImageView iconImage, final ShapeableImageView thumbnailImage, final ShapeableImageView posterImage, final ShapeableImageView avatarImage, final ImageView badgeImage, final TextView titleText, final TextView subtitleText, final TextView durationText, final TextView sizeText, final TextView dateText, final TextView countText, final TextView statusText) {
        super(bindingComponent, view, iconImage, thumbnailImage, posterImage, avatarImage, badgeImage, titleText, subtitleText, durationText, sizeText, dateText, countText, statusText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Bit 0x1 only records that a pass is pending; no view depends on it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable is registered, so field changes are always ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
