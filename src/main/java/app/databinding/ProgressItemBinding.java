package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds an icon, a progress bar and a title, assigned in parameter order. viewFlag is always 0.
 */
public abstract class ProgressItemBinding extends ViewDataBinding {
    public static final int viewFlag;
    @NonNull public final ImageView iconView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView titleText;

    static {
        viewFlag = 0;
    }


    public ProgressItemBinding(DataBindingComponent prop, View ref,
            ImageView imageView, ProgressBar bar, TextView text) {
        super(prop, ref, 0);
        this.iconView = imageView;
        this.progressBar = bar;
        this.titleText = text;}}
