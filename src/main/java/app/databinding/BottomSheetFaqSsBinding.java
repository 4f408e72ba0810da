/*
 * Abstract data-binding base for a FAQ sheet with seven expandable sections plus a video thumbnail
 * and two option views; the subclass passes every view to the constructor, which stores each under
 * one name. The static inflate hands the work to ControlPanelBinding and returns the result typed
 * as this base. The seven expanded flags are public fields that nothing here sets, so they start
 * null.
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
 * Base of the Samsung FAQ sheet's binding (bottom_sheet_faq_ss, impl ControlPanelBinding): the video
 * thumbnail, the close and messenger options, seven expandable sections (their title rows are
 * optionThree to optionNine, each with an icon, an arrow and its rows) and their expanded flags,
 * which SamsungFaqClickListener flips. Views found by id keep the screen's names.
 */
public abstract class BottomSheetFaqSsBinding extends ViewDataBinding {
    /**
     * There is one icon per section, numbered to match the expandIconN arrows and the optionThree
     * to optionNine titles; for example, sectionIcon1 pairs with expandIcon1 and optionThree.
     */
    public final ImageView sectionIcon1;
    public final ImageView sectionIcon2;
    public final ImageView sectionIcon3;
    public final ImageView sectionIcon4;
    public final ImageView sectionIcon5;
    public final ImageView sectionIcon6;
    public final ImageView sectionIcon7;
    /**
     * Only sections 1, 3, 5 and 6 have images, and section 5 has two of them (section5Image1 and
     * section5Image2).
     */
    public final ImageView section3Image;
    public final ImageView section5Image1;
    public final ImageView section1Image;
    public final ImageView section6Image;
    /**
     * optionOne is an ImageView while optionTwo is a TextView, so the option names do not share a
     * type.
     */
    public final ImageView videoThumbnail;
    public final ImageView optionOne;
    /**
     * The expand arrows are numbered by section, from 1 to 7.
     */
    public final ImageView expandIcon1;
    public final ImageView expandIcon2;
    public final ImageView expandIcon3;
    public final ImageView expandIcon4;
    public final ImageView expandIcon5;
    public final ImageView expandIcon6;
    public final ImageView expandIcon7;
    public final ImageView section5Image2;
    public final TextView optionTwo;
    /**
     * Sections hold 6, 2, 4, 7, 0, 4 and 4 text rows; section 5 has images only. section2Text2 and
     * section3Text4 appear out of sequence because fields follow the constructor's parameter
     * order.
     */
    public final TextView section1Text1;
    public final TextView section1Text2;
    public final TextView section1Text3;
    public final TextView section1Text4;
    public final TextView section1Text5;
    public final TextView section1Text6;
    public final TextView section2Text1;
    public final TextView section3Text1;
    public final TextView section3Text2;
    public final TextView section3Text3;
    public final TextView section4Text1;
    public final TextView section4Text2;
    public final TextView section4Text3;
    public final TextView section4Text4;
    public final TextView section4Text5;
    public final TextView section4Text6;
    public final TextView section4Text7;
    public final TextView section6Text1;
    public final TextView section6Text2;
    public final TextView section6Text3;
    public final TextView section6Text4;
    public final TextView section7Text1;
    public final TextView section7Text2;
    public final TextView section7Text3;
    public final TextView section7Text4;
    public final TextView section2Text2;
    /**
     * optionThree to optionNine are the section title TextViews, one for each of the seven
     * sections.
     */
    public final TextView optionThree;
    public final TextView optionFour;
    public final TextView optionFive;
    public final TextView optionSix;
    public final TextView optionSeven;
    public final TextView optionEight;
    public final TextView optionNine;
    public final TextView section3Text4;
    /**
     * There is one boxed flag per section; each starts null, so any reader must allow for null.
     */
    public Boolean firstExpanded;
    public Boolean secondExpanded;
    public Boolean thirdExpanded;
    public Boolean fourthExpanded;
    public Boolean fifthExpanded;
    public Boolean sixthExpanded;
    public Boolean seventhExpanded;

