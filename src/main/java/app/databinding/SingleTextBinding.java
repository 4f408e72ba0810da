package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for layouts with one bound TextView. It passes 0 as the second super argument.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int SLOT_INDEX = 0;
    public final TextView titleText;

    public SingleTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.titleText = textView;
    }
}
