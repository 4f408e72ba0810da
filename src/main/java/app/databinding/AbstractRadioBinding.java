package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * The root field holds the layout passed as root_, which is stored separately from the root View
 * handed to the superclass.
 */
public abstract class AbstractRadioBinding extends ViewDataBinding {
    public  final ConstraintLayout root;
    public  final TextView titleview;
    public  final ImageView iconview;
    public  final View dividerview;
    public  final RadioGroup groupview;


    public AbstractRadioBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root_, TextView titleview, ImageView iconview, View dividerview, RadioGroup groupview) {
        super(bindingComponent, root, 0);
        this.root = root_;
        this.titleview = titleview;
        this.iconview = iconview;
        this.dividerview = dividerview;
        this.groupview = groupview;
    }


}
