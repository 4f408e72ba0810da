/*
 * Holds the views of the settings page under two sets of names: the layout's positional names,
 * passed in by the subclass, and the names the settings activity's code reads. Most names in the
 * second set are other names for views in the first set, and the rest are looked up by id in the
 * inflated tree. The static inflate methods build the layout and hand its root to bind, which
 * wraps it in SettingsFragmentBinding, whose constructor in turn passes the views here. The
 * purchase flag is stored in mIsPurchased, while its setter is left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base of the settings page binding (activity_setting), with the views SettingsFragmentBinding
 * passes in the order it passes them. The included ad row is itemTwelve; isPurchased hides the
 * premium label, its icon and the ad row.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Every view field below is final and set once in the constructor, either from the argument of
     * the same name or as an alias of such an argument.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView itemTwoIcon;
    public final ImageView separatorView;
    public final View itemEight;
    public final View itemEleven;
    public final View itemFive;
    public final View itemFour;
    public final View itemNine;
    public final View itemOne;
    public final View itemSeven;
    public final View itemSix;
    public final View itemTen;
    public final View itemThree;
    /**
     * itemTwelve is a nested binding, not a view; its views belong to the included layout, and
     * includedToolbar below is the same object.
     */
    public final ImageBinding itemTwelve;
    public final View itemTwo;
    /**
     * itemElevenSwitch comes straight from the constructor's arguments, while vibratorSwitch,
     * which SettingActionListener flips, is looked up by its own id; neither field is set from the
     * other.
     */
    public final SwitchMaterial itemElevenSwitch;
    public final TextView itemTwoText;
    public final TextView itemFiveNote;
    public final TextView itemFourValue;
    public final TextView itemFourNote;
    public final TextView itemThreeNote;
    public final TextView labelText;
    public final TextView itemEightText;
    public final TextView itemElevenText;
    public final TextView itemFiveText;
    public final TextView itemFiveValue;
    public final TextView itemThreeText;
    public final TextView itemFourText;
    public final TextView itemNineText;
    public final TextView itemOneText;
    public final TextView itemSevenText;
    public final TextView itemSixText;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final View divider;
    public final View itemOneLine;
    public final View itemOneLine2;
    public final View itemNineLine;
    public final View toolbarShadow;
    public final View itemFourLine;
    public final ConstraintLayout layoutToolbar;

    /**
     * Null until setIsPurchased is first called, since nothing in this class assigns it.
     */
    protected Boolean mIsPurchased;

    // The names SettingActivity and its SettingClickListener read (the activity's version of this
    // page): rows both versions have are this page's rows; vibration, theme, contact, more apps,
    // back, the language value and the section headers are found by id; the premium banner in
    // the toolbar is includedToolbar.
    public final View itemTerms;
    public final View itemPolicy;
    public final View itemFeedback;
    public final View itemShare;
    public final View itemRate;
    public final View itemRateApp;
    public final View itemLanguage;
    public final View itemVibrator;
    public final View itemTheme;
    public final View itemContact;
    public final View itemMoreApps;
    public final View itemBack;
    public final SwitchMaterial vibratorSwitch;
    public final ImageBinding includedToolbar;
    public final TextView languageValue;
    public final TextView labelRate;
    public final TextView labelVibrator;
    public final TextView labelShare;
    public final TextView labelContact;
    public final TextView labelMoreApps;
    public final TextView labelTerms;
    public final TextView labelPrivacy;
    public final TextView labelPolicy;
    public final TextView labelAbout;
    public final TextView versionValue;
    public final TextView labelFeedback;
    public final TextView labelFeedbackBody;
    public final TextView labelPurchase;
    public final TextView labelTheme;
    public final TextView labelThemeMode;
    public final TextView labelNotification;
    public final TextView labelVersion;

    /**
     * The arguments are positional and many share a type, so swapping two of the same type still
     * compiles but binds each name to the wrong view.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView itemTwoIcon,
            ImageView separatorView,
            View itemEight,
            View itemEleven,
            View itemFive,
            View itemFour,
            View itemNine,
            View itemOne,
            View itemSeven,
            View itemSix,
            View itemTen,
            View itemThree,
            ImageBinding itemTwelve,
            View itemTwo,
            SwitchMaterial itemElevenSwitch,
            TextView itemTwoText,
            TextView itemFiveNote,
            TextView itemFourValue,
            TextView itemFourNote,
            TextView itemThreeNote,
            TextView labelText,
            TextView itemEightText,
            TextView itemElevenText,
            TextView itemFiveText,
            TextView itemFiveValue,
            TextView itemThreeText,
            TextView itemFourText,
            TextView itemNineText,
            TextView itemOneText,
            TextView itemSevenText,
            TextView itemSixText,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            View divider,
            View itemOneLine,
            View itemOneLine2,
            View itemNineLine,
            View toolbarShadow,
            View itemFourLine,
            ConstraintLayout layoutToolbar) {
        // The last argument is the number of observed local fields that ViewDataBinding sets aside
        // for this binding; here that number is one.
        super(bindingComponent, root, 1);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.itemTwoIcon = itemTwoIcon;
        this.separatorView = separatorView;
        this.itemEight = itemEight;
        this.itemEleven = itemEleven;
        this.itemFive = itemFive;
        this.itemFour = itemFour;
        this.itemNine = itemNine;
        this.itemOne = itemOne;
        this.itemSeven = itemSeven;
        this.itemSix = itemSix;
        this.itemTen = itemTen;
        this.itemThree = itemThree;
        this.itemTwelve = itemTwelve;
        this.itemTwo = itemTwo;
        this.itemElevenSwitch = itemElevenSwitch;
        this.itemTwoText = itemTwoText;
        this.itemFiveNote = itemFiveNote;
        this.itemFourValue = itemFourValue;
        this.itemFourNote = itemFourNote;
        this.itemThreeNote = itemThreeNote;
        this.labelText = labelText;
        this.itemEightText = itemEightText;
        this.itemElevenText = itemElevenText;
        this.itemFiveText = itemFiveText;
        this.itemFiveValue = itemFiveValue;
        this.itemThreeText = itemThreeText;
        this.itemFourText = itemFourText;
        this.itemNineText = itemNineText;
        this.itemOneText = itemOneText;
        this.itemSevenText = itemSevenText;
        this.itemSixText = itemSixText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.divider = divider;
        this.itemOneLine = itemOneLine;
        this.itemOneLine2 = itemOneLine2;
        this.itemNineLine = itemNineLine;
        this.toolbarShadow = toolbarShadow;
        this.itemFourLine = itemFourLine;
        this.layoutToolbar = layoutToolbar;
        // From here on the constructor makes only aliases: each alias field is the very same
        // object as the field it copies, so a change made through either name shows through the
        // other.
        this.itemTerms = itemTwo;
        this.itemPolicy = itemThree;
        this.itemFeedback = itemSeven;
        this.itemShare = itemEight;
        // itemRate and itemRateApp are both itemNine, so a click listener set through one name
        // replaces a listener set through the other.
        this.itemRate = itemNine;
        this.itemRateApp = itemNine;
        this.itemLanguage = itemTen;
        // findViewById searches the whole inflated tree from root and returns null when the id is
        // absent, so any field filled this way may be null.
        this.itemVibrator = root.findViewById(R.id.settingVibrator);
        this.itemTheme = root.findViewById(R.id.settingTheme);
        this.itemContact = root.findViewById(R.id.settingContact);
        this.itemMoreApps = root.findViewById(R.id.settingMoreApps);
        this.itemBack = root.findViewById(R.id.settingBack);
        this.vibratorSwitch = root.findViewById(R.id.settingVibratorSwitch);
        this.includedToolbar = itemTwelve;
        // The language value has no constructor argument of its own, so it is looked up by the id
        // itemTenValue even though itemTen itself is passed in.
        this.languageValue = root.findViewById(R.id.itemTenValue);
        this.labelRate = itemNineText;
        this.labelVibrator = root.findViewById(R.id.settingVibratorText);
        this.labelShare = itemEightText;
        this.labelContact = root.findViewById(R.id.settingContactText);
        this.labelMoreApps = root.findViewById(R.id.settingMoreAppsText);
        this.labelTerms = itemTwoText;
        // labelPrivacy and labelPolicy are the same view, itemThreeText, so text set through one
        // overwrites text set through the other.
        this.labelPrivacy = itemThreeText;
        this.labelPolicy = itemThreeText;
        this.labelAbout = root.findViewById(R.id.settingAboutLabel);
        // versionValue (textView3) and labelVersion (itemSixText) are two different views.
        this.versionValue = textView3;
        // labelFeedback and labelFeedbackBody are both itemSevenText, so only the last text set
        // through either name shows.
        this.labelFeedback = itemSevenText;
        this.labelFeedbackBody = itemSevenText;
        this.labelPurchase = labelText;
        this.labelTheme = root.findViewById(R.id.settingThemeText);
        this.labelThemeMode = root.findViewById(R.id.settingThemeMode);
        this.labelNotification = root.findViewById(R.id.settingNotificationLabel);
        this.labelVersion = itemSixText;
    }

    /**
     * The result is a boxed Boolean, so it is null before any setIsPurchased call and callers must
     * not unbox it until then.
     */
    public Boolean getIsPurchased() {
        return mIsPurchased;
    }

    /**
     * Abstract here; SettingsFragmentBinding, the class that bind creates, supplies the body.
     */
    public abstract void setIsPurchased(Boolean isPurchased);

    /**
     * No parent is given, so the returned root carries no layout params from a parent until the
     * caller adds it to one.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached because inflate with attachToRoot true returns the
        // parent rather than the layout's own root, and bind needs that root.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        // attachToParent needs a non-null parent, because parent.addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Takes any view as it stands and wraps it; the view is expected to be the root of an
     * activity_setting layout, since the subclass draws the constructor's views from it.
     */
    public static ActivitySettingBinding bind(View view) {
        return new SettingsFragmentBinding(view);
    }
}
