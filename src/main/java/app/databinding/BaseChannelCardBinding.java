/*
 * Declares the typed view fields of the fragment_tutorial_device layout and the static entry
 * points that inflate or bind it, and bind() always returns a ChannelCardBinding to do the binding
 * work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseChannelCardBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvDevice;
    public final TextView titleText;
    public final TextView searchBar;
    public final TextView durationText;
    public final TextView btnNext;
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView refresh;
    public final TextView textView108;

    public BaseChannelCardBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            ImageView ivBack,
            RecyclerView rvDevice,
            TextView titleText,
            TextView searchBar,
            TextView durationText,
            TextView btnNext,
            View topDivider,
            View bottomDivider,
            ImageView refresh,
            TextView textView108) {
        // Zero local field slots, because this binding observes no values.
        super(dataBindingComponent, view, 0);
        this.ivBack = ivBack;
        this.rvDevice = rvDevice;
        this.titleText = titleText;
        this.searchBar = searchBar;
        this.durationText = durationText;
        this.btnNext = btnNext;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.refresh = refresh;
        this.textView108 = textView108;
    }

    public static BaseChannelCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseChannelCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards; with attachToParent true,
        // parent must not be null or addView() throws.
        View view = inflater.inflate(R.layout.fragment_tutorial_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BaseChannelCardBinding bind(View view) {
        // The view must come from the fragment_tutorial_device layout, since ChannelCardBinding
        // reads its views by slot and casts each to a fixed type.
        return new ChannelCardBinding(view);
    }
}
