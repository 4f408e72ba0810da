/*
 * Holds the views of fragment_nav_control, the Roku pad, plus three nullable variables: the
 * fragment, a RokuViewModel and an enabled flag. The constructor only stores the views in the
 * order given. inflate and bind always produce a RokuRemoteBinding2 over the view, and that
 * subclass implements setIsEnabled. The base reserves one local observable field through the count
 * passed to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the Roku pad. viewFlag is always 0. fragment, viewModel and isEnabled stay null until
 * assigned, so any reader must handle null.
 */
public abstract class NavControlBinding extends ViewDataBinding {
    public static final int viewFlag;
    /**
     * Public and mutable: assigning it directly requests no rebind.
     */
    @Nullable public NavControlFragment fragment;
    @Nullable public RokuViewModel viewModel;
    @Nullable public Boolean isEnabled;
    @NonNull public final CircleButton upButton;
    @NonNull public final CircleButton okButton;
    @NonNull public final CircleButton backButton;
    @NonNull public final CircleButton btnNext;
    @NonNull public final CircleButton btnPrevious;
    @NonNull public final CircleButton volumeUpButton;
    @NonNull public final CircleButton volumeDownButton;
    @NonNull public final ImageView powerIcon;
    @NonNull public final ControlSamSung controlPhysicalRoku;
    @NonNull public final ImageView icVoice;
    @NonNull public final ImageView inputIcon;
    @NonNull public final TextView statusText;
    @NonNull public final View touchPad;
    @NonNull public final View touchPadOverlay;

    static {
        viewFlag = 0;
    }


    /**
     * Seven CircleButton and three ImageView parameters share types, so a reorder here or at the
     * call site compiles and silently swaps views. Field names do not follow parameter names:
     * button goes to upButton and view7 goes to touchPadOverlay.
     */
    public NavControlBinding(DataBindingComponent prop, View data,
            CircleButton button, CircleButton button2, CircleButton button3,
            CircleButton button4, CircleButton button5, CircleButton button6,
            CircleButton button7, ImageView view, ControlSamSung view2,
            ImageView view3, ImageView view4, TextView view5,
            View view6, View view7) {
        // The 1 reserves one local observable field slot in ViewDataBinding; what it observes is
        // up to the subclass.
        super(prop, data, 1);
        this.upButton = button;
        this.okButton = button2;
        this.backButton = button3;
        this.btnNext = button4;
        this.btnPrevious = button5;
        this.volumeUpButton = button6;
        this.volumeDownButton = button7;
        this.powerIcon = view;
        this.controlPhysicalRoku = view2;
        this.icVoice = view3;
        this.inputIcon = view4;
        this.statusText = view5;
        // touchPad and touchPadOverlay are typed as plain View, so either argument accepts any
        // kind of view.
        this.touchPad = view6;
        this.touchPadOverlay = view7;}

    /**
     * Abstract: what it stores and binds is left to the subclass.
     */
    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    public static NavControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so attachToParent true with a null
        // parent fails on addView.
        View view = inflater.inflate(R.layout.fragment_nav_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NavControlBinding bind(View view) {
        // Always returns a new RokuRemoteBinding2 built over the given view.
        return new RokuRemoteBinding2(view);
    }
}
