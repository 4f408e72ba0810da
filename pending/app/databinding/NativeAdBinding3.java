package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

import P0.f_2;
import P0.r_2;

public abstract class NativeAdBinding3 extends r_2 {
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
    public NativeAdBinding3(f_2 dataBindingComponent, View view, LottieAnimationView lottieAnimationView, TextView textView, ImageView imageView2, ScrollView scrollView2, TemplateView templateView, TextView textView2, TextView textView3, View view2) {
        super(view, 0, dataBindingComponent);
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
