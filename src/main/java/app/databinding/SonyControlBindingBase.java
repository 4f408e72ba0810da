package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.MainSonyFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the Sony remote layout binding. It holds the views from the layout and the three
 * included tab bindings. SonyControlBinding fills these fields from its slot array and runs the
 * binding passes.
 */
public abstract class SonyControlBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final EllipseButton ellipseButtonOne;
    public final CircleButton circleButtonOne;
    public final CircleButton homeButton;
    public final CircleButton circleButtonTwo;
    public final CircleButton circleButtonThree;
    public final CircleButton muteButton;
    public final CircleButton powerButton;
    public final EllipseButton ellipseButtonTwo;
    public final ImageView imageView;
    /**
     * These are the three included tab bindings. SonyControlBinding.f() maps the selected tab
     * index onto them: 0 enables badgeFirst, 2 enables badgeSecond and 1 enables badgeThird.
     */
    public final BadgeBinding badgeFirst;
    public final BadgeBinding badgeSecond;
    public final BadgeBinding badgeThird;
    public final View sectionView;
    public final View statusView;
    public final ViewPager2 pager;
    public final View footerView;

    /**
     * Stays null until assigned. SonyControlBinding.f() checks for null and then reads no
     * observables from it.
     */
    public AndroidViewModel viewModel;
    /**
     * The hosting Sony fragment; may be {@code null} before it has been assigned.
     */
    public MainSonyFragment fragment;

    /**
     * Constructs the SonyControlBindingBase class.
     *
     * @param component       The data binding component.
     * @param root            The root view for data binding.
     * @param ellipseButton   The first ellipse button.
     * @param circleButton    The first circle button.
     * @param homeButton      The home button.
     * @param circleButton2   The second circle button.
     * @param circleButton3   The third circle button.
     * @param muteButton      The mute button.
     * @param powerButton     The power button.
     * @param ellipseButton2  The second ellipse button.
     * @param imageView       The image view.
     * @param badgeFirst      The first included tab binding.
     * @param badgeSecond     The second included tab binding.
     * @param badgeThird      The third included tab binding.
     * @param sectionView     The section view.
     * @param statusView      The status view.
     * @param pager           The main content ViewPager2.
     * @param footerView      The footer view.
     */
    public SonyControlBindingBase(DataBindingComponent component,
                              View root,
                              EllipseButton ellipseButton,
                              CircleButton circleButton,
                              CircleButton homeButton,
                              CircleButton circleButton2,
                              CircleButton circleButton3,
                              CircleButton muteButton,
                              CircleButton powerButton,
                              EllipseButton ellipseButton2,
                              ImageView imageView,
                              BadgeBinding badgeFirst,
                              BadgeBinding badgeSecond,
                              BadgeBinding badgeThird,
                              View sectionView,
                              View statusView,
                              ViewPager2 pager,
                              View footerView) {
        // The 6 matches the six local field ids, 0 to 5, that SonyControlBinding.onFieldChange() dispatches.
        super(component, root, 6);
        this.ellipseButtonOne = ellipseButton;
        this.circleButtonOne = circleButton;
        this.homeButton = homeButton;
        this.circleButtonTwo = circleButton2;
        this.circleButtonThree = circleButton3;
        this.muteButton = muteButton;
        this.powerButton = powerButton;
        this.ellipseButtonTwo = ellipseButton2;
        this.imageView = imageView;
        this.badgeFirst = badgeFirst;
        this.badgeSecond = badgeSecond;
        this.badgeThird = badgeThird;
        this.sectionView = sectionView;
        this.statusView = statusView;
        this.pager = pager;
        this.footerView = footerView;
    }

    public static SonyControlBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SonyControlBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_main_sony, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SonyControlBindingBase bind(View view) {
        return new SonyControlBinding(view);
    }
}
