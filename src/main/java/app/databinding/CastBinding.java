/*
 * Abstract binding for an audio preview layout that holds the layout's views, two variable fields
 * and five observable slots for its subclass. inflate() builds the view tree without attaching it
 * and adds it to the parent only on request. bind() hands the root to CastAudioBinding3, so these
 * factories always return that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CastBinding extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final ImageView iconView;
    public final ShimmerLayoutBinding remoteIconView;
    public final CastControlsBinding castStateView;
    public final LottieAnimationView castAnimation;
    public final ImageView statusIcon;
    public final IconTextBinding2 castControlView;
    public final TextView statusText;
    public final View dividerView;
    /**
     * Nothing in this class assigns these two fields, so they start null and any reader must allow
     * for that.
     */
    public CastViewModel castViewModel;
    public String castDeviceName;

    public CastBinding(DataBindingComponent dataBindingComponent, View view, ImageView iconView,
                      ShimmerLayoutBinding remoteIconView, CastControlsBinding castStateView,
                      LottieAnimationView castAnimation, ImageView statusIcon,
                      IconTextBinding2 castControlView, TextView statusText, View dividerView) {
        // The 5 is the number of observable fields the base class can track for this binding.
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

    public static CastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the tree from being added twice; the explicit addView
        // covers the attach case and needs a non-null parent, or it throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_preview_audio, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CastBinding bind(View view) {
        return new CastAudioBinding3(view);
    }

    /** The view of id viewRoot (slot 8), under the name the audio preview reads. */
    public View getViewRoot() {
        return dividerView;
    }
}
