/*
 * Abstract binding for an in-app purchase screen that holds seventeen views, among them a close
 * button, title and price texts, a media3 PlayerView, two progress bars and a scroll container. It
 * also exposes a PaymentViewModel field for its subclass. inflate() builds the layout unattached
 * and adds it to the parent when asked. bind() wraps the root in PaymentFragmentBinding, so these
 * factories always return that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PaymentBinding3 extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final ImageView btnClose;
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView pricePrimaryText;
    public final TextView priceSecondaryText;
    public final View footerDivider;
    public final PlayerView playerView;
    public final ProgressBar topProgress;
    public final ProgressBar bottomProgress;
    public final ScrollView scrollContainer;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;
    /**
     * Starts null and nothing here assigns it, so a subclass reading it must handle null.
     */
    public PaymentViewModel viewModel;

    public PaymentBinding3(DataBindingComponent dataBindingComponent, View view, ImageView btnClose,
                          View dividerView, TextView titleText, TextView subtitleText,
                          TextView pricePrimaryText, TextView priceSecondaryText, View footerDivider,
                          PlayerView playerView, ProgressBar topProgress, ProgressBar bottomProgress,
                          ScrollView scrollContainer, TextView labelOne, TextView labelTwo,
                          TextView labelThree, View separatorOne, View separatorTwo,
                          View separatorThree) {
        // The 3 tells the base class how many observable fields this binding can register.
        super(dataBindingComponent, view, 3);
        this.btnClose = btnClose;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pricePrimaryText = pricePrimaryText;
        this.priceSecondaryText = priceSecondaryText;
        this.footerDivider = footerDivider;
        this.playerView = playerView;
        this.topProgress = topProgress;
        this.bottomProgress = bottomProgress;
        this.scrollContainer = scrollContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
    }

    /**
     * Shorthand for an unattached inflate with no parent.
     */
    public static PaymentBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView separately serves both cases; a true
        // flag with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_iap, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentBinding3 bind(View view) {
        return new PaymentFragmentBinding(view);
    }
}
