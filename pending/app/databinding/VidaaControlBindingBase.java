package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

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
    public final ImageView logoView;
    public final EllipseButton upButton;
    public final TextStateBinding firstTextState;
    public final CircleButton circleButtonOne;
    public final CircleButton circleButtonTwo;
    public final CircleButton circleButtonThree;
    public final CircleButton circleButtonFour;
    public final ImageView iconView;
    public final TextStateBinding secondTextState;
    public final CircleButton circleButtonFive;
    public final TextStateBinding thirdTextState;
    public final ImageView iconViewTwo;
    public final EllipseButton ellipseButton;
    public final ImageView imageOne, imageTwo, imageThree, imageFour;
    public final TextView labelView;
    public final View viewOne, viewTwo, viewThree;
    /**
     * The constructor takes these views in a different order from their declaration. Match
     * arguments by parameter name, not by field position.
     */
    public final ViewPager2 pager;

    /**
     * Not final; these three fields stay null until assigned after construction.
     */
    public MainVidaaFragment vidaaFragment;
    public Boolean enabled;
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
        this.logoView = logoView;
        this.upButton = upButton;
        this.firstTextState = firstTextState;
        this.circleButtonOne = circleButtonOne;
        this.circleButtonTwo = circleButtonTwo;
        this.circleButtonThree = circleButtonThree;
        this.circleButtonFour = circleButtonFour;
        this.iconView = iconView;
        this.secondTextState = secondTextState;
        this.circleButtonFive = circleButtonFive;
        this.thirdTextState = thirdTextState;
        this.iconViewTwo = iconViewTwo;
        this.ellipseButton = ellipseButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.labelView = labelView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.pager = pager;
        this.viewThree = viewThree;
    }
}
