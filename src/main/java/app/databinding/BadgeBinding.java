/*
 * Binds a two-icon badge layout to a count and an enabled flag. Each setter stores its value, sets
 * one dirty bit under the instance lock and requests a rebind. executeBindings later takes and
 * clears the bits and updates only the views whose bits are set. Bit 1 tracks the count, bit 2 the
 * flag, and bit 4 is set by invalidateAll so that every view is refreshed on the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class BadgeBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public Integer badgeCount;
    public Boolean enabled;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1;

    public BadgeBinding(View root) {
        // Maps three binding indices, 0 to 2, with no id map.
        this(root, mapBindings(null, root, 3, null, null));
    }

    // Receives the views mapped from the layout by their binding index.
    private BadgeBinding(View root, Object[] objects) {
        // Passes no component and 0 observed fields, since the badge observes nothing.
        super(null, root, 0);
        leftIcon = (ImageView) objects[1];
        // Clears the tag the layout left on each bound view before the root is tagged with this
        // binding.
        leftIcon.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        rightIcon = (ImageView) objects[2];
        rightIcon.setTag(null);
        setRootTag(root);
	    invalidateAll();
    }

    public final void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags, flags;
        int badgeCount = 0, badgeBackground = 0, visibility = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the pass sets its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer badgeCountValue = this.badgeCount;
        final Boolean enabled = this.enabled;
        // Mask 5 is the count bit 1 plus bit 4 from invalidateAll; a null count unboxes to 0.
        if ((flags = (dirtyFlags & 5)) != 0)  {
            badgeCount = safeUnbox(badgeCountValue);
        }
        if ((flags = (dirtyFlags & 6)) != 0) {
            // A null enabled value unboxes to false, which gives INVISIBLE for the left icon and
            // the second tint resource.
            final boolean visibleValue = safeUnbox(enabled);
            if (flags != 0) {
                dirtyFlags |= visibleValue ? 80 : 40;
            }
            badgeBackground = visibleValue ? 2131100663 : 2131100639;
            visibility = visibleValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((flags = (dirtyFlags & 6)) != 0) {
            // For example, after setEnabled alone the flags are 2, so this block runs and the
            // count block under mask 5 is skipped.
            leftIcon.setVisibility(visibility);
            adapters.BindingAdapters.setTintRes(rightIcon, badgeBackground);
        }
        if ((flags = (dirtyFlags & 5)) != 0) {
            adapters.BindingAdapters.setImageRes(rightIcon, badgeCount);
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
			mDirtyFlags = 4;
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
}
