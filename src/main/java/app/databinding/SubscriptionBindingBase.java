/*
 * Holds the view references for one inflated layout as a data binding that observes no fields of
 * its own. Most views reach it as constructor arguments and are stored as they are given. The
 * sixteen row and tick views are looked up by id inside the root once those arguments are stored.
 * The six selected flags are plain mutable fields that nothing here sets, so they keep whatever a
 * caller last assigned. The static inflate passes straight to SubscriptionBinding, so callers can
 * ask the base type for a binding without naming the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Base of the Android FAQ sheet's binding (bottom_sheet_faq_android, impl SubscriptionBinding): six
 * expandable entries, each with a card, an icon, a check, a label and its rows, and their
 * selected (expanded) flags, which the impl reads. The rows BottomSheetFaqAndroid toggles (phone
 * sound and message items, four text layouts, two bottom messages, each with its check or tick) are
 * found by id in the same layout.
 */
public abstract class SubscriptionBindingBase extends ViewDataBinding {
    /**
     * The fields are not grouped by entry number (plan1Text1 sits among plan4's texts, for
     * example). Each one takes its value from the constructor parameter of the same name, not from
     * its position in this list.
     */
    public final ImageView plan1Card;
    public final ImageView plan2Card;
    public final ImageView plan3Card;
    public final ImageView plan4Card;
    public final ImageView plan5Card;
    public final ImageView plan6Card;
    public final ImageView plan1Icon;
    public final ImageView plan3Icon;
    public final ImageView plan4Icon;
    public final ImageView imageThumb;
    public final ImageView badgeImage;
    public final ImageView plan1Check;
    public final ImageView plan2Check;
    public final ImageView plan3Check;
    public final ImageView plan4Check;
    public final ImageView plan5Check;
    public final ImageView plan6Check;
    public final TextView plan5Text1;
    public final TextView plan5Text2;
    public final TextView plan5Text3;
    public final TextView plan5Text4;
    public final TextView plan5Text5;
    public final TextView plan4Text1;
    public final TextView plan1Text1;
    public final TextView plan4Text2;
    public final TextView plan4Text3;
    public final TextView plan1Text2;
    public final TextView plan1Text3;
    public final TextView plan1Text4;
    public final TextView plan1Text5;
    public final TextView plan1Text6;
    public final TextView plan2Text1;
    public final TextView plan3Text1;
    public final TextView plan3Text2;
    public final TextView plan2Text2;
    public final TextView plan2Text3;
    public final TextView plan2Text4;
    public final TextView plan2Text5;
    public final TextView plan2Text6;
    public final TextView plan3Text3;
    public final TextView plan4Text4;
    public final TextView plan4Text5;
    public final TextView plan6Text1;
    public final TextView plan3Text4;
    public final TextView plan4Text6;
    public final TextView plan4Text7;
    public final TextView plan4Text8;
    public final TextView plan4Text9;
    public final TextView plan4Text10;
    public final TextView plan4Text11;
    public final TextView plan4Text12;
    public final TextView plan4Text13;
    public final TextView plan4Text14;
    public final TextView plan4Text15;
    public final TextView plan6Text2;
    public final TextView plan6Text3;
    public final TextView plan6Text4;
    public final TextView plan6Text5;
    public final TextView plan6Text6;
    public final TextView plan1Label;
    public final TextView plan2Label;
    public final TextView plan3Label;
    public final TextView plan4Label;
    public final TextView plan5Label;
    public final TextView plan6Label;
    /**
     * These are boxed Booleans that the constructor never assigns, so each one is null until
     * something sets it. Code that unboxes one before then, for example with if (plan1Selected),
     * throws a NullPointerException instead of reading false.
     */
    public Boolean plan1Selected;
    public Boolean plan2Selected;
    public Boolean plan3Selected;
    public Boolean plan4Selected;
    public Boolean plan5Selected;
    public Boolean plan6Selected;
    /**
     * Unlike the fields above, these come from id lookups, not from constructor arguments. So they
     * depend on the root's layout actually containing views with those ids.
     */
    public final View itemPhoneSound;
    public final ImageView checkItemPhoneSound;
    public final View itemPhoneMessage;
    public final ImageView checkItemPhoneMessage;
    public final View layoutText1;
    public final ImageView tick1;
    public final View layoutText2;
    public final ImageView tick2;
    public final View layoutText3;
    public final ImageView tick3;
    public final View layoutText4;
    public final ImageView tick4;
    public final View layoutBottomMessage1;
    public final ImageView tickMessage1;
    public final View layoutBottomMessage2;
    public final ImageView tickMessage2;

