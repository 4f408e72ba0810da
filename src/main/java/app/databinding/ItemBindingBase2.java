/*
 * Abstract base that holds three final view references handed in by a subclass constructor; it
 * passes 0 as the observable field count, so no fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase2 extends ViewDataBinding {
    public static final int sLayoutIndex = 0;

    public final ImageView iconImage;
    public final TextView labelText;
    public final ImageView statusImage;
    public ItemBindingBase2(DataBindingComponent dataBindingComponent, View view,
            ImageView imageView, ImageView imageView2, TextView textView) {
        super(dataBindingComponent, view, 0);

        // Parameter order differs from field order: the second ImageView parameter becomes
        // statusImage.
        this.iconImage = imageView;
        this.labelText = textView;
        this.statusImage = imageView2;
    }
}
