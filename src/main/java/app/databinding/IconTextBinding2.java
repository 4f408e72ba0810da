package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of layout_toolbar_cast_audio, the cast screens' toolbar: the back button (slot 1) and
 * the title (slot 2). The including binding sets the icon and the label.
 */
public final class IconTextBinding2 extends ViewDataBinding {
    public final ImageView btnBack;
    public final TextView tvTitle;
    /** Icon of the back button; 0 keeps the layout's own. */
    public int iconRes;
    public String label;
    public long dirtyFlags;

    public IconTextBinding2(DataBindingComponent bindingComponent, View root, ImageView btnBack, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        requestRebind();
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        requestRebind();
    }

    /** The cast-video screen's binding sets the title under this name. */
    public void setTitle(String title) {
        setLabel(title);
    }

    /**
     * The toolbar's mode as the cast-video screen's binding sets it (1). Stored only: no view of
     * layout_toolbar_cast_audio is bound to it.
     */
    public int type;

    public void setType(int type) {
        this.type = type;
    }

    // Dirty bits: 0x1 icon, 0x2 label, 0x4 full rebind.
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The cast screens' bindings pass the toolbar's mode here (0 or 1), not a drawable: only a
        // resource id (package byte set) is drawn.
        if ((flags & 0x5) != 0 && (iconRes >>> 24) != 0) {
            btnBack.setImageResource(iconRes);
        }
        if ((flags & 0x6) != 0) {
            TextViewBindingAdapter.setText(tvTitle, label);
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
            dirtyFlags = 0x4;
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
