/*
 * Abstract data-binding base for a toggle-style FAQ sheet: most views come in through the
 * constructor, and fourteen more (two item rows with their checks and five layouts with their
 * ticks) are looked up by id on the root during construction. The static inflate hands the work to
 * ToggleListBinding and returns the result as this base. The five expanded flags are public fields
 * that nothing here sets, so they start null.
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
 * Base of the LG FAQ sheet's binding (bottom_sheet_faq_lg, impl ToggleListBinding): five expandable
 * sections (full screen, half screen, medium, normal, zoom), each with a header, an arrow and its
 * rows, and their expanded flags, which the impl reads. The rows BottomSheetFaqLg toggles (two LG
 * items with their checks, five layouts with their ticks) are found by id in the same layout.
 */
public abstract class BaseToggleBinding extends ViewDataBinding {
    /**
     * Several fields with a txt prefix, such as txtWifiName and txtMapDisableDescription, are
     * declared as ImageView, so go by the declared type, not the name.
     */
    public final ImageView toggleForegroundImg;
    public final ImageView toggleMapDisable;
    public final ImageView toggleSwipe;
    public final ImageView toggleAnimation;
    public final ImageView toggleShow;
    public final ImageView toggleVolumeBoost;
    public final ImageView toggleWifi;
    public final ImageView deinterlacing;
    public final ImageView highGreyLabel;
    public final ImageView txtWifiName;
    public final ImageView txtMapDisableDescription;
    public final ImageView txtToggleAnimationDescription;
    public final ImageView txtToggleShowDescription;
    public final ImageView txtVolumeBoostDescription;
    /**
     * From here the fields are TextViews, in the same order as the constructor's TextView
     * parameters.
     */
    public final TextView txtToggleAnimationTitle;
    public final TextView txtToggleMapDisableTitle;
    public final TextView txtToggleShowTitle;
    public final TextView txtToggleSwipe;
    public final TextView txtToggleSwipeDescription;
    public final TextView txtToggleSwipeTitle;
    public final TextView txtToggleVolumeBoostTitle;
    public final TextView txtToggleWifiDisabled;
    public final TextView txtToggleWifiTitle;
    public final TextView txtWifiManager;
    public final TextView tvDeinterlacingDescription;
    public final TextView tvHdrDescription;
    public final TextView tvHighGreyLevelDescription;
    public final TextView tvPushNotificationTitle;
    public final TextView tvQualityTitle;
    public final TextView tvScreenshot;
    public final TextView tvScreenshotDescription;
    public final TextView tvScreenshotTitle;
    public final TextView tvShowSpeed;
    public final TextView tvShowSpeedDescription;
    public final TextView tvShowSpeedTitle;
    public final TextView tvShowSpeedNote;
    public final TextView tvShowSpeedHint;
    /**
     * The five section titles are the last constructor parameters.
     */
    public final TextView tvFullScreen;
    public final TextView tvHalfScreen;
    public final TextView tvMedium;
    public final TextView tvNormal;
    public final TextView tvZoom;
    /**
     * These fields are not constructor parameters; the constructor fills them from the root by id.
     */
    public final View itemLg;
    public final ImageView checkItemLg;
    public final View itemLg2;
    public final ImageView checkItemLg2;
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
     * The flags are boxed and start null, and their order here differs from the order of the title
     * fields.
     */
    public Boolean isNormalExpanded;
    public Boolean isZoomExpanded;
    public Boolean isMediumExpanded;
    public Boolean isHalfScreenExpanded;
    public Boolean isFullScreenExpanded;

