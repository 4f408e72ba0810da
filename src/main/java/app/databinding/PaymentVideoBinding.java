/*
 * Declares the views of the activity_iap2 screen and the PaymentViewModel that a binding reads.
 * The views are a video player, a close button, an icon, two progress bars, eight text views and
 * five separators. bind() builds PaymentBindingImpl from the root. inflate() inflates the layout
 * unattached, attaches it when asked and delegates to bind(). The super call reserves four local
 * observable fields, and only a subclass can register them.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentVideoBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TextView buttonView;

    public final TextView descriptionView;

    public final TextView discountView;

    public final TextView featureView;
    public final ImageView iconView;
    public final ImageView btnClose;
    public final ProgressBar loadingBar;
    public final TextView periodView;
    public final PlayerView playerView;
    public final TextView priceView;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Public field with no setter here, so when it is read is up to the concrete binding.
     */
    public PaymentViewModel viewModel;

    /**
     * Argument order matters. The two ImageViews go to btnClose then iconView, and the two
     * ProgressBars to loadingBar then progressBar. TextViews 1 to 3 fill title, subtitle and
     * description, and 4 to 8 fill price, period, discount, feature and button. The five trailing
     * Views become separator1 to separator5.
     */
    public PaymentVideoBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, PlayerView playerView, ImageView imageView3, ProgressBar progressBar2, ProgressBar progressBar3, ScrollView scrollView2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2, View view3, View view4, View view5, View view6) {
        // Four local observable field slots, so any field id a subclass registers must be 0 to 3.
        super(dataBindingComponent, view, 4);
        this.btnClose = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.descriptionView = textView3;
        this.playerView = playerView;
        this.iconView = imageView3;
        this.loadingBar = progressBar2;
        this.progressBar = progressBar3;
        this.scrollView = scrollView2;
        this.priceView = textView4;
        this.periodView = textView5;
        this.discountView = textView6;
        this.featureView = textView7;
        this.buttonView = textView8;
        this.separator1 = view2;
        this.separator2 = view3;
        this.separator3 = view4;
        this.separator4 = view5;
        this.separator5 = view6;
    }

    public static PaymentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so both attach cases share the path below and parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.activity_iap2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentVideoBinding bind(View view) {
        // Returns PaymentBindingImpl typed as this base, and leaves view mapping and tags to it.
        return new PaymentBindingImpl(view);
    }
}
