/*
 * Abstract binding for the main screen: a curved bottom navigation, header icons and text, a
 * ViewPager2, an ad container and eleven button or close views. Its factories inflate
 * activity_main and build a ConnectTvStatusBinding from 26 mapped slots using that class's id
 * table. getViewModel returns mViewModel, while setViewModel is left abstract for the concrete
 * subclass. The constructor passes four as the local field count.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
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
 * Abstract binding for the main screen's views. The view models, the tier-1 flag and the enabled flag
 * are public and mutable, not final.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int NONE;

    /**
     * Held apart from mViewModel; no method in this class reads or writes it.
     */
    public DeviceViewModel deviceViewModel;

    /**
     * Protected and returned by getViewModel; setViewModel is abstract, so how it is stored,
     * registered and rebound depends on the subclass.
     */
    protected BaseConnectTVViewModel mViewModel;

    /**
     * Boxed, so it can be null, which is distinct from false until something assigns it.
     */
    public Boolean isTier1;

    /**
     * A primitive, so it starts as false.
     */
    public boolean enabled;

    @NonNull
    public final CurvedBottomNavigationView bottomNavigation;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivRemote;

    @NonNull
    public final ImageView ivCast;

    @NonNull
    public final LottieAnimationView ivConnect;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final TextView tvNameNetworkToolbar;

    @NonNull
    public final ImageView ivInternet;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final View topHeader;

    @NonNull
    public final View vNetworkTab;

    @NonNull
    public final ViewPager2 viewPagerMain;

    @NonNull
    public final View spaceView;

    @NonNull
    public final View adViewContainer;

    @NonNull
    public final View btnChooseAction;

    @NonNull
    public final View btnChooseDevice;

    @NonNull
    public final View btnChooseTVRemote;

    @NonNull
    public final View btnFAQs;

    @NonNull
    public final View btnPower;

    @NonNull
    public final View btnPowerMobile;

    @NonNull
    public final View btnSettings;

    @NonNull
    public final View btnSkipModule;

    @NonNull
    public final View btnStreamFile;

    @NonNull
    public final View btnWifiList;

    @NonNull
    public final View closeModuleTier1;

    static {
        NONE = 0;
    }

    /**
     * Many parameters share the View type, so the argument order in bind alone decides which view
     * each field gets.
     */
    public MainActivityBinding(DataBindingComponent bindingComponent, View root,
            CurvedBottomNavigationView bottomNavigation, ImageView ivHome, ImageView ivRemote,
            ImageView ivCast, LottieAnimationView ivConnect, ImageView ivSetting,
            TextView tvNameNetworkToolbar, ImageView ivInternet, View headerDivider, View topHeader,
            View vNetworkTab, ViewPager2 viewPagerMain, View spaceView, View adViewContainer,
            View btnChooseAction, View btnChooseDevice, View btnChooseTVRemote, View btnFAQs, View btnPower,
            View btnPowerMobile, View btnSettings, View btnSkipModule, View btnStreamFile, View btnWifiList,
            View closeModuleTier1) {
        super(bindingComponent, root, 4);
        this.bottomNavigation = bottomNavigation;
        this.ivHome = ivHome;
        this.ivRemote = ivRemote;
        this.ivCast = ivCast;
        this.ivConnect = ivConnect;
        this.ivSetting = ivSetting;
        this.tvNameNetworkToolbar = tvNameNetworkToolbar;
        this.ivInternet = ivInternet;
        this.headerDivider = headerDivider;
        this.topHeader = topHeader;
        this.vNetworkTab = vNetworkTab;
        this.viewPagerMain = viewPagerMain;
        this.spaceView = spaceView;
        this.adViewContainer = adViewContainer;
        this.btnChooseAction = btnChooseAction;
        this.btnChooseDevice = btnChooseDevice;
        this.btnChooseTVRemote = btnChooseTVRemote;
        this.btnFAQs = btnFAQs;
        this.btnPower = btnPower;
        this.btnPowerMobile = btnPowerMobile;
        this.btnSettings = btnSettings;
        this.btnSkipModule = btnSkipModule;
        this.btnStreamFile = btnStreamFile;
        this.btnWifiList = btnWifiList;
        this.closeModuleTier1 = closeModuleTier1;
    }

    public BaseConnectTVViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass's implementation decides what getViewModel later returns.
     */
    public abstract void setViewModel(BaseConnectTVViewModel viewModel);

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent only when asked; a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MainActivityBinding bind(View view) {
        // Slots 15 to 25 are the main screen's buttons (tags binding_15 to binding_25).
        Object[] bindings = mapBindings(null, view, 26, null, ConnectTvStatusBinding.sViewsWithIds);
        // Slots 1 to 14 do not follow parameter order: slot 14 is the bottom navigation, 13 the
        // pager, 1 ivInternet and 2 the toolbar network name, so any change to the layout's slots
        // must be mirrored in these casts.
        ConnectTvStatusBinding binding = new ConnectTvStatusBinding(null, view,
                (CurvedBottomNavigationView) bindings[14], (ImageView) bindings[3], (ImageView) bindings[12],
                (ImageView) bindings[11], (LottieAnimationView) bindings[10], (ImageView) bindings[4],
                (TextView) bindings[2], (ImageView) bindings[1], (View) bindings[5], (View) bindings[7],
                (View) bindings[9], (ViewPager2) bindings[13], (View) bindings[6], (View) bindings[8],
                (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20],
                (View) bindings[21], (View) bindings[22], (View) bindings[23], (View) bindings[24], (View) bindings[25]);
        binding.setRootTag(view);
        // Marks the new binding dirty so the subclass's first pass runs.
        binding.invalidateAll();
        return binding;
    }
}
