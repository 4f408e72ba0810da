/*
 * Holds the fifteen CircleButton views of the fragment_number_android keypad layout: the ten
 * digits plus power, menu, home, back and OK. Callers get an instance either by inflating the
 * layout or by binding a view that already exists. Both routes end in bind(), which builds the
 * concrete KeypadBinding, so this abstract type only fixes the set of fields and the way an
 * instance is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.NumberAndroidFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AndroidNumberBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final CircleButton button0;

    public final CircleButton button1;

    public final CircleButton button2;

    public final CircleButton button3;

    public final CircleButton button4;

    public final CircleButton button5;

    public final CircleButton button6;

    public final CircleButton button7;

    public final CircleButton button8;

    public final CircleButton button9;

    public final CircleButton buttonPower;

    public final CircleButton buttonMenu;

    public final CircleButton buttonHome;

    public final CircleButton buttonBack;

    public final CircleButton buttonOk;

    public NumberAndroidFragment fragment;

    public Boolean isVisible;

    public AndroidNumberBinding(
            DataBindingComponent bindingComponent,
            View view,
            CircleButton button0,
            CircleButton button1,
            CircleButton button2,
            CircleButton button3,
            CircleButton button4,
            CircleButton button5,
            CircleButton button6,
            CircleButton button7,
            CircleButton button8,
            CircleButton button9,
            CircleButton buttonPower,
            CircleButton buttonMenu,
            CircleButton buttonHome,
            CircleButton buttonBack,
            CircleButton buttonOk
    ) {
        // The 0 is the count of observable local fields, so this base registers no field observers
        // and only stores the buttons.
        super(bindingComponent, view, 0);
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonPower = buttonPower;
        this.buttonMenu = buttonMenu;
        this.buttonHome = buttonHome;
        this.buttonBack = buttonBack;
        this.buttonOk = buttonOk;
    }

    /**
     * Shortcut for a detached view with no parent.
     */
    public static AndroidNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so that the parent can still supply layout params, then adds the
     * view itself when asked. The parent must be non-null whenever attachToParent is true, because
     * addView is called on it directly.
     */
    public static AndroidNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_number_android, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Every inflate path reaches here, so the returned object is always a KeypadBinding.
     */
    public static AndroidNumberBinding bind(View view) {
        return new KeypadBinding(view);
    }
}
