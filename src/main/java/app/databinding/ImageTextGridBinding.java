/*
 * Defines the binding type for the bottom_sheet_faq_roku layout, holding nine image views and
 * twelve text views. The constructor stores each argument under two field names, so both sets
 * point at one set of objects. The class has no bind() of its own. inflate() delegates to
 * DataBindingUtil, which picks the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalvevel.remotecontrol.tv.R;

public abstract class ImageTextGridBinding extends ViewDataBinding {
    /**
     * Set to 0 by the static block.
     */
    public static final int viewFlag;
    @Nullable public Boolean isFirst;
    @Nullable public Boolean isSecond;
    @Nullable public Boolean isThird;
    @NonNull public final ImageView button1;
    @NonNull public final ImageView button2;
    @NonNull public final ImageView button3;
    @NonNull public final ImageView button4;
    @NonNull public final ImageView button5;
    @NonNull public final ImageView button6;
    @NonNull public final ImageView button7;
    @NonNull public final ImageView button8;
    @NonNull public final ImageView button9;
    @NonNull public final TextView textView;
    @NonNull public final TextView textView2;
    @NonNull public final TextView textView3;
    @NonNull public final TextView textView4;
    @NonNull public final TextView textView5;
    @NonNull public final TextView textView6;
    @NonNull public final TextView textView7;
    @NonNull public final TextView textView8;
    @NonNull public final TextView textView9;
    @NonNull public final TextView textView10;
    @NonNull public final TextView textView11;
    @NonNull public final TextView textView12;

    // The layout's view ids for the same views (image1..image9, text1..text12), as the FAQ sheet
    // and its binding read them.
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final ImageView imageThree;
    @NonNull public final ImageView imageFour;
    @NonNull public final ImageView imageFive;
    @NonNull public final ImageView imageSix;
    @NonNull public final ImageView imageSeven;
    @NonNull public final ImageView imageEight;
    @NonNull public final ImageView imageNine;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    @NonNull public final TextView labelFive;
    @NonNull public final TextView labelSix;
    @NonNull public final TextView labelSeven;
    @NonNull public final TextView labelEight;
    @NonNull public final TextView labelNine;
    @NonNull public final TextView labelTen;
    @NonNull public final TextView labelEleven;
    @NonNull public final TextView labelTwelve;

    static {
        viewFlag = 0;
    }


    /**
     * Parameters are positional: the nine images come first, then the twelve texts. Each group
     * shares one type, so swapping two arguments still compiles and swaps the views under both
     * names.
     */
    public ImageTextGridBinding(DataBindingComponent prop, View root,
            ImageView image1, ImageView image2, ImageView image3,
            ImageView image4, ImageView image5, ImageView image6,
            ImageView image7, ImageView image8, ImageView image9,
            TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, TextView text6,
            TextView text7, TextView text8, TextView text9,
            TextView text10, TextView text11, TextView text12) {
        // Passes a count of 0 observable fields, so this base registers no field listeners.
        super(prop, root, 0);

        // These are the first names for the views. The assignments below repeat them under second
        // names, so any change here must be mirrored there.
        this.button1 = image1;
        this.button2 = image2;
        this.button3 = image3;
        this.button4 = image4;
        this.button5 = image5;
        this.button6 = image6;
        this.button7 = image7;
        this.button8 = image8;
        this.button9 = image9;
        this.textView = text1;
        this.textView2 = text2;
        this.textView3 = text3;
        this.textView4 = text4;
        this.textView5 = text5;
        this.textView6 = text6;
        this.textView7 = text7;
        this.textView8 = text8;
        this.textView9 = text9;
        this.textView10 = text10;
        this.textView11 = text11;
        this.textView12 = text12;
        // imageOne is the same object as button1, and so on through nine. A listener or image set
        // through either name affects the one view.
        this.imageOne = image1;
        this.imageTwo = image2;
        this.imageThree = image3;
        this.imageFour = image4;
        this.imageFive = image5;
        this.imageSix = image6;
        this.imageSeven = image7;
        this.imageEight = image8;
        this.imageNine = image9;
        // labelOne is the same object as textView, which takes text1 and has no numeric suffix.
        // labelTwo to labelTwelve match textView2 to textView12.
        this.labelOne = text1;
        this.labelTwo = text2;
        this.labelThree = text3;
        this.labelFour = text4;
        this.labelFive = text5;
        this.labelSix = text6;
        this.labelSeven = text7;
        this.labelEight = text8;
        this.labelNine = text9;
        this.labelTen = text10;
        this.labelEleven = text11;
        this.labelTwelve = text12;
    }

    /** Inflates bottom_sheet_faq_roku; the app's mapper binds it (ScrollableInfoBinding). */
    public static ImageTextGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent straight through, so DataBindingUtil attaches the view when it is
        // true. The generic result is returned as this type, so a binding of another type for this
        // layout fails the cast at runtime.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_faq_roku, parent, attachToParent);
    }
}
