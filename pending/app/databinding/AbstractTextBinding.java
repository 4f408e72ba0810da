package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds three text views. TextLabelBinding.f() reads selectedIndex, and assigning that field marks
 * nothing dirty on its own.
 */
public abstract class AbstractTextBinding extends P0.r_2 {
    public static final int ZERO;
    public  final TextView labelview;
    public  final TextView detailview;
    public  final TextView valueview;

    public Integer selectedIndex;

    public AbstractTextBinding(P0.f_2 bindingComponent, View root,  TextView labelview,  TextView detailview,  TextView valueview) {
        super(root, 0, bindingComponent);
        this.labelview = labelview;
        this.detailview = detailview;
        this.valueview = valueview;
    }

    static {
            ZERO =0;
    }
}
