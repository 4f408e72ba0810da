/*
 * Declares the twelve button fields of the fragment_number_sony layout and the fragment through
 * which the number pad sends keys, plus the static inflate and bind entry points. bind() always
 * returns AndroidControlBinding2, which fills these fields from its mapped view array and attaches
 * the listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.NumberSonyFragment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class BaseSonyControlBinding extends ViewDataBinding {
    public final CircleButton zeroButton;
    public final CircleButton oneButton;
    public final CircleButton twoButton;
    public final CircleButton threeButton;
    public final CircleButton fourButton;
    public final CircleButton fiveButton;
    public final CircleButton sixButton;
    public final CircleButton sevenButton;
    public final CircleButton eightButton;
    public final CircleButton nineButton;
    public final CircleButton backButton;
    public final CircleButton powerButton;
    /**
     * Not final and not a binding variable, so it can be assigned at any time; the subclass reads
     * it again on each tap, and a tap made while it is null sends nothing.
     */
    public NumberSonyFragment fragment;

    public BaseSonyControlBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            CircleButton zeroButton,
            CircleButton oneButton,
            CircleButton twoButton,
            CircleButton threeButton,
            CircleButton fourButton,
            CircleButton fiveButton,
            CircleButton sixButton,
            CircleButton sevenButton,
            CircleButton eightButton,
            CircleButton nineButton,
            CircleButton backButton,
            CircleButton powerButton
    ) {
        // Zero local field slots, because nothing here is observed.
        super(dataBindingComponent, view, 0);
        this.zeroButton = zeroButton;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
        this.fourButton = fourButton;
        this.fiveButton = fiveButton;
        this.sixButton = sixButton;
        this.sevenButton = sevenButton;
        this.eightButton = eightButton;
        this.nineButton = nineButton;
        this.backButton = backButton;
        this.powerButton = powerButton;
    }

    public static BaseSonyControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseSonyControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards; with attachToParent true,
        // parent must not be null or addView() throws.
        View view = inflater.inflate(R.layout.fragment_number_sony, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BaseSonyControlBinding bind(View view) {
        // The view must come from the fragment_number_sony layout, because the subclass casts each
        // mapped slot to CircleButton.
        return new AndroidControlBinding2(view);
    }
}
