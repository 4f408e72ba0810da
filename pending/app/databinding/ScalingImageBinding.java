package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvevel.remotecontrol.tv.utils.scalingImage.TouchImageView;

import P0.f_2;
import P0.r_2;

public abstract class ScalingImageBinding extends r_2 {
    public final AppCompatImageView imageView;
    public final TextView labelView;
    public final TouchImageView touchImage;
    public final TextView subtitleView;

    /**
     * Argument order is image, label, touch image, subtitle. The subclass passes binding slots 2,
     * 3, 1 and 4 in that order.
     */
    public ScalingImageBinding(f_2 dataBindingComponent, View view, AppCompatImageView appCompatImageView, TextView textView, TouchImageView touchImageView, TextView textView2) {
        super(view, 0, dataBindingComponent);
        this.imageView = appCompatImageView;
        this.labelView = textView;
        this.touchImage = touchImageView;
        this.subtitleView = textView2;
    }
}
