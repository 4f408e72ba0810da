/*
 * Abstract binding for the TV connection screen that holds the search field, two included layouts,
 * the list and the input layout. Its static inflate and bind methods build the concrete
 * ConnectTvBinding2 for the fragment_app layout, and callers hand in the view model through
 * setViewModel().
 */
package app.databinding;

import com.zalvevel.remotecontrol.tv.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ConnectTvBinding extends ViewDataBinding {

    public final TextInputEditText edSearch;

    public final ImageTextBinding3 includedLayout;

    public final ImageTextBaseBinding includedItem;

    public final RecyclerView recyclerView;

    public BaseConnectTVViewModel viewModel;

    public final TextInputLayout inputLayout;

    public ConnectTvBinding(DataBindingComponent bindingComponent, View view, TextInputEditText edSearch, ImageTextBinding3 includedLayout, ImageTextBaseBinding itemBinding, RecyclerView recyclerView, TextInputLayout inputLayout) {
        // The 4 tells the base class how many observable fields this binding may register.
        super(bindingComponent, view, 4);
        this.edSearch = edSearch;
        this.includedLayout = includedLayout;
        this.includedItem = itemBinding;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(BaseConnectTVViewModel viewModel);

    public static ConnectTvBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static ConnectTvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only lends layout params; the view is
        // added by hand below, which needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_app, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConnectTvBinding bind(View view) {
        // Each call builds a new binding object around the given view.
        return new ConnectTvBinding2(view);
    }
}
