/*
 * Abstract binding that holds the home layout's view references: two images, a Lottie animation,
 * three text views and two plain views, plus 23 included bindings, four typed CounterTextBinding
 * and nineteen typed NumberTextBinding. It has no factory methods and no binding logic of its own;
 * a subclass supplies the views through the constructor and implements onBindingsChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeScreenBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int NONE;

    /**
     * Boxed and with no setter here, so it stays null until something assigns it; a null Boolean
     * read through safeUnbox counts as false.
     */
    public Boolean active;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * playButton, tabEleven, tabNineteen and tabTwenty are CounterTextBinding, and every other tab
     * is a NumberTextBinding, so code that walks the tabs must handle both types.
     */
    @NonNull
    public final CounterTextBinding playButton;

    @NonNull
    public final NumberTextBinding tabOne;

    @NonNull
    public final NumberTextBinding tabTwo;

    @NonNull
    public final NumberTextBinding tabThree;

    @NonNull
    public final NumberTextBinding tabFour;

    @NonNull
    public final NumberTextBinding tabFive;

    @NonNull
    public final NumberTextBinding tabSix;

    @NonNull
    public final NumberTextBinding tabSeven;

    @NonNull
    public final NumberTextBinding tabEight;

    @NonNull
    public final NumberTextBinding tabNine;

    @NonNull
    public final NumberTextBinding tabTen;

    @NonNull
    public final CounterTextBinding tabEleven;

    @NonNull
    public final NumberTextBinding tabTwelve;

    @NonNull
    public final NumberTextBinding tabThirteen;

    @NonNull
    public final NumberTextBinding tabFourteen;

    @NonNull
    public final NumberTextBinding tabFifteen;

    @NonNull
    public final NumberTextBinding tabSixteen;

    @NonNull
    public final NumberTextBinding tabSeventeen;

    @NonNull
    public final NumberTextBinding tabEighteen;

    @NonNull
    public final CounterTextBinding tabNineteen;

    @NonNull
    public final CounterTextBinding tabTwenty;

    @NonNull
    public final NumberTextBinding tabTwentyOne;

    @NonNull
    public final NumberTextBinding tabTwentyTwo;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    static {
        NONE = 0;
    }

    /**
     * Arguments are stored in declaration order; because nineteen parameters share the
     * NumberTextBinding type, swapping two of them compiles and silently binds the wrong
     * sub-binding to a field.
     */
    public HomeScreenBinding(DataBindingComponent bindingComponent, View root,
            ImageView logoImage, ImageView backgroundImage, CounterTextBinding playButton,
            NumberTextBinding tabOne, NumberTextBinding tabTwo, NumberTextBinding tabThree,
            NumberTextBinding tabFour, NumberTextBinding tabFive, NumberTextBinding tabSix,
            NumberTextBinding tabSeven, NumberTextBinding tabEight, NumberTextBinding tabNine,
            NumberTextBinding tabTen, CounterTextBinding tabEleven, NumberTextBinding tabTwelve,
            NumberTextBinding tabThirteen, NumberTextBinding tabFourteen,
            NumberTextBinding tabFifteen, NumberTextBinding tabSixteen,
            NumberTextBinding tabSeventeen, NumberTextBinding tabEighteen,
            CounterTextBinding tabNineteen, CounterTextBinding tabTwenty,
            NumberTextBinding tabTwentyOne, NumberTextBinding tabTwentyTwo,
            LottieAnimationView animationView, TextView titleText, TextView subtitleText,
            TextView statusText, View dividerView, View footerView) {
        // The local field count of 23 equals the number of included-binding fields (4 plus 19).
        super(bindingComponent, root, 23);
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.playButton = playButton;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.tabSix = tabSix;
        this.tabSeven = tabSeven;
        this.tabEight = tabEight;
        this.tabNine = tabNine;
        this.tabTen = tabTen;
        this.tabEleven = tabEleven;
        this.tabTwelve = tabTwelve;
        this.tabThirteen = tabThirteen;
        this.tabFourteen = tabFourteen;
        this.tabFifteen = tabFifteen;
        this.tabSixteen = tabSixteen;
        this.tabSeventeen = tabSeventeen;
        this.tabEighteen = tabEighteen;
        this.tabNineteen = tabNineteen;
        this.tabTwenty = tabTwenty;
        this.tabTwentyOne = tabTwentyOne;
        this.tabTwentyTwo = tabTwentyTwo;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    /**
     * Declared with no body here; each concrete subclass decides what it does.
     */
    public abstract void onBindingsChanged();
}
