/*
 * Abstract binding for a bar made of a root ConstraintLayout, an EditText and two ImageViews; its
 * factories inflate fragment_keyboard_android and build a SearchBarBinding2 from six mapped slots
 * using that class's id table.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
        // One local field id is reserved, for a subclass to register an observable.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.searchEdit = searchEdit;
        this.ivClose = ivClose;
        this.searchIcon = searchIcon;
    }

    public static InputBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only on request; attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.fragment_keyboard_android, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InputBarBinding bind(View view) {
        // Six slots and no includes; the constructor below takes slots 0, 5, 1 and 4.
        Object[] bindings = mapBindings(null, view, 6, null, SearchBarBinding2.sViewsWithIds);
        // Slot 0 is the root layout itself, slot 5 the edit field, slot 1 the close icon and slot
        // 4 the search icon; slots 2 and 3 are found but not passed on.
        SearchBarBinding2 binding = new SearchBarBinding2(null, view, (ConstraintLayout) bindings[0], (EditText) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4]);
        binding.setRootTag(view);
        // Marks the new binding dirty so its first pass runs.
        binding.invalidateAll();
        return binding;
    }
}
