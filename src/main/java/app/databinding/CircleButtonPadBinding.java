/*
 * Defines the binding type for the dialog_keybroad_classic layout: a root ConstraintLayout, ten
 * circle buttons, a logo image and a divider view. Both inflate overloads inflate the layout
 * unattached and hand it to bind(). bind() maps 14 slots with CircleButtonGridBinding's id table
 * and builds a CircleButtonGridBinding, so callers get that subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CircleButtonPadBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final CircleButton button1;
    @NonNull public final CircleButton button2;
    @NonNull public final CircleButton button3;
    @NonNull public final CircleButton button4;
    @NonNull public final CircleButton button5;
    @NonNull public final CircleButton button6;
    @NonNull public final CircleButton button7;
    @NonNull public final CircleButton button8;
    @NonNull public final CircleButton button9;
    @NonNull public final CircleButton button10;
    @NonNull public final ImageView logoImage;
    @NonNull public final View divider;


    public CircleButtonPadBinding(DataBindingComponent prop, View contact,
            ConstraintLayout layout, CircleButton circle1, CircleButton circle2,
            CircleButton circle3, CircleButton circle4, CircleButton circle5,
            CircleButton circle6, CircleButton circle7, CircleButton circle8,
            CircleButton circle9, CircleButton circle10, ImageView imageView,
            View view) {
        // Passes 0 as the observable field count, so no field listeners are registered. The views
        // are then stored in parameter order.
        super(prop, contact, 0);

        this.rootLayout = layout;
        this.button1 = circle1;
        this.button2 = circle2;
        this.button3 = circle3;
        this.button4 = circle4;
        this.button5 = circle5;
        this.button6 = circle6;
        this.button7 = circle7;
        this.button8 = circle8;
        this.button9 = circle9;
        this.button10 = circle10;
        this.logoImage = imageView;
        this.divider = view;}

    public static CircleButtonPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CircleButtonPadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so parent must be non-null when
        // attachToParent is true. The one-argument overload passes null and false.
        View view = inflater.inflate(R.layout.dialog_keybroad_classic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CircleButtonPadBinding bind(View view) {
        // Slot 0 is the root, slots 2 and 3 are the logo and divider, slots 4 to 12 are buttons 2
        // to 10, and slot 13 is button 1. These positions must line up with the constructor's
        // parameters.
        Object[] bindings = mapBindings(null, view, 14, null, CircleButtonGridBinding.sViewsWithIds);
        CircleButtonGridBinding binding = new CircleButtonGridBinding(null, view, (ConstraintLayout) bindings[0], (CircleButton) bindings[13], (CircleButton) bindings[4], (CircleButton) bindings[5], (CircleButton) bindings[6], (CircleButton) bindings[7], (CircleButton) bindings[8], (CircleButton) bindings[9], (CircleButton) bindings[10], (CircleButton) bindings[11], (CircleButton) bindings[12], (ImageView) bindings[2], (View) bindings[3]);
        // Links the binding to the root view, then invalidateAll() requests the first binding
        // pass.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
