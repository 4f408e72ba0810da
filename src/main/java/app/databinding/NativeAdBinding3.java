package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBinding3 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TemplateView adView;
    public final LottieAnimationView animationView;
    public final TextView bodyView;
    public final View divider;
    public final TextView headlineView;
    public final ImageView imageView;
    public final ScrollView scrollView;
    public final TextView titleView;
    public int position;

    /**
     * Arguments run animation, title, image, scroll view, ad template, headline, body, divider.
     * The three TextViews are matched by position only.
     */
    public NativeAdBinding3(DataBindingComponent dataBindingComponent, View view, LottieAnimationView lottieAnimationView, TextView textView, ImageView imageView2, ScrollView scrollView2, TemplateView templateView, TextView textView2, TextView textView3, View view2) {
        super(dataBindingComponent, view, 0);
        this.animationView = lottieAnimationView;
        this.titleView = textView;
        this.imageView = imageView2;
        this.scrollView = scrollView2;
        this.adView = templateView;
        this.headlineView = textView2;
        this.bodyView = textView3;
        this.divider = view2;
    }

    /**
     * Declared abstract, so each subclass supplies how the position is stored and applied.
     */
    public abstract void setPosition(int i);
}
