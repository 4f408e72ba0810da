package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the player screen's views. It has no bound variables of its own.
 */
public abstract class PlayerBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    public final ImageView imageCover;

    public final TextView textTitle;

    public final PlayerView playerView;

    public final TextView textSubtitle;

    public final TextView textDuration;

    public final View divider;

    /**
     * Three arguments are TextViews, so the caller's order must match this list or titles and
     * durations will swap silently.
     */
    public PlayerBinding2(
            DataBindingComponent bindingComponent,
            View view,
            ImageView imageCover,
            TextView textTitle,
            PlayerView playerView,
            TextView textSubtitle,
            TextView textDuration,
            View divider
    ) {
        super(bindingComponent, view, 0);
        this.imageCover = imageCover;
        this.textTitle = textTitle;
        this.playerView = playerView;
        this.textSubtitle = textSubtitle;
        this.textDuration = textDuration;
        this.divider = divider;
    }

}
