/*
 * Abstract binding for the fragment_store_type screen: a search field, an included layout, a
 * progress bar and a list, plus a loading flag set through setLoading(). Its static inflate and
 * bind methods build the concrete SearchConnectBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressListBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;

    public final ImageTextBinding3 includedLayout;

    /**
     * Boxed, so it stays null until setLoading() gives a value.
     */
    public Boolean loading;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextInputEditText edSearch;

    public ProgressListBinding(DataBindingComponent component, View view, TextInputEditText edSearch, ImageTextBinding3 includedLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        // One observable field slot.
        super(component, view, 1);
        this.edSearch = edSearch;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(Boolean loading);

    public static ProgressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent only on request, which then needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_store_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ProgressListBinding bind(View view) {
        return new SearchConnectBinding(view);
    }
}
