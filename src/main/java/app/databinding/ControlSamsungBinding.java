/*
 * Provides the abstract base for the fragment_control_android binding, holding seven view fields
 * and three public variables. bind() always builds AndroidControlBinding, which maps the slots,
 * reads fragment and isEnabled, and writes the buttons. Callers assign the variables directly,
 * while the view fields are fixed at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ControlAndroidFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ControlSamsungBinding extends ViewDataBinding {
    /**
     * Set to 0 by the static block.
     */
    public static final int viewFlag;
    /**
     * The subclass sends button clicks to this fragment and drops them while it is null.
     */
    @Nullable public ControlAndroidFragment fragment;
    /**
     * Null counts as false when the subclass applies it to the button icons.
     */
    @Nullable public Boolean isEnabled;
    /** Set by the screen; no expression of this layout reads it. */
    @Nullable public com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel viewModel;
    @NonNull public final ControlSamSung bigControlAndroid;
    @NonNull public final CircleButton backButton;
    @NonNull public final CircleButton deleteButton;
    @NonNull public final CircleButton homeButton;
    @NonNull public final CircleButton volumeUpButton;
    @NonNull public final CircleButton menuButton;
    @NonNull public final CircleButton muteButton;

    static {
        viewFlag = 0;
    }


    public ControlSamsungBinding(DataBindingComponent prop, View ref,
            ControlSamSung control, CircleButton control2,
            CircleButton control3, CircleButton control4,
            CircleButton control5, CircleButton control6,
            CircleButton control7) {
        // Passes 0 observable fields, then stores the views in parameter order.
        super(prop, ref, 0);
        this.bigControlAndroid = control;
        this.backButton = control2;
        this.deleteButton = control3;
        this.homeButton = control4;
        this.volumeUpButton = control5;
        this.menuButton = control6;
        this.muteButton = control7;}

    public static ControlSamsungBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ControlSamsungBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_control_android, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ControlSamsungBinding bind(View view) {
        // Every bind goes through the subclass, which maps the view's slots itself.
        return new AndroidControlBinding(view);
    }
}
