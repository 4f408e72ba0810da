package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete icon and label binding. It observes nothing; its one bound step runs on the 0x2 pass
 * that invalidateAll() sets.
 */
public final class IconLabelBinding2 extends AbstractIconLabelBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The label takes slot 2. The icon sits in slot 1, which is not listed in this map.
        viewsWithIds.put(R.id.labelView, 2);
    }

    public long dirtyFlags = -1L;

    /**
     * Constructs the IconLabelBinding2 class.
     *
     * @param root           The root view for data binding.
     */
    public IconLabelBinding2(View root) {
        this(root, mapBindings(null, root, 3, null, viewsWithIds));
    }

    private IconLabelBinding2(View root, Object[] result) {
        // 3 slots, 0 to 2: slot 0 is the ConstraintLayout root, 1 the icon and 2 the label.
        super(null,
                root,
                (ImageView) result[1],
                (TextView) result[2]);

        micButton.setTag(null);

        ((ConstraintLayout) result[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int varId, @Nullable Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll() sets bit 0x2, so this call runs once per invalidateAll() call.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.addStatusBarMargin(this.micButton, true);
        }
    }
}
