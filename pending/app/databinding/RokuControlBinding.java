package app.databinding;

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
public abstract class RokuControlBinding extends ViewDataBinding {
    public static final int viewFlag;
    @Nullable public NavControlFragment fragment;
    @Nullable public RokuViewModel viewModel;
    @Nullable public Boolean isEnabled;
    @NonNull public final CircleButton backButton3;
    @NonNull public final CircleButton backButton4;
    @NonNull public final CircleButton backButton5;
    @NonNull public final CircleButton backButton6;
    @NonNull public final CircleButton backButton7;
    @NonNull public final CircleButton backButton8;
    @NonNull public final CircleButton backButton9;
    @NonNull public final ImageView imageView;
    @NonNull public final ControlSamSung samsungControl;
    @NonNull public final ImageView imageView2;
    @NonNull public final ImageView imageView3;
    @NonNull public final TextView textView;
    @NonNull public final View backTouch;
    @NonNull public final View button;

    static {
        viewFlag = 0;
    }


    /**
     * Seven CircleButton and three ImageView parameters share types, so a reorder here or at the
     * call site compiles and silently swaps views. Field names do not follow parameter names:
     * button goes to backButton3 and view7 goes to button.
     */
    public RokuControlBinding(DataBindingComponent prop, View data,
            CircleButton button, CircleButton button2, CircleButton button3,
            CircleButton button4, CircleButton button5, CircleButton button6,
            CircleButton button7, ImageView view, ControlSamSung view2,
            ImageView view3, ImageView view4, TextView view5,
            View view6, View view7) {
        super(prop, data, 1);
        this.backButton3 = button;
        this.backButton4 = button2;
        this.backButton5 = button3;
        this.backButton6 = button4;
        this.backButton7 = button5;
        this.backButton8 = button6;
        this.backButton9 = button7;
        this.imageView = view;
        this.samsungControl = view2;
        this.imageView2 = view3;
        this.imageView3 = view4;
        this.textView = view5;
        this.backTouch = view6;
        this.button = view7;}}
