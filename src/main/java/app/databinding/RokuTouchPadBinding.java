/*
 * Abstract binding base for the touch pad control layout. It holds the navigation icon, six circle
 * buttons, a status text, an icon, an animation view and a controls container, plus the view
 * model, fragment and connected values its subclass reads. It declares one observed field for the
 * subclass's spotlight registration. The static helpers inflate the layout detached, add it to the
 * parent only when asked, and bind it by constructing the concrete remote binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.TouchPadFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel;

public abstract class RokuTouchPadBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final AppCompatImageView navIcon;
    public final CircleButton volumeDownButton;
    public final CircleButton volumeMuteButton;
    public final CircleButton fastForwardButton;
    public final CircleButton playButton;
    public final CircleButton volumeUpButton;
    public final CircleButton rewindButton;
    public final TextView statusText;
    public final ImageView iconView;
    public final LottieAnimationView animation;
    public final View controlsContainer;
    /**
     * Assigning this field directly sets no dirty bit, so it takes effect only on a later pass
     * whose mask covers it.
     */
    public RokuViewModel viewModel;
    /**
     * Button clicks are dropped while this is null.
     */
    public TouchPadFragment touchPadFragment;
    /**
     * A null value is treated as not connected when unboxed.
     */
    public Boolean connected;

    public RokuTouchPadBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageView, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, CircleButton circleButton5, CircleButton circleButton6, TextView textView, ImageView imageView, LottieAnimationView lottieAnimationView, View view2) {
        // Declares one observed field, local id 0, which the subclass uses for the spotlight flag.
        super(component, view, 1);
        this.navIcon = appCompatImageView;
        this.volumeDownButton = circleButton;
        this.volumeMuteButton = circleButton2;
        this.fastForwardButton = circleButton3;
        this.playButton = circleButton4;
        this.volumeUpButton = circleButton5;
        this.rewindButton = circleButton6;
        this.statusText = textView;
        this.iconView = imageView;
        this.animation = lottieAnimationView;
        this.controlsContainer = view2;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public static RokuTouchPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RokuTouchPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so a true flag requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_touch_pad_control_roku, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RokuTouchPadBinding bind(View view) {
        return new RokuRemoteBinding(view);
    }
}
