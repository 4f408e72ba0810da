/*
 * Abstract data-binding base for a FAQ sheet of five expandable sections: a subclass hands every
 * view to the constructor once, and the constructor stores it under its section name and, for most
 * views, also under one or two alias names. The static inflate is the entry point: it hands the
 * work to MediaDetailBinding2 and returns the result typed as this base. The five expanded flags
 * are plain public fields that nothing here sets, so they start null and are read and written by
 * code outside this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the Sony FAQ sheet's binding (bottom_sheet_faq_sony, impl MediaDetailBinding2): five
 * expandable sections, each with a header, an arrow and its rows; the expanded flags are the
 * sheet's variables (SonyFaqClickListener flips them and the impl reads them).
 */
public abstract class BaseMediaBinding extends ViewDataBinding {
    /**
     * Each header is also stored in optionThree to optionSeven and in a slot field, so all three
     * names point to one ImageView.
     */
    public final ImageView sectionOneHeader;
    public final ImageView sectionTwoHeader;
    public final ImageView sectionThreeHeader;
    public final ImageView sectionFourHeader;
    public final ImageView sectionFiveHeader;
    /**
     * Only sections one and three have a divider; their slot aliases are imageView6 and
     * imageView21.
     */
    public final ImageView sectionOneDivider;
    public final ImageView sectionThreeDivider;
    /**
     * These two images get no alias field and are reachable only under these names.
     */
    public final ImageView extraImageOne;
    public final ImageView extraImageTwo;
    public final ImageView sectionOneArrow;
    public final ImageView sectionTwoArrow;
    public final ImageView sectionThreeArrow;
    public final ImageView sectionFourArrow;
    public final ImageView sectionFiveArrow;
    /**
     * Section one's rows alias textView3 to textView5 and textView7 to textView9; slot 6 between
     * them is the section one divider.
     */
    public final TextView sectionOneRow1;
    public final TextView sectionOneRow2;
    public final TextView sectionOneRow3;
    public final TextView sectionOneRow4;
    public final TextView sectionOneRow5;
    public final TextView sectionOneRow6;
    /**
     * Fields follow the constructor's parameter order rather than section order; for example,
     * section three's first two rows come before section two's second row.
     */
    public final TextView sectionTwoRow1;
    public final TextView sectionThreeRow1;
    public final TextView sectionThreeRow2;
    public final TextView sectionTwoRow2;
    public final TextView sectionTwoRow3;
    public final TextView sectionTwoRow4;
    public final TextView sectionTwoRow5;
    public final TextView sectionTwoRow6;
    public final TextView sectionThreeRow3;
    public final TextView sectionFourRow1;
    public final TextView sectionFourRow2;
    public final TextView sectionFiveRow1;
    public final TextView sectionThreeRow4;
    public final TextView sectionOneTitle;
    public final TextView sectionTwoTitle;
    public final TextView sectionThreeTitle;
    public final TextView sectionFourTitle;
    public final TextView sectionFiveTitle;
    /**
     * These are boxed Booleans that start null, not false, so any reader has to handle null as
     * well as true and false.
     */
    public Boolean firstExpanded;
    public Boolean secondExpanded;
    public Boolean thirdExpanded;
    public Boolean fourthExpanded;
    public Boolean fifthExpanded;

    /**
     * The section headers under the names the impl's executeBindings uses: optionThree is section
     * one's header, through optionSeven for section five.
     */
    public final ImageView optionThree;
    public final ImageView optionFour;
    public final ImageView optionFive;
    public final ImageView optionSix;
    public final ImageView optionSeven;

    /**
     * The same views under their slot numbers in bottom_sheet_faq_sony (imageViewN / textViewN is
     * slot N), as the app mapper clears their tags.
     */
    public final ImageView imageView1;
    public final ImageView imageView10;
    public final ImageView imageView18;
    public final ImageView imageView25;
    public final ImageView imageView29;
    public final ImageView imageView6;
    public final ImageView imageView21;
    public final ImageView imageView2;
    public final ImageView imageView11;
    public final ImageView imageView19;
    public final ImageView imageView26;
    public final ImageView imageView30;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView12;
    public final TextView textView20;
    public final TextView textView22;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView23;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView textView31;
    public final TextView textView24;

