/*
 * Abstract binding for twelve views: two plain ImageViews, three ShapeableImageViews and seven
 * TextViews. Its factories inflate bottom_sheet_useful and build a SettingsPanelBinding from 19
 * mapped slots using that class's id table. It registers no observables and declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MediaCastItemBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final ShapeableImageView posterImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    static {
        NONE = 0;
    }

    /**
     * Parameter order must match the casts in bind, where several TextView and ShapeableImageView
     * arguments sit next to each other and a swap would still compile.
     */
    public MediaCastItemBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconImage, ShapeableImageView thumbnailImage, ShapeableImageView posterImage,
            ShapeableImageView avatarImage, ImageView badgeImage, TextView titleText,
            TextView subtitleText, TextView durationText, TextView sizeText, TextView dateText,
            TextView countText, TextView statusText) {
        // Zero local field ids.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.posterImage = posterImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public static MediaCastItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MediaCastItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true, which needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.bottom_sheet_useful, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MediaCastItemBinding bind(View view) {
        // 19 slots: slot 0 is the root and slots 1 to 18 come from SettingsPanelBinding's table.
        Object[] bindings = mapBindings(null, view, 19, null, SettingsPanelBinding.sViewsWithIds);
        // Only twelve slots are passed on: 1 icon, 6 thumbnail, 10 poster, 15 avatar, 3 badge, 8
        // title, 13 subtitle, 17 duration, 5 size, 9 date, 14 count and 18 status; slots 2, 4, 7,
        // 11, 12 and 16 are located but not kept.
        SettingsPanelBinding binding = new SettingsPanelBinding(null, view, (ImageView) bindings[1], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[10], (ShapeableImageView) bindings[15], (ImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[18]);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
