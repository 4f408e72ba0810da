/*
 * Static helpers inflate the channel list fragment layout and bind it with
 * RecyclerHeaderImplBinding. bind maps five indices using that class's id map. It passes index 1
 * as the back button, 4 as the list, 3 as tvAdd and 2 as the subtitle, then tags the root and
 * invalidates so a first pass is scheduled. The base class observes no fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the back button, list, add button and subtitle views. It passes 0 as the observed-field
 * count.
 */
public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final AppCompatImageView btnBack;
    public final RecyclerView list;
    public final TextView tvAdd;
    public final TextView subtitle;

    public RecyclerHeaderBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(component, view, 0);
        this.btnBack = appCompatImageView;
        this.list = recyclerView;
        this.tvAdd = textView;
        this.subtitle = textView2;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public static RecyclerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so a true flag requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_list_channel_i_p_t_v, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RecyclerHeaderBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 5, null, RecyclerHeaderImplBinding.viewIdMap);
        // The casts must match the view types at those indices, or construction fails with a
        // ClassCastException.
        RecyclerHeaderImplBinding binding = new RecyclerHeaderImplBinding(null, view, (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