    /**
     * Callers must pass the views in exactly this order: 14 ImageViews, then 24 TextViews.
     * Swapping two views of the same type still compiles but binds the wrong rows.
     */
    public BaseMediaBinding(DataBindingComponent bindingComponent, View view,
            ImageView sectionOneHeader,
            ImageView sectionTwoHeader,
            ImageView sectionThreeHeader,
            ImageView sectionFourHeader,
            ImageView sectionFiveHeader,
            ImageView sectionOneDivider,
            ImageView sectionThreeDivider,
            ImageView extraImageOne,
            ImageView extraImageTwo,
            ImageView sectionOneArrow,
            ImageView sectionTwoArrow,
            ImageView sectionThreeArrow,
            ImageView sectionFourArrow,
            ImageView sectionFiveArrow,
            TextView sectionOneRow1,
            TextView sectionOneRow2,
            TextView sectionOneRow3,
            TextView sectionOneRow4,
            TextView sectionOneRow5,
            TextView sectionOneRow6,
            TextView sectionTwoRow1,
            TextView sectionThreeRow1,
            TextView sectionThreeRow2,
            TextView sectionTwoRow2,
            TextView sectionTwoRow3,
            TextView sectionTwoRow4,
            TextView sectionTwoRow5,
            TextView sectionTwoRow6,
            TextView sectionThreeRow3,
            TextView sectionFourRow1,
            TextView sectionFourRow2,
            TextView sectionFiveRow1,
            TextView sectionThreeRow4,
            TextView sectionOneTitle,
            TextView sectionTwoTitle,
            TextView sectionThreeTitle,
            TextView sectionFourTitle,
            TextView sectionFiveTitle) {
        // A local field count of 0 means this binding watches no observable fields, so changing an
        // expanded flag does not trigger a rebind by itself.
        super(bindingComponent, view, 0);
        this.sectionOneHeader = sectionOneHeader;
        this.sectionTwoHeader = sectionTwoHeader;
        this.sectionThreeHeader = sectionThreeHeader;
        this.sectionFourHeader = sectionFourHeader;
        this.sectionFiveHeader = sectionFiveHeader;
        this.sectionOneDivider = sectionOneDivider;
        this.sectionThreeDivider = sectionThreeDivider;
        this.extraImageOne = extraImageOne;
        this.extraImageTwo = extraImageTwo;
        this.sectionOneArrow = sectionOneArrow;
        this.sectionTwoArrow = sectionTwoArrow;
        this.sectionThreeArrow = sectionThreeArrow;
        this.sectionFourArrow = sectionFourArrow;
        this.sectionFiveArrow = sectionFiveArrow;
        this.sectionOneRow1 = sectionOneRow1;
        this.sectionOneRow2 = sectionOneRow2;
        this.sectionOneRow3 = sectionOneRow3;
        this.sectionOneRow4 = sectionOneRow4;
        this.sectionOneRow5 = sectionOneRow5;
        this.sectionOneRow6 = sectionOneRow6;
        this.sectionTwoRow1 = sectionTwoRow1;
        this.sectionThreeRow1 = sectionThreeRow1;
        this.sectionThreeRow2 = sectionThreeRow2;
        this.sectionTwoRow2 = sectionTwoRow2;
        this.sectionTwoRow3 = sectionTwoRow3;
        this.sectionTwoRow4 = sectionTwoRow4;
        this.sectionTwoRow5 = sectionTwoRow5;
        this.sectionTwoRow6 = sectionTwoRow6;
        this.sectionThreeRow3 = sectionThreeRow3;
        this.sectionFourRow1 = sectionFourRow1;
        this.sectionFourRow2 = sectionFourRow2;
        this.sectionFiveRow1 = sectionFiveRow1;
        this.sectionThreeRow4 = sectionThreeRow4;
        this.sectionOneTitle = sectionOneTitle;
        this.sectionTwoTitle = sectionTwoTitle;
        this.sectionThreeTitle = sectionThreeTitle;
        this.sectionFourTitle = sectionFourTitle;
        this.sectionFiveTitle = sectionFiveTitle;
        // Each alias is assigned from the constructor parameter and refers to the same view
        // object; a null argument leaves every name for that view null.
        this.optionThree = sectionOneHeader;
        this.optionFour = sectionTwoHeader;
        this.optionFive = sectionThreeHeader;
        this.optionSix = sectionFourHeader;
        this.optionSeven = sectionFiveHeader;
        // The numbers in the slot aliases jump, for example 1, 10, 18, 25 and 29 for the headers,
        // because each number is the view's slot in the layout rather than its position in the
        // section.
        this.imageView1 = sectionOneHeader;
        this.imageView10 = sectionTwoHeader;
        this.imageView18 = sectionThreeHeader;
        this.imageView25 = sectionFourHeader;
        this.imageView29 = sectionFiveHeader;
        this.imageView6 = sectionOneDivider;
        this.imageView21 = sectionThreeDivider;
        this.imageView2 = sectionOneArrow;
        this.imageView11 = sectionTwoArrow;
        this.imageView19 = sectionThreeArrow;
        this.imageView26 = sectionFourArrow;
        this.imageView30 = sectionFiveArrow;
        // The row aliases follow the same slot scheme, so textView24 is section three's fourth row
        // even though it is assigned last.
        this.textView3 = sectionOneRow1;
        this.textView4 = sectionOneRow2;
        this.textView5 = sectionOneRow3;
        this.textView7 = sectionOneRow4;
        this.textView8 = sectionOneRow5;
        this.textView9 = sectionOneRow6;
        this.textView12 = sectionTwoRow1;
        this.textView20 = sectionThreeRow1;
        this.textView22 = sectionThreeRow2;
        this.textView13 = sectionTwoRow2;
        this.textView14 = sectionTwoRow3;
        this.textView15 = sectionTwoRow4;
        this.textView16 = sectionTwoRow5;
        this.textView17 = sectionTwoRow6;
        this.textView23 = sectionThreeRow3;
        this.textView27 = sectionFourRow1;
        this.textView28 = sectionFourRow2;
        this.textView31 = sectionFiveRow1;
        this.textView24 = sectionThreeRow4;
    }

    /**
     * attachToParent is passed through unchanged, so whether the root is added to parent depends
     * only on MediaDetailBinding2.inflate.
     */
    public static BaseMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return MediaDetailBinding2.inflate(inflater, parent, attachToParent);
    }
}
