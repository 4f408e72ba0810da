/*
 * Declares an image, a label, a TouchImageView and a subtitle from the dialog_preview_take_media
 * layout, and builds the binding. inflate() inflates the layout unattached, attaches it when asked
 * and passes the root to bind(), which returns ScalingImageDetailBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvevel.remotecontrol.tv.utils.scalingImage.TouchImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScalingImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final TextView labelView;
    public final TouchImageView touchImage;
    public final TextView subtitleView;

    public ScalingImageBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, TextView textView, TouchImageView touchImageView, TextView textView2) {
        // Reserves 0 local observable fields. The arguments map to image, label, touch image and
        // subtitle in that order.
        super(dataBindingComponent, view, 0);
        this.imageView = appCompatImageView;
        this.labelView = textView;
        this.touchImage = touchImageView;
        this.subtitleView = textView2;
    }

    public static ScalingImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScalingImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.dialog_preview_take_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScalingImageBinding bind(View view) {
        // Returns ScalingImageDetailBinding typed as this base.
        return new ScalingImageDetailBinding(view);
    }
}
