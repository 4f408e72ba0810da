package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_custom_toast: the toast's icon (slot 1) and message (slot 2). Nothing is
 * bound to them; the caller sets both.
 */
public final class CustomToastBinding extends ViewDataBinding {
    /** No view is looked up by id: both views carry binding tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView iconView;
    public final TextView messageText;
    public long dirtyFlags;

    public CustomToastBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView messageText) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.messageText = messageText;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
