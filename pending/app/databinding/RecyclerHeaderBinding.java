package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingComponent;
import app.binding.LayoutBinding;

/**
 * Base class for the logo, list, title and subtitle views. It passes 0 as the observed-field
 * count.
 */
public abstract class RecyclerHeaderBinding extends LayoutBinding {
    public static final int DEFAULT_INDEX;
    public final AppCompatImageView logo;
    public final RecyclerView list;
    public final TextView title;
    public final TextView subtitle;

    public RecyclerHeaderBinding(BindingComponent component, View view, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(view, 0, component);
        this.logo = appCompatImageView;
        this.list = recyclerView;
        this.title = textView;
        this.subtitle = textView2;
    }

    static {
        // Assigned in a static block, so this is not a compile-time constant and callers read it
        // at run time.
        DEFAULT_INDEX = 0;
    }
}
