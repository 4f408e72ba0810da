/*
 * Holds the root ConstraintLayout, title, icon, divider and RadioGroup of the bottom_sheet_input
 * layout, and creates RadioGroupLayoutBinding from it. Every view except the divider is exposed
 * under two field names that refer to the same object, so code can use either name. bind() maps
 * ten slots and hands them to the subclass constructor in a fixed argument order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractRadioBinding extends ViewDataBinding {
    public  final ConstraintLayout root;
    public  final TextView titleview;
    public  final ImageView iconview;
    public  final View dividerview;
    public  final RadioGroup groupview;
    // The same views under the names the input sheet (BottomSheetInput) uses.
    public  final ConstraintLayout rootLayout;
    public  final TextView titleView;
    public  final ImageView iconView;
    public  final RadioGroup optionGroup;


    /**
     * root_ fills both root and rootLayout. The parameter named root goes only to the base class.
     */
    public AbstractRadioBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout root_, TextView titleview, ImageView iconview, View dividerview, RadioGroup groupview) {
        super(bindingComponent, root, 0);
        this.root = root_;
        this.titleview = titleview;
        this.iconview = iconview;
        this.dividerview = dividerview;
        this.groupview = groupview;
        this.rootLayout = root_;
        this.titleView = titleview;
        this.iconView = iconview;
        this.optionGroup = groupview;
    }

    public static AbstractRadioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static AbstractRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    public static AbstractRadioBinding bind(View view) {
        // Ten slots hold the views: slot 0 is the root layout, 2 the icon, 3 the divider, 4 the
        // title and 5 the RadioGroup. The constructor takes them in the order 0, 4, 2, 3, 5.
        Object[] bindings = mapBindings(null, view, 10, null, RadioGroupLayoutBinding.viewIdIndex);
        RadioGroupLayoutBinding binding = new RadioGroupLayoutBinding(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[2], (View) bindings[3], (RadioGroup) bindings[5]);
        binding.setRootTag(view);
        // setRootTag runs first to record this binding on the root view, and invalidateAll() then
        // schedules the first rebind.
        binding.invalidateAll();
        return binding;
    }
}
