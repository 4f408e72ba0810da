package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.tv.R;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.MainVidaaFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the Vidaa remote layout binding. It holds five circle buttons, two ellipse buttons,
 * three included text state bindings, several image views, a label and a pager.
 */
public abstract class VidaaControlBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    // Bound UI components
    public final ImageView icVoice;
    public final EllipseButton btnChVizio;
    public final TextStateBinding tabFirst;
    public final CircleButton circleButtonOne;
    public final CircleButton circleButtonTwo;
    public final CircleButton circleButtonThree;
    public final CircleButton circleButtonFour;
    public final ImageView iconView;
    public final TextStateBinding tabSecond;
    public final CircleButton circleButtonFive;
    public final TextStateBinding tabThird;
    public final ImageView btnNetflix;
    public final EllipseButton btnVolVizio;
    public final ImageView btnVoice, btnMenu, btnYoutube, btnAppleTv;
    public final TextView labelView;
    public final View viewOne, btnOption, viewThree;
    /**
     * The constructor takes these views in a different order from their declaration. Match
     * arguments by parameter name, not by field position.
     */
    public final ViewPager2 viewPager;

    /**
     * Not final; these three fields stay null until assigned after construction.
     */
    public MainVidaaFragment vidaaFragment;
    public Boolean enabledState;
    public VidaaViewModel viewModel;

    /**
     * Constructs the VidaaControlBindingBase class.
     *
     * @param component       The data binding component.
     * @param firstTextState   The first included text state binding.
     * @param secondTextState  The second included text state binding.
     * @param thirdTextState   The third included text state binding.
     * @param root            The root view for data binding.
     * @param viewOne         The first view.
     * @param viewTwo         The second view.
     * @param viewThree       The third view.
     * @param logoView       The logo image view.
     * @param iconView        The image view for the icon.
     * @param iconViewTwo     The second image view for the icon.
     * @param imageOne        The first image view.
     * @param imageTwo        The second image view.
     * @param imageThree      The third image view.
     * @param imageFour       The fourth image view.
     * @param labelView       The label view.
     * @param pager           The ViewPager2.
     * @param circleButtonOne The first circle button.
     * @param circleButtonTwo The second circle button.
     * @param circleButtonThree The third circle button.
     * @param circleButtonFour The fourth circle button.
     * @param circleButtonFive The fifth circle button.
     * @param upButton        The first ellipse button.
     * @param ellipseButton   The second ellipse button.
     */
    public VidaaControlBindingBase(DataBindingComponent component,
                               TextStateBinding firstTextState,
                               TextStateBinding secondTextState,
                               TextStateBinding thirdTextState,
                               View root,
                               View viewOne,
                               View viewTwo,
                               View viewThree,
                               ImageView logoView,
                               ImageView iconView,
                               ImageView iconViewTwo,
                               ImageView imageOne,
                               ImageView imageTwo,
                               ImageView imageThree,
                               ImageView imageFour,
                               TextView labelView,
                               ViewPager2 pager,
                               CircleButton circleButtonOne,
                               CircleButton circleButtonTwo,
                               CircleButton circleButtonThree,
                               CircleButton circleButtonFour,
                               CircleButton circleButtonFive,
                               EllipseButton upButton,
                               EllipseButton ellipseButton) {
        // Passes 5 here, where the Sony base passes 6 and the single-layout bases pass 0. In the
        // parameter list the three text state bindings come before root, unlike the other bases,
        // where root directly follows component.
        super(component, root, 5);
        this.icVoice = logoView;
        this.btnChVizio = upButton;
        this.tabFirst = firstTextState;
        this.circleButtonOne = circleButtonOne;
        this.circleButtonTwo = circleButtonTwo;
        this.circleButtonThree = circleButtonThree;
        this.circleButtonFour = circleButtonFour;
        this.iconView = iconView;
        this.tabSecond = secondTextState;
        this.circleButtonFive = circleButtonFive;
        this.tabThird = thirdTextState;
        this.btnNetflix = iconViewTwo;
        this.btnVolVizio = ellipseButton;
        this.btnVoice = imageOne;
        this.btnMenu = imageTwo;
        this.btnYoutube = imageThree;
        this.btnAppleTv = imageFour;
        this.labelView = labelView;
        this.viewOne = viewOne;
        this.btnOption = viewTwo;
        this.viewPager = pager;
        this.viewThree = viewThree;
    }

    public static VidaaControlBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VidaaControlBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_main_vidaa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VidaaControlBindingBase bind(View view) {
        return new RemoteControlBinding2(view);
    }
}
