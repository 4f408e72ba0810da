package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import P0.f_2;
import P0.r_2;

public abstract class SixImageBinding extends r_2 {
    public static final int defaultId = 0;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final TextView titleView;

    /**
     * The title comes first, then the six images in imageView1 to imageView6 order.
     * ImageGridBinding relies on that numbering when it sets each one.
     */
    public SixImageBinding(f_2 dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        super(view, 0, dataBindingComponent);
        this.titleView = textView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
    }
}
