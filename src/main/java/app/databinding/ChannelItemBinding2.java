/*
 * Declares the thumbnail, title and divider of the item_app_cate layout, plus public item and
 * listener fields that a subclass can read. inflate() inflates the layout unattached, attaches it
 * when asked and hands the root to bind(), which constructs AppItemBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.ChannelActionListener;

public abstract class ChannelItemBinding2 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final View divider;
    public final ShapeableImageView thumbnail;
    public final TextView titleView;
    public ResponseListAppItem item;
    public ChannelActionListener listener;

    public ChannelItemBinding2(DataBindingComponent dataBindingComponent, View view, ShapeableImageView shapeableImageView, TextView textView, View view2) {
        // Reserves 0 local observable fields.
        super(dataBindingComponent, view, 0);
        this.thumbnail = shapeableImageView;
        this.titleView = textView;
        this.divider = view2;
    }

    public static ChannelItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_app_cate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChannelItemBinding2 bind(View view) {
        // Returns the AppItemBinding subclass typed as this base, and leaves view mapping to it.
        return new AppItemBinding(view);
    }
}
