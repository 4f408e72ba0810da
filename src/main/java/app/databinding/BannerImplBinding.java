/*
 * Concrete banner binding that maps six views, stores each new value with a dirty bit and applies
 * the changed ones in executeBindings. Bit 1 is the image id, bit 2 the text id, bit 4 the shown
 * state from showPanel, and bit 8 comes from invalidateAll, so the first pass after construction
 * updates every view. showPanel only ever sets visible to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.R;

public final class BannerImplBinding extends BannerBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1;

    public BannerImplBinding(View root) {
        // The footer at index 5 is located by its view id through viewIdMap.
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    // Receives the views mapped from the layout by their binding index.
    private BannerImplBinding(View root, Object[] objects) {
        // Index 3 becomes the primary icon and index 1 the secondary icon, so the constructor
        // order differs from the layout index order.
        super(null, root, (ImageView) objects[3], (ImageView) objects[1], (TextView) objects[2],
                (View) objects[4], (View) objects[5]);
        primaryIcon.setTag(null);
        secondaryIcon.setTag(null);
        ((RelativeLayout)objects[0]).setTag(null);
        label.setTag(null);
        panel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void showPanel() {
        visible = Boolean.valueOf(true);
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setImageResId(int imageResId) {
        this.imageResId = imageResId;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void setTextResId(int textResId) {
        this.textResId = textResId;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags, flags;
        int imageResId, textResId, visibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        imageResId = this.imageResId;
        textResId = this.textResId;
        final Boolean visible = this.visible;
        // Mask 12 is the showPanel bit 4 plus the invalidateAll bit 8. Before showPanel is called,
        // visible is null, which unboxes to false and gives GONE.
        if ((flags = (dirtyFlags & 12)) != 0) {
            final boolean visibleValue = safeUnbox(visible);
            if (flags != 0) {
                dirtyFlags |= visibleValue ? 32L : 16L;
            }
            // GONE rather than INVISIBLE, so the icon and the panel take no layout space while
            // hidden.
            visibility = visibleValue ? View.VISIBLE : View.GONE;
        }
        if ((flags = (dirtyFlags & 12)) != 0) {
            primaryIcon.setVisibility(visibility);
            panel.setVisibility(visibility);
        }
        // Mask 9 is the image bit 1 plus bit 8, so a text change alone leaves the image untouched.
        if ((flags = (dirtyFlags & 9)) != 0) {
            adapters.BindingAdapters.loadImage(secondaryIcon, imageResId);
        }
        if ((flags = (dirtyFlags & 10)) != 0) {
            // The int overload of setText treats textResId as a string resource id.
            label.setText(textResId);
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
            mDirtyFlags = 8;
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
        // Maps the footer's view id to binding index 5.
        viewIdMap.put(R.id.dummyPanel, 5);
    }
}