    /**
     * Every view argument is positional, and most share the type ImageView or TextView. Two
     * arguments passed in swapped order still compile and simply leave the fields pointing at the
     * wrong views. A caller must follow this exact order.
     */
    public SubscriptionBindingBase(DataBindingComponent bindingComponent, View root,
            ImageView plan1Card,
            ImageView plan2Card,
            ImageView plan3Card,
            ImageView plan4Card,
            ImageView plan5Card,
            ImageView plan6Card,
            ImageView plan1Icon,
            ImageView plan3Icon,
            ImageView plan4Icon,
            ImageView imageThumb,
            ImageView badgeImage,
            ImageView plan1Check,
            ImageView plan2Check,
            ImageView plan3Check,
            ImageView plan4Check,
            ImageView plan5Check,
            ImageView plan6Check,
            TextView plan5Text1,
            TextView plan5Text2,
            TextView plan5Text3,
            TextView plan5Text4,
            TextView plan5Text5,
            TextView plan4Text1,
            TextView plan1Text1,
            TextView plan4Text2,
            TextView plan4Text3,
            TextView plan1Text2,
            TextView plan1Text3,
            TextView plan1Text4,
            TextView plan1Text5,
            TextView plan1Text6,
            TextView plan2Text1,
            TextView plan3Text1,
            TextView plan3Text2,
            TextView plan2Text2,
            TextView plan2Text3,
            TextView plan2Text4,
            TextView plan2Text5,
            TextView plan2Text6,
            TextView plan3Text3,
            TextView plan4Text4,
            TextView plan4Text5,
            TextView plan6Text1,
            TextView plan3Text4,
            TextView plan4Text6,
            TextView plan4Text7,
            TextView plan4Text8,
            TextView plan4Text9,
            TextView plan4Text10,
            TextView plan4Text11,
            TextView plan4Text12,
            TextView plan4Text13,
            TextView plan4Text14,
            TextView plan4Text15,
            TextView plan6Text2,
            TextView plan6Text3,
            TextView plan6Text4,
            TextView plan6Text5,
            TextView plan6Text6,
            TextView plan1Label,
            TextView plan2Label,
            TextView plan3Label,
            TextView plan4Label,
            TextView plan5Label,
            TextView plan6Label) {
        // The third argument is the count of locally observed fields. With 0, the base binding
        // sets up no observable listeners, and updates to the selected flags or views are never
        // triggered automatically.
        super(bindingComponent, root, 0);
        this.plan1Card = plan1Card;
        this.plan2Card = plan2Card;
        this.plan3Card = plan3Card;
        this.plan4Card = plan4Card;
        this.plan5Card = plan5Card;
        this.plan6Card = plan6Card;
        this.plan1Icon = plan1Icon;
        this.plan3Icon = plan3Icon;
        this.plan4Icon = plan4Icon;
        this.imageThumb = imageThumb;
        this.badgeImage = badgeImage;
        this.plan1Check = plan1Check;
        this.plan2Check = plan2Check;
        this.plan3Check = plan3Check;
        this.plan4Check = plan4Check;
        this.plan5Check = plan5Check;
        this.plan6Check = plan6Check;
        this.plan5Text1 = plan5Text1;
        this.plan5Text2 = plan5Text2;
        this.plan5Text3 = plan5Text3;
        this.plan5Text4 = plan5Text4;
        this.plan5Text5 = plan5Text5;
        this.plan4Text1 = plan4Text1;
        this.plan1Text1 = plan1Text1;
        this.plan4Text2 = plan4Text2;
        this.plan4Text3 = plan4Text3;
        this.plan1Text2 = plan1Text2;
        this.plan1Text3 = plan1Text3;
        this.plan1Text4 = plan1Text4;
        this.plan1Text5 = plan1Text5;
        this.plan1Text6 = plan1Text6;
        this.plan2Text1 = plan2Text1;
        this.plan3Text1 = plan3Text1;
        this.plan3Text2 = plan3Text2;
        this.plan2Text2 = plan2Text2;
        this.plan2Text3 = plan2Text3;
        this.plan2Text4 = plan2Text4;
        this.plan2Text5 = plan2Text5;
        this.plan2Text6 = plan2Text6;
        this.plan3Text3 = plan3Text3;
        this.plan4Text4 = plan4Text4;
        this.plan4Text5 = plan4Text5;
        this.plan6Text1 = plan6Text1;
        this.plan3Text4 = plan3Text4;
        this.plan4Text6 = plan4Text6;
        this.plan4Text7 = plan4Text7;
        this.plan4Text8 = plan4Text8;
        this.plan4Text9 = plan4Text9;
        this.plan4Text10 = plan4Text10;
        this.plan4Text11 = plan4Text11;
        this.plan4Text12 = plan4Text12;
        this.plan4Text13 = plan4Text13;
        this.plan4Text14 = plan4Text14;
        this.plan4Text15 = plan4Text15;
        this.plan6Text2 = plan6Text2;
        this.plan6Text3 = plan6Text3;
        this.plan6Text4 = plan6Text4;
        this.plan6Text5 = plan6Text5;
        this.plan6Text6 = plan6Text6;
        this.plan1Label = plan1Label;
        this.plan2Label = plan2Label;
        this.plan3Label = plan3Label;
        this.plan4Label = plan4Label;
        this.plan5Label = plan5Label;
        this.plan6Label = plan6Label;
        // findViewById searches the root and its descendants and returns null when no view has the
        // id, so any of these sixteen fields can be null if the layout lacks that id. The lookup
        // needs the root, which is the constructor argument itself, so it works even before the
        // arguments above are stored. The target field's type is still checked at assignment: an
        // id that belongs to a view that is not an ImageView makes the tick and check assignments
        // throw ClassCastException here.
        this.itemPhoneSound = root.findViewById(R.id.item_phone_sound);
        this.checkItemPhoneSound = root.findViewById(R.id.check_item_phone_sound);
        this.itemPhoneMessage = root.findViewById(R.id.item_phone_message);
        this.checkItemPhoneMessage = root.findViewById(R.id.check_item_phone_message);
        this.layoutText1 = root.findViewById(R.id.layout_text1);
        this.tick1 = root.findViewById(R.id.tick_1);
        this.layoutText2 = root.findViewById(R.id.layout_text2);
        this.tick2 = root.findViewById(R.id.tick_2);
        this.layoutText3 = root.findViewById(R.id.layout_text3);
        this.tick3 = root.findViewById(R.id.tick_3);
        this.layoutText4 = root.findViewById(R.id.layout_text4);
        this.tick4 = root.findViewById(R.id.tick_4);
        this.layoutBottomMessage1 = root.findViewById(R.id.layout_bottom_message1);
        this.tickMessage1 = root.findViewById(R.id.tick_message1);
        this.layoutBottomMessage2 = root.findViewById(R.id.layout_bottom_message2);
        this.tickMessage2 = root.findViewById(R.id.tick_message2);
    }

    /**
     * The call returns whatever SubscriptionBinding.inflate builds, typed as this base. The
     * inflater, parent and attachToParent flag pass through unchanged, so with attachToParent true
     * the inflated root is added to parent, following LayoutInflater's usual rules.
     */
    public static SubscriptionBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return SubscriptionBinding.inflate(inflater, parent, attachToParent);
    }
}

