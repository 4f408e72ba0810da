package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Eight views, three of them nested handler bindings. This constructor does not set castViewModel
 * or castDeviceName, so both start null.
 */
public abstract class CastBinding extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final ImageView iconView;
    public final ToolbarHandler remoteIconView;
    public final AudioControlHandler castStateView;
    public final LottieAnimationView castAnimation;
    public final ImageView statusIcon;
    public final StatusHandler castControlView;
    public final TextView statusText;
    public final View dividerView;
    public CastViewModel castViewModel;
    public String castDeviceName;

    public CastBinding(DataBindingComponent dataBindingComponent, View view, ImageView iconView,
                      ToolbarHandler remoteIconView, AudioControlHandler castStateView,
                      LottieAnimationView castAnimation, ImageView statusIcon,
                      StatusHandler castControlView, TextView statusText, View dividerView) {
        super(dataBindingComponent, view, 5);
        this.iconView = iconView;
        this.remoteIconView = remoteIconView;
        this.castStateView = castStateView;
        this.castAnimation = castAnimation;
        this.statusIcon = statusIcon;
        this.castControlView = castControlView;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }
}
