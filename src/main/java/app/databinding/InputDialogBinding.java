/*
 * Abstract binding for the dialog_connect_input_code layout. It holds a title, a subtitle, a code
 * input field, an action text and three Boolean variables. Subclasses implement the setters that
 * push those variables into views. inflate always inflates detached, and bind always returns a
 * ConnectionStatusBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public InputDialogBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleText
        , TextView subtitleText
        , EditText edInputCode
        , TextView actionText
    ) {
        // Zero observed local fields: the three variables are plain Booleans, not observables, so
        // changes reach views only through calls on the binding.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.edInputCode = edInputCode;
        this.actionText = actionText;
    }

    // variables
    protected Boolean mHasError;
    /**
     * Protected so subclasses can store them directly. Each one is null until assigned.
     */
    protected Boolean mFocused;
    protected Boolean mHasText;

    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText edInputCode;
    public final TextView actionText;


    /**
     * Returns the stored value, which is null if nothing has been assigned.
     */
    public Boolean getHasError() {
        return mHasError;
    }

    public Boolean isFocused() {
        return mFocused;
    }

    /**
     * Change hasError and isFocused through these setters. Writing the fields directly does not
     * update any view.
     */
    public abstract void setHasError(Boolean hasError);
    public abstract void setFocused(Boolean isFocused);
    /** Whether a code has been typed: the confirm action shows only then. */
    public abstract void setHasText(Boolean hasText);

    public static InputDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added manually, so parent may be null only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.dialog_connect_input_code, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InputDialogBinding bind(View view) {
        // The declared type is this abstract class, but the instance is always a
        // ConnectionStatusBinding.
        return new ConnectionStatusBinding(view);
    }
}