    /**
     * The argument order must match this list: 14 ImageViews, then 28 TextViews. A mix-up between
     * views of the same type still compiles.
     */
    public BaseToggleBinding(DataBindingComponent bindingComponent, View root,
            ImageView toggleForegroundImg,
            ImageView toggleMapDisable,
            ImageView toggleSwipe,
            ImageView toggleAnimation,
            ImageView toggleShow,
            ImageView toggleVolumeBoost,
            ImageView toggleWifi,
            ImageView deinterlacing,
            ImageView highGreyLabel,
            ImageView txtWifiName,
            ImageView txtMapDisableDescription,
            ImageView txtToggleAnimationDescription,
            ImageView txtToggleShowDescription,
            ImageView txtVolumeBoostDescription,
            TextView txtToggleAnimationTitle,
            TextView txtToggleMapDisableTitle,
            TextView txtToggleShowTitle,
            TextView txtToggleSwipe,
            TextView txtToggleSwipeDescription,
            TextView txtToggleSwipeTitle,
            TextView txtToggleVolumeBoostTitle,
            TextView txtToggleWifiDisabled,
            TextView txtToggleWifiTitle,
            TextView txtWifiManager,
            TextView tvDeinterlacingDescription,
            TextView tvHdrDescription,
            TextView tvHighGreyLevelDescription,
            TextView tvPushNotificationTitle,
            TextView tvQualityTitle,
            TextView tvScreenshot,
            TextView tvScreenshotDescription,
            TextView tvScreenshotTitle,
            TextView tvShowSpeed,
            TextView tvShowSpeedDescription,
            TextView tvShowSpeedTitle,
            TextView tvShowSpeedNote,
            TextView tvShowSpeedHint,
            TextView tvFullScreen,
            TextView tvHalfScreen,
            TextView tvMedium,
            TextView tvNormal,
            TextView tvZoom) {
        // A count of 0 means no observable fields are tracked, so setting a flag does not schedule
        // a rebind here.
        super(bindingComponent, root, 0);
        this.toggleForegroundImg = toggleForegroundImg;
        this.toggleMapDisable = toggleMapDisable;
        this.toggleSwipe = toggleSwipe;
        this.toggleAnimation = toggleAnimation;
        this.toggleShow = toggleShow;
        this.toggleVolumeBoost = toggleVolumeBoost;
        this.toggleWifi = toggleWifi;
        this.deinterlacing = deinterlacing;
        this.highGreyLabel = highGreyLabel;
        this.txtWifiName = txtWifiName;
        this.txtMapDisableDescription = txtMapDisableDescription;
        this.txtToggleAnimationDescription = txtToggleAnimationDescription;
        this.txtToggleShowDescription = txtToggleShowDescription;
        this.txtVolumeBoostDescription = txtVolumeBoostDescription;
        this.txtToggleAnimationTitle = txtToggleAnimationTitle;
        this.txtToggleMapDisableTitle = txtToggleMapDisableTitle;
        this.txtToggleShowTitle = txtToggleShowTitle;
        this.txtToggleSwipe = txtToggleSwipe;
        this.txtToggleSwipeDescription = txtToggleSwipeDescription;
        this.txtToggleSwipeTitle = txtToggleSwipeTitle;
        this.txtToggleVolumeBoostTitle = txtToggleVolumeBoostTitle;
        this.txtToggleWifiDisabled = txtToggleWifiDisabled;
        this.txtToggleWifiTitle = txtToggleWifiTitle;
        this.txtWifiManager = txtWifiManager;
        this.tvDeinterlacingDescription = tvDeinterlacingDescription;
        this.tvHdrDescription = tvHdrDescription;
        this.tvHighGreyLevelDescription = tvHighGreyLevelDescription;
        this.tvPushNotificationTitle = tvPushNotificationTitle;
        this.tvQualityTitle = tvQualityTitle;
        this.tvScreenshot = tvScreenshot;
        this.tvScreenshotDescription = tvScreenshotDescription;
        this.tvScreenshotTitle = tvScreenshotTitle;
        this.tvShowSpeed = tvShowSpeed;
        this.tvShowSpeedDescription = tvShowSpeedDescription;
        this.tvShowSpeedTitle = tvShowSpeedTitle;
        this.tvShowSpeedNote = tvShowSpeedNote;
        this.tvShowSpeedHint = tvShowSpeedHint;
        this.tvFullScreen = tvFullScreen;
        this.tvHalfScreen = tvHalfScreen;
        this.tvMedium = tvMedium;
        this.tvNormal = tvNormal;
        this.tvZoom = tvZoom;
        // The lookups run after super, on the root passed in. findViewById returns null when an id
        // is absent, and a view of another type at that id fails the assignment with a
        // ClassCastException during construction.
        this.itemLg = root.findViewById(R.id.item_lg);
        this.checkItemLg = root.findViewById(R.id.check_item_lg);
        this.itemLg2 = root.findViewById(R.id.item_lg2);
        this.checkItemLg2 = root.findViewById(R.id.check_item_lg2);
        // Each layoutN pairs with tickN by its number, so layout_3 goes with tick_3.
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
     * The static inflate on the base returns a ToggleListBinding and passes attachToParent through
     * unchanged.
     */
    public static BaseToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ToggleListBinding.inflate(inflater, parent, attachToParent);
    }
}
