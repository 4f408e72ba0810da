package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract holder for a searchable list with a progress bar; subclasses implement setLoading, and
 * the view references are fixed once constructed.
 */
public abstract class ProgressListBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;

    public final ImageTextBinding3 includedLayout;

    public Boolean loading;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextInputEditText searchInput;

    public ProgressListBinding(DataBindingComponent component, View view, TextInputEditText searchInput, ImageTextBinding3 includedLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(component, view, 1);
        this.searchInput = searchInput;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setLoading(Boolean loading);
}
