package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractImageTextBinding extends P0.r_2 {
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public static final int sBindingIndex = 0;

    public AbstractImageTextBinding(P0.f_2 dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(view, 0, dataBindingComponent);
        this.imageView = imageView;
        // The first TextView parameter becomes titleText and the second becomes subtitleText,
        // unlike the field declaration order.
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
