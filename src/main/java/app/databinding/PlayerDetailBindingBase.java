/*
 * Holds every view of the Fire TV FAQ sheet in two groups. Fifty-two views are passed in through
 * the constructor, and fourteen rows and ticks are looked up on the root with findViewById. It
 * also keeps one expanded flag per section; these flags are public and null until written. inflate
 * delegates to PlayerDetailBinding. Being abstract, this type is only ever built as part of a
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Base of the Fire TV FAQ sheet's binding (bottom_sheet_faq_fire, impl PlayerDetailBinding): five
 * expandable sections, each with a header, an arrow, a content text and its rows, and their
 * expanded flags, which the impl reads. The rows BottomSheetFaqFire toggles (two Fire items with
 * their checks, five layouts with their ticks) are found by id in the same layout.
 */
public abstract class PlayerDetailBindingBase extends ViewDataBinding {
    /**
     * One header image per section, numbered 1 to 5 like the arrows, contents and flags below.
     */
    public final ImageView section1Header;
    public final ImageView section2Header;
    public final ImageView section3Header;
    public final ImageView section4Header;
    public final ImageView section5Header;
    /**
     * Section images are uneven: sections 1 and 3 have one each, section 4 has six, and sections 2
     * and 5 have none.
     */
    public final ImageView section1Image;
    public final ImageView section3Image;
    public final ImageView section4Image1;
    public final ImageView section4Image2;
    public final ImageView section4Image3;
    public final ImageView section4Image4;
    public final ImageView section4Image5;
    public final ImageView section4Image6;
    /**
     * imageThumb and badgeImage carry no section number.
     */
    public final ImageView imageThumb;
    public final ImageView badgeImage;
    public final ImageView section1Arrow;
    public final ImageView section2Arrow;
    public final ImageView section3Arrow;
    public final ImageView section4Arrow;
    public final ImageView section5Arrow;
    /**
     * The text fields follow the constructor's parameter order, which mixes sections. Section 3's
     * first two texts come between section 2's first and second, and section5Text sits between
     * section 3's third and fourth.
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
    public final TextView section2Text2;
    public final TextView section2Text3;
    public final TextView section2Text4;
    public final TextView section2Text5;
    public final TextView section2Text6;
    public final TextView section3Text3;
    public final TextView section5Text;
    public final TextView section3Text4;
    public final TextView section4Text1;
    public final TextView section4Text2;
    public final TextView section4Text3;
    public final TextView section4Text4;
    public final TextView section4Text5;
    public final TextView section4Text6;
    public final TextView section4Text7;
    public final TextView section4Text8;
    public final TextView section4Text9;
    /**
     * One content text per section, separate from the numbered row texts above.
     */
    public final TextView section1Content;
    public final TextView section2Content;
    public final TextView section3Content;
    public final TextView section4Content;
    public final TextView section5Content;
    /**
     * The only passed-in view that is neither an image nor a text. It is stored as given, and
     * nothing here starts or stops it.
     */
    public final YouTubePlayerView section4Video;
    /**
     * Boxed and not final: each flag starts null and stays null until assigned, so a reader that
     * unboxes one must allow for null.
     */
    public Boolean section1Expanded;
    public Boolean section2Expanded;
    public Boolean section3Expanded;
    public Boolean section4Expanded;
    public Boolean section5Expanded;
    /**
     * Not constructor parameters: these are looked up on the root after the passed views are
     * stored.
     */
    public final View itemFire;
    public final ImageView checkItemFire;
    public final View itemFire2;
    public final ImageView checkItemFire2;
    public final View layout1;
    public final ImageView tick1;
    public final View layout2;
    public final ImageView tick2;
    public final View layout3;
    public final ImageView tick3;
    public final View layout4;
    public final ImageView tick4;
    public final View layout5;
    public final ImageView tick5;

