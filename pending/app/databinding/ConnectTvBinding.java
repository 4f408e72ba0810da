package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the connect-TV screen: search input, two included layouts and a list; subclasses
 * supply setViewModel.
 */
public abstract class ConnectTvBinding extends ViewDataBinding {

    public final TextInputEditText editText;

    public final ImageTextBinding3 includedLayout;

    public final ImageTextBaseBinding includedItem;

    public final RecyclerView recyclerView;

    public BaseConnectTVViewModel viewModel;

    public final TextInputLayout inputLayout;

    public ConnectTvBinding(DataBindingComponent bindingComponent, View view, TextInputEditText editText, ImageTextBinding3 includedLayout, ImageTextBaseBinding itemBinding, RecyclerView recyclerView, TextInputLayout inputLayout) {
        super(bindingComponent, view, 4);
        this.editText = editText;
        this.includedLayout = includedLayout;
        this.includedItem = itemBinding;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
    }

    public static ConnectTvBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapper = P0.g_2.a;
        // The cast throws ClassCastException if the inflated binding is not a ConnectTvBinding.
        return (ConnectTvBinding) inflateInternal(inflater, 2131558557, container, attachToParent, null);
    }

    public abstract void setViewModel(BaseConnectTVViewModel viewModel);
}
