package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_media, a picture tile with a label: the picture (slot 1) and the label (slot 2).
 * ThumbnailBinding binds them.
 */
public abstract class ItemThumbnailBinding extends ViewDataBinding {
    public final ShapeableImageView iconView;
    public final AppCompatTextView labelView;

    protected ItemThumbnailBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView iconView,
                                   AppCompatTextView labelView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
