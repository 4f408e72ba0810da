package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds an icon, a progress bar and a title, assigned in parameter order. viewFlag is always 0.
 */
public abstract class ProgressItemBinding extends P0.r_2 {
    public static final int viewFlag;
    @NonNull public final ImageView iconView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView titleText;

    static {
        viewFlag = 0;
    }


    public ProgressItemBinding(P0.f_2 prop, View ref,
            ImageView imageView, ProgressBar bar, TextView text) {
        super(ref, 0, prop);
        this.iconView = imageView;
        this.progressBar = bar;
        this.titleText = text;}}
