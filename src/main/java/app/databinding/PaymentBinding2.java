/*
 * Declares typed fields for seventeen views of the bottom_sheet_iap layout and a PaymentViewModel
 * reference, along with static inflate and bind entry points. bind() always returns a
 * FragmentPaymentBinding, which passes the mapped views to this constructor and does the binding
 * work. The three local field slots given to the super constructor mean that a subclass can
 * observe three values. Those values notify the binding through onFieldChange() and the dirty-bit
 * pattern that CastIptvBinding shows.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class PaymentBinding2 extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView descriptionText;
    public final TextView periodText;
    public final ImageView badgeImage;
    public final ProgressBar loadingBar;
    public final ProgressBar progressBar;
    public final TextView discountText;
    public final TextView originalPriceText;
    public final View planView;
    public final View planCheck;
    public final View selectedMark;
    public final View featureView;
    public final View footerView;
    public final View dividerView;
    public final View buttonView;
    /**
     * Declared here for subclasses; this class neither sets nor reads it.
     */
    public PaymentViewModel mPaymentViewModel;

    public PaymentBinding2(
            DataBindingComponent dataBindingComponent,
            View view,
            ImageView iconImage,
            TextView titleText,
            TextView priceText,
            TextView descriptionText,
            TextView periodText,
            ImageView badgeImage,
            ProgressBar loadingBar,
            ProgressBar progressBar,
            TextView discountText,
            TextView originalPriceText,
            View planView,
            View planCheck,
            View selectedMark,
            View featureView,
            View footerView,
            View dividerView,
            View buttonView
    ) {
        // This passes 3 where the other bases here pass 0. CastIptvBinding shows the pattern: its
        // onFieldChange() answers slot ids 0, 1 and 2 for three observed values.
        super(dataBindingComponent, view, 3);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.periodText = periodText;
        this.badgeImage = badgeImage;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.planView = planView;
        this.planCheck = planCheck;
        this.selectedMark = selectedMark;
        this.featureView = featureView;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.buttonView = buttonView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static PaymentBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added afterwards; with attachToParent true,
        // parent must not be null or addView() throws.
        View view = inflater.inflate(R.layout.bottom_sheet_iap, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentBinding2 bind(View view) {
        // The view must come from the bottom_sheet_iap layout, since the subclass casts its mapped
        // views to the field types above.
        return new FragmentPaymentBinding(view);
    }
}
