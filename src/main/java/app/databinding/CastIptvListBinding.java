/*
 * Declares the views of the fragment_home_i_p_t_v layout and the view model that the binding
 * reads, and builds the binding. bind() maps eight slots using CastIptvDetailBinding's id table,
 * then constructs that subclass. It calls invalidateAll(), so the first pass sets the logo image
 * and the shared visibility even before a view model is assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CastIptvListBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AppCompatImageView avatar;
    public final RecyclerView list;
    public final ImageView logo;
    public final TextView titleView;
    public final TextView emptyText;
    public final TextView subtitleView;
    /**
     * Public field with no setter here. If a pass runs while it is null, logo, title and subtitle
     * all get 8.
     */
    public CastIPTVViewModel viewModel;

    /**
     * Arguments after the view run avatar, logo, title, subtitle, list, empty text, which is not
     * the field declaration order. viewModel has no setter here. The subclass reads it in executeBindings().
     */
    public CastIptvListBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, ImageView imageView, TextView textView, TextView textView2, RecyclerView recyclerView, TextView textView3) {
        // Reserves one local observable field, which is the one CastIptvDetailBinding registers
        // under id 0.
        super(dataBindingComponent, view, 1);
        this.avatar = appCompatImageView;
        this.logo = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.list = recyclerView;
        this.emptyText = textView3;
    }

    public static CastIptvListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CastIptvListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.fragment_home_i_p_t_v, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CastIptvListBinding bind(View view) {
        Object[] bindings = mapBindings(null, view, 8, null, CastIptvDetailBinding.viewIdIndex);
        // Slots 1 to 3 feed subtitle, title and logo. Avatar, empty text and list come from table
        // slots 4, 6 and 7. Slot 5 is mapped but not passed on.
        CastIptvDetailBinding binding = new CastIptvDetailBinding(null, view, (AppCompatImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[7], (TextView) bindings[6]);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