    /**
     * Callers must pass 21 ImageViews and then 35 TextViews in exactly this order. A swap between
     * views of the same type still compiles.
     */
    public BottomSheetFaqSsBinding(DataBindingComponent bindingComponent, View root,
            ImageView sectionIcon1,
            ImageView sectionIcon2,
            ImageView sectionIcon3,
            ImageView sectionIcon4,
            ImageView sectionIcon5,
            ImageView sectionIcon6,
            ImageView sectionIcon7,
            ImageView section3Image,
            ImageView section5Image1,
            ImageView section1Image,
            ImageView section6Image,
            ImageView videoThumbnail,
            ImageView optionOne,
            ImageView expandIcon1,
            ImageView expandIcon2,
            ImageView expandIcon3,
            ImageView expandIcon4,
            ImageView expandIcon5,
            ImageView expandIcon6,
            ImageView expandIcon7,
            ImageView section5Image2,
            TextView optionTwo,
            TextView section1Text1,
            TextView section1Text2,
            TextView section1Text3,
            TextView section1Text4,
            TextView section1Text5,
            TextView section1Text6,
            TextView section2Text1,
            TextView section3Text1,
            TextView section3Text2,
            TextView section3Text3,
            TextView section4Text1,
            TextView section4Text2,
            TextView section4Text3,
            TextView section4Text4,
            TextView section4Text5,
            TextView section4Text6,
            TextView section4Text7,
            TextView section6Text1,
            TextView section6Text2,
            TextView section6Text3,
            TextView section6Text4,
            TextView section7Text1,
            TextView section7Text2,
            TextView section7Text3,
            TextView section7Text4,
            TextView section2Text2,
            TextView optionThree,
            TextView optionFour,
            TextView optionFive,
            TextView optionSix,
            TextView optionSeven,
            TextView optionEight,
            TextView optionNine,
            TextView section3Text4) {
        // A local field count of 0 means no observable fields are tracked, so changing a flag does
        // not schedule a rebind by itself.
        super(bindingComponent, root, 0);
        this.sectionIcon1 = sectionIcon1;
        this.sectionIcon2 = sectionIcon2;
        this.sectionIcon3 = sectionIcon3;
        this.sectionIcon4 = sectionIcon4;
        this.sectionIcon5 = sectionIcon5;
        this.sectionIcon6 = sectionIcon6;
        this.sectionIcon7 = sectionIcon7;
        this.section3Image = section3Image;
        this.section5Image1 = section5Image1;
        this.section1Image = section1Image;
        this.section6Image = section6Image;
        this.videoThumbnail = videoThumbnail;
        this.optionOne = optionOne;
        this.expandIcon1 = expandIcon1;
        this.expandIcon2 = expandIcon2;
        this.expandIcon3 = expandIcon3;
        this.expandIcon4 = expandIcon4;
        this.expandIcon5 = expandIcon5;
        this.expandIcon6 = expandIcon6;
        this.expandIcon7 = expandIcon7;
        this.section5Image2 = section5Image2;
        this.optionTwo = optionTwo;
        this.section1Text1 = section1Text1;
        this.section1Text2 = section1Text2;
        this.section1Text3 = section1Text3;
        this.section1Text4 = section1Text4;
        this.section1Text5 = section1Text5;
        this.section1Text6 = section1Text6;
        this.section2Text1 = section2Text1;
        this.section3Text1 = section3Text1;
        this.section3Text2 = section3Text2;
        this.section3Text3 = section3Text3;
        this.section4Text1 = section4Text1;
        this.section4Text2 = section4Text2;
        this.section4Text3 = section4Text3;
        this.section4Text4 = section4Text4;
        this.section4Text5 = section4Text5;
        this.section4Text6 = section4Text6;
        this.section4Text7 = section4Text7;
        this.section6Text1 = section6Text1;
        this.section6Text2 = section6Text2;
        this.section6Text3 = section6Text3;
        this.section6Text4 = section6Text4;
        this.section7Text1 = section7Text1;
        this.section7Text2 = section7Text2;
        this.section7Text3 = section7Text3;
        this.section7Text4 = section7Text4;
        this.section2Text2 = section2Text2;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
        this.optionNine = optionNine;
        this.section3Text4 = section3Text4;
    }

    /**
     * attachToParent is passed through unchanged to ControlPanelBinding.inflate.
     */
    public static BottomSheetFaqSsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ControlPanelBinding.inflate(inflater, parent, attachToParent);
    }
}

