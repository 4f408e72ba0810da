/*
 * Declares a title and six image views of the bottom_sheet_instruction_fire layout, and builds the
 * binding. bind() maps 19 slots with ImageGridBinding's id table and passes slot 18 as the title
 * and slots 1 to 6 as the images. It then sets the root tag and calls invalidateAll(), so the
 * first pass loads the six images. inflate() inflates the layout unattached and attaches it when
 * asked.
 */
package app.databinding;

import com.zalvevel.remotecontrol.tv.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SixImageBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final TextView titleView;

    public SixImageBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        // Reserves 0 local observable fields.
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
    }

    public static SixImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SixImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at this point and is handled below, so parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.bottom_sheet_instruction_fire, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SixImageBinding bind(View view) {
        // Nineteen slots, because slot 18, the title, is the highest index in the table. Slots 7
        // to 17 are mapped but not passed on.
        Object[] bindings = mapBindings(null, view, 19, null, ImageGridBinding.viewIdIndex);
        ImageGridBinding binding = new ImageGridBinding(null, view, (TextView) bindings[18],
                (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
