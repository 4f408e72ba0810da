package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the main screen's fourteen views. The two view models and the enabled flag
 * are public and mutable, not final.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    public static final int NONE;

    public DeviceViewModel deviceViewModel;

    public BaseConnectTVViewModel connectViewModel;

    public boolean enabled;

    @NonNull
    public final CurvedBottomNavigationView bottomNavigation;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final ImageView remoteIcon;

    @NonNull
    public final ImageView castIcon;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView profileIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View scrimView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final View spacerView;

    @NonNull
    public final View footerView;

    static {
        NONE = 0;
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root,
            CurvedBottomNavigationView bottomNavigation, ImageView homeIcon, ImageView remoteIcon,
            ImageView castIcon, LottieAnimationView animationView, ImageView profileIcon,
            TextView labelText, ImageView menuIcon, View overlayView, View dividerView,
            View scrimView, ViewPager2 pager, View spacerView, View footerView) {
        // Four observable local fields are reserved for subclasses to register.
        super(bindingComponent, root, 4);
        this.bottomNavigation = bottomNavigation;
        this.homeIcon = homeIcon;
        this.remoteIcon = remoteIcon;
        this.castIcon = castIcon;
        this.animationView = animationView;
        this.profileIcon = profileIcon;
        this.labelText = labelText;
        this.menuIcon = menuIcon;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.scrimView = scrimView;
        this.pager = pager;
        this.spacerView = spacerView;
        this.footerView = footerView;
    }

    /**
     * This is the only abstract setter. Neither deviceViewModel nor enabled has a setter declared
     * here.
     */
    public abstract void setConnectViewModel(BaseConnectTVViewModel connectViewModel);
}
