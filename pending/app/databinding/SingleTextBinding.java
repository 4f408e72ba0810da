package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for layouts with one bound TextView. It passes 0 as the second super argument.
 */
public abstract class SingleTextBinding extends P0.r_2 {
    public static final int SLOT_INDEX = 0;
    public final TextView titleText;

    public SingleTextBinding(P0.f_2 dataBindingComponent, View view, TextView textView) {
        super(view, 0, dataBindingComponent);
        this.titleText = textView;
    }
}
