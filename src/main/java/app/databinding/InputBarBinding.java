package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a search bar: root layout, edit field, clear button and search icon.
 */
public abstract class InputBarBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView searchIcon;

    static {
        NONE = 0;
    }

    public InputBarBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, EditText searchEdit, ImageView ivClose,
            ImageView searchIcon) {
        // One observable local field is reserved for a subclass to register.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.ivClose = ivClose;
        this.searchIcon = searchIcon;
    }
}
