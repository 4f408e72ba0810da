package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Binding of layout_toolbar_cast_audio, the cast screens' toolbar (included by the cast preview,
 * audio and web screens): slot 1 the back button, slot 2 the title. Variables: type (the mode the
 * including screen passes, 0 or 1) and title. Dirty bits: 0x1 type, 0x2 title, 0x4 full rebind.
 */
public final class IconTextBinding2 extends ViewDataBinding {
    public final ImageView btnBack;
    public final TextView tvTitle;
    public long dirtyFlags;
    public Integer type;
    public String title;

    public IconTextBinding2(View view) {
        this(view, mapBindings(null, view, 3, null, null));
    }

    private IconTextBinding2(View view, Object[] bindings) {
        super(null, view, 0);
        this.btnBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.dirtyFlags = -1L;
        this.btnBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_toolbar_cast_audio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IconTextBinding2 bind(View view) {
        return new IconTextBinding2(view);
    }

    public void setType(Integer type) {
        this.type = type;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The back button dims while pressed; it is set once, on a full rebind.
        if ((dirty & 0x4L) != 0L) {
            BindingAdapters.addPressEffect(this.btnBack);
        }
        if ((dirty & 0x6L) != 0L) {
            BindingAdapters.setText(this.tvTitle, this.title);
        }
    }
}
