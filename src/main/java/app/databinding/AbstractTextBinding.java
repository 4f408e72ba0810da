/*
 * Declares three text fields and the selectedIndex input for the dialog_permission_setting layout,
 * and builds TextLabelBinding from it. inflate() inflates detached, adds the view to the parent
 * when asked, and delegates to bind(). bind() constructs the subclass, which maps the views and
 * schedules the first rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds three text views. TextLabelBinding.executeBindings() reads selectedIndex, and assigning that field marks
 * nothing dirty on its own.
 */
public abstract class AbstractTextBinding extends ViewDataBinding {
    public static final int ZERO;
    public  final TextView labelview;
    public  final TextView detailview;
    public  final TextView valueview;

    /**
     * TextLabelBinding unboxes a null value to 0, so null shows the same text as index 0.
     */
    public Integer selectedIndex;

    public AbstractTextBinding(DataBindingComponent bindingComponent, View root,  TextView labelview,  TextView detailview,  TextView valueview) {
        super(bindingComponent, root, 0);
        this.labelview = labelview;
        this.detailview = detailview;
        this.valueview = valueview;
    }

    static {
            ZERO =0;
    }

    public static AbstractTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_permission_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractTextBinding bind(View view) {
        return new TextLabelBinding(view);
    }
}
