/*
 * Abstract data-binding base for the R.layout.fragment_control_samsung layout: twelve
 * CircleButtons, an included FourButtonBinding and one plain View. bind() resolves every view with
 * mapBindings and passes them to SamSungRemoteBinding. That subclass reads the public enabled and
 * viewModel fields in executeBindings() and observes the view model's isLoading field. inflate()
 * only inflates, optionally attaches, and delegates to bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the Samsung remote. The subclass reads enabled and viewModel in executeBindings().
 */
public abstract class AbstractSamSungBinding extends ViewDataBinding {
    public final CircleButton circleButton0;
    public final CircleButton circleButton1;
    public final CircleButton circleButton10;
    public final CircleButton circleButton11;
    public final CircleButton circleButton2;
    public final CircleButton circleButton3;
    public final CircleButton circleButton4;
    public final CircleButton circleButton5;
    public final CircleButton circleButton6;
    public final CircleButton circleButton7;
    public final CircleButton circleButton8;
    public final CircleButton circleButton9;
    public Boolean enabled;
    public final FourButtonBinding includedLayout;
    public final View rootView;
    public SamSungViewModel viewModel;

    public static final int sBindingIndex = 0;

    public AbstractSamSungBinding(DataBindingComponent dataBindingComponent, View view, CircleButton circleButton, CircleButton circleButton2, CircleButton circleButton3, CircleButton circleButton4, CircleButton circleButton5, CircleButton circleButton6, CircleButton circleButton7, CircleButton circleButton8, CircleButton circleButton9, CircleButton circleButton10, CircleButton circleButton11, CircleButton circleButton12, FourButtonBinding fourButtonBinding, View view2) {
        // Two observed-field slots: SamSungRemoteBinding uses local id 0 for the included layout
        // and id 1 for the isLoading ObservableField.
        super(dataBindingComponent, view, 2);
        this.circleButton0 = circleButton;
        this.circleButton1 = circleButton2;
        this.circleButton2 = circleButton3;
        this.circleButton3 = circleButton4;
        this.circleButton4 = circleButton5;
        this.circleButton5 = circleButton6;
        this.circleButton6 = circleButton7;
        this.circleButton7 = circleButton8;
        this.circleButton8 = circleButton9;
        this.circleButton9 = circleButton10;
        this.circleButton10 = circleButton11;
        this.circleButton11 = circleButton12;
        this.includedLayout = fourButtonBinding;
        this.rootView = view2;
    }

    public static AbstractSamSungBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractSamSungBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() maps from the layout root. attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_control_samsung, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractSamSungBinding bind(View view) {
        // Resolves 15 slots. Slot 0 is the root, slot 7 is filled by the include declared in
        // sIncludes, and slots 8 to 14 come from the view ids in sViewsWithIds. The remaining
        // slots 1 to 6 are not in either table, so mapBindings fills them from the layout's
        // binding tags.
        Object[] bindings = mapBindings(null, view, 15, SamSungRemoteBinding.sIncludes, SamSungRemoteBinding.sViewsWithIds);
        // Constructor order differs from slot order. For example, circleButton0 takes slot 14,
        // circleButton1 slot 13, circleButton4 slot 3 and circleButton6 slot 1. includedLayout is
        // slot 7 and rootView is slot 6.
        SamSungRemoteBinding binding = new SamSungRemoteBinding(null, view, (CircleButton) bindings[14], (CircleButton) bindings[13], (CircleButton) bindings[11], (CircleButton) bindings[12], (CircleButton) bindings[3], (CircleButton) bindings[5], (CircleButton) bindings[1], (CircleButton) bindings[9], (CircleButton) bindings[10], (CircleButton) bindings[2], (CircleButton) bindings[4], (CircleButton) bindings[8], (FourButtonBinding) bindings[7], (View) bindings[6]);
        // Marks the included binding as contained by this one, so its rebind requests are
        // forwarded to this binding.
        binding.setContainedBinding((ViewDataBinding) bindings[7]);
        binding.setRootTag(view);
        // invalidateAll() sets the full-rebind bit 16 and also invalidates includedLayout, so the
        // first executeBindings() runs every block.
        binding.invalidateAll();
        return binding;
    }
}
