/*
 * Holds references to the views of the activity_iap1 layout and creates its binding. inflate
 * builds the view without attaching it and optionally adds it to the parent, then bind wraps it in
 * a new PaymentBinding. Subclasses pass the views in through the constructor, while textView84 and
 * viewModel are left unset here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentBindingBase extends ViewDataBinding {
    public static final int sLayoutIndex = 0;

    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView actionText;
    public final PlayerView playerView;
    public final RecyclerView rcv;
    public final View dividerOne;
    public final View dividerTwo;
    public final ScrollView contentScroll;
    public final TextView footerText;
    public final TextView noteText;
    /** The text beside the close button at the top (id textView84); set by the subclass. */
    public TextView textView84;
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public PaymentViewModel viewModel;

    public PaymentBindingBase(DataBindingComponent dataBindingComponent, View view,
            ImageView logoImage, TextView titleText, TextView subtitleText, TextView priceText, TextView actionText,
            PlayerView playerView, RecyclerView rcv, ScrollView contentScroll, TextView footerText, TextView noteText,
            View dividerOne, View dividerTwo) {
        // The last argument tells ViewDataBinding to reserve one observable field slot.
        super(dataBindingComponent, view, 1);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.playerView = playerView;
        this.rcv = rcv;
        this.contentScroll = contentScroll;
        this.footerText = footerText;
        this.noteText = noteText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    public static PaymentBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params only; attaching is
        // done by addView below. A null parent with attachToParent true throws
        // NullPointerException at that call.
        View view = inflater.inflate(R.layout.activity_iap1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentBindingBase bind(View view) {
        // Each call creates a fresh PaymentBinding; no existing binding on the view is looked up.
        return new PaymentBinding(view);
    }
}
