package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public static final int sBindingIndex = 0;

    public AbstractImageTextBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
        // The first TextView parameter becomes titleText and the second becomes subtitleText,
        // unlike the field declaration order.
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
