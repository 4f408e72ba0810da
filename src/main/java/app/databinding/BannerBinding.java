/*
 * Abstract base for a banner binding that holds two icons, a label, a panel and a footer view,
 * plus the visibility flag and the image and text resource ids that a subclass binds. The setters,
 * showPanel and the mapping of views are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
    public final View footer;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView label;
    public final View panel;
    public Boolean visible;
    public int imageResId;
    public int textResId;

    public BannerBinding(DataBindingComponent component, View view, ImageView imageView, ImageView imageView2, TextView textView, View panel, View footer) {
        super(component, view, 0);
        this.primaryIcon = imageView;
        this.secondaryIcon = imageView2;
        this.label = textView;
        this.panel = panel;
        this.footer = footer;
    }

    public abstract void setTextResId(int i);

    public abstract void setImageResId(int i);

    public abstract void showPanel();
}