    /**
     * All parameters are positional and most share the ImageView or TextView type, so any reorder
     * at the call site compiles and silently binds the wrong view.
     */
    public PlayerDetailBindingBase(DataBindingComponent bindingComponent, View root,
            ImageView section1Header,
            ImageView section2Header,
            ImageView section3Header,
            ImageView section4Header,
            ImageView section5Header,
            ImageView section1Image,
            ImageView section3Image,
            ImageView section4Image1,
            ImageView section4Image2,
            ImageView section4Image3,
            ImageView section4Image4,
            ImageView section4Image5,
            ImageView section4Image6,
            ImageView imageThumb,
            ImageView badgeImage,
            ImageView section1Arrow,
            ImageView section2Arrow,
            ImageView section3Arrow,
            ImageView section4Arrow,
            ImageView section5Arrow,
            TextView section1Text1,
            TextView section1Text2,
            TextView section1Text3,
            TextView section1Text4,
            TextView section1Text5,
            TextView section1Text6,
            TextView section2Text1,
            TextView section3Text1,
            TextView section3Text2,
            TextView section2Text2,
            TextView section2Text3,
            TextView section2Text4,
            TextView section2Text5,
            TextView section2Text6,
            TextView section3Text3,
            TextView section5Text,
            TextView section3Text4,
            TextView section4Text1,
            TextView section4Text2,
            TextView section4Text3,
            TextView section4Text4,
            TextView section4Text5,
            TextView section4Text6,
            TextView section4Text7,
            TextView section4Text8,
            TextView section4Text9,
            TextView section1Content,
            TextView section2Content,
            TextView section3Content,
            TextView section4Content,
            TextView section5Content,
            YouTubePlayerView section4Video) {
        // 0 observable local fields: the expanded flags are plain fields and are not observed.
        super(bindingComponent, root, 0);
        // Each field takes the parameter of the same name, so the assignment order here does not
        // matter; only the caller's argument order does.
        this.section1Header = section1Header;
        this.section2Header = section2Header;
        this.section3Header = section3Header;
        this.section4Header = section4Header;
        this.section5Header = section5Header;
        this.section1Image = section1Image;
        this.section3Image = section3Image;
        this.section4Image1 = section4Image1;
        this.section4Image2 = section4Image2;
        this.section4Image3 = section4Image3;
        this.section4Image4 = section4Image4;
        this.section4Image5 = section4Image5;
        this.section4Image6 = section4Image6;
        this.imageThumb = imageThumb;
        this.badgeImage = badgeImage;
        this.section1Arrow = section1Arrow;
        this.section2Arrow = section2Arrow;
        this.section3Arrow = section3Arrow;
        this.section4Arrow = section4Arrow;
        this.section5Arrow = section5Arrow;
        this.section1Text1 = section1Text1;
        this.section1Text2 = section1Text2;
        this.section1Text3 = section1Text3;
        this.section1Text4 = section1Text4;
        this.section1Text5 = section1Text5;
        this.section1Text6 = section1Text6;
        this.section2Text1 = section2Text1;
        this.section3Text1 = section3Text1;
        this.section3Text2 = section3Text2;
        // section2Text2 follows section3Text2 here, as it does in the parameter list.
        this.section2Text2 = section2Text2;
        this.section2Text3 = section2Text3;
        this.section2Text4 = section2Text4;
        this.section2Text5 = section2Text5;
        this.section2Text6 = section2Text6;
        this.section3Text3 = section3Text3;
        // section5Text is section 5's only row text.
        this.section5Text = section5Text;
        this.section3Text4 = section3Text4;
        this.section4Text1 = section4Text1;
        this.section4Text2 = section4Text2;
        this.section4Text3 = section4Text3;
        this.section4Text4 = section4Text4;
        this.section4Text5 = section4Text5;
        this.section4Text6 = section4Text6;
        this.section4Text7 = section4Text7;
        this.section4Text8 = section4Text8;
        this.section4Text9 = section4Text9;
        this.section1Content = section1Content;
        this.section2Content = section2Content;
        this.section3Content = section3Content;
        this.section4Content = section4Content;
        this.section5Content = section5Content;
        this.section4Video = section4Video;
        // findViewById casts to the field's type, so a view of another type under one of these ids
        // throws ClassCastException here. An id not in the layout leaves the field null.
        this.itemFire = root.findViewById(R.id.item_fire);
        this.checkItemFire = root.findViewById(R.id.check_item_fire);
        this.itemFire2 = root.findViewById(R.id.item_fire2);
        this.checkItemFire2 = root.findViewById(R.id.check_item_fire2);
        // Each layout row is paired with the tick of the same number, from layout_1 with tick_1
        // through layout_5 with tick_5.
        this.layout1 = root.findViewById(R.id.layout_1);
        this.tick1 = root.findViewById(R.id.tick_1);
        this.layout2 = root.findViewById(R.id.layout_2);
        this.tick2 = root.findViewById(R.id.tick_2);
        this.layout3 = root.findViewById(R.id.layout_3);
        this.tick3 = root.findViewById(R.id.tick_3);
        this.layout4 = root.findViewById(R.id.layout_4);
        this.tick4 = root.findViewById(R.id.tick_4);
        this.layout5 = root.findViewById(R.id.layout_5);
        this.tick5 = root.findViewById(R.id.tick_5);
    }

    /**
     * Static delegation: PlayerDetailBinding inflates and binds the sheet, and its result is
     * returned as this type.
     */
    public static PlayerDetailBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PlayerDetailBinding.inflate(inflater, parent, attachToParent);
    }
}

