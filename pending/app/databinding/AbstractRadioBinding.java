package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root field holds the layout passed as root_, which is stored separately from the root View
 * handed to the superclass.
 */
public abstract class AbstractRadioBinding extends P0.r_2 {
    public  final ConstraintLayout root;
    public  final TextView titleview;
    public  final ImageView iconview;
    public  final View dividerview;
    public  final RadioGroup groupview;


    public AbstractRadioBinding(P0.f_2 bindingComponent, View root, ConstraintLayout root_, TextView titleview, ImageView iconview, View dividerview, RadioGroup groupview) {
        super(root, 0, bindingComponent);
        this.root = root_;
        this.titleview = titleview;
        this.iconview = iconview;
        this.dividerview = dividerview;
        this.groupview = groupview;
    }


}
