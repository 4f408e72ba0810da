/*
 * Abstract binding for a touchpad layout. It holds a background image, a background view, six
 * CircleButtons, a title, an animation view and the isSelected variable. setIsPurchased stores the
 * variable and calls invalidateAll so the subclass rebinds it. inflate always inflates detached,
 * and bind always returns an AndroidKeypadBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeKeypadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThemeKeypadBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatImageView bgTouchPad
        , View backgroundView
        , CircleButton buttonOne
        , CircleButton buttonTwo
        , CircleButton buttonThree
        , CircleButton buttonFour
        , CircleButton buttonFive
        , CircleButton buttonSix
        , TextView titleText
        , LottieAnimationView animationView
    ) {
        // Zero observed fields: isSelected is a plain Boolean, so assigning it directly does not
        // rebind, and a null value is applied as false.
        super(_bindingComponent, _root, 0);
        this.bgTouchPad = bgTouchPad;
        this.backgroundView = backgroundView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.titleText = titleText;
        this.animationView = animationView;
    }

    // variables
    public Boolean isSelected;

    // views
    public final AppCompatImageView bgTouchPad;
    public final View backgroundView;
    public final CircleButton buttonOne;
    public final CircleButton buttonTwo;
    public final CircleButton buttonThree;
    public final CircleButton buttonFour;
    public final CircleButton buttonFive;
    public final CircleButton buttonSix;
    public final TextView titleText;
    public final LottieAnimationView animationView;

    /** Sets isSelected (the premium icons of buttons two to six) and rebinds. */
    public void setIsPurchased(Boolean isPurchased) {
        this.isSelected = isPurchased;
        // invalidateAll replaces the flags with the full-rebind bit, which AndroidKeypadBinding's
        // 0x3 mask accepts, so the new value is applied in the next pass.
        invalidateAll();
    }

    public static ThemeKeypadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added manually, so parent may be null only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.fragment_touchpad_samsung, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThemeKeypadBinding bind(View view) {
        // The declared type is this abstract class, but the instance is always an
        // AndroidKeypadBinding.
        return new AndroidKeypadBinding(view);
    }
}
