package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Views of the channel card layout. There are no bindable variables, so ChannelCardBinding binds
 * only fixed resources.
 */
public abstract class BaseChannelCardBinding extends ViewDataBinding {
    public final ImageView posterImage;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    public final TextView ratingText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Subclasses must keep this parameter order. The trailing TextViews share one type and the two
     * Views share another, so a swap still compiles.
     */
    public BaseChannelCardBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            ImageView posterImage,
            RecyclerView itemList,
            TextView titleText,
            TextView subtitleText,
            TextView durationText,
            TextView ratingText,
            View topDivider,
            View bottomDivider
    ) {
        super(dataBindingComponent, view, 0);
        this.posterImage = posterImage;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
