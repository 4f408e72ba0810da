/*
 * Base binding that holds an EditText and two other views passed in by position. It has no
 * inflate, bind or observed fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
    public final View clearView;
    public final EditText editText;
    public final View focusView;

    public SearchInputBinding(DataBindingComponent dataBindingComponent, View view,
                              EditText editText2, View view2, View view3) {
        // Reserves 0 local observable fields. The arguments fill editText, focusView and clearView
        // in that order.
        super(dataBindingComponent, view, 0);
        this.editText = editText2;
        this.focusView = view2;
        this.clearView = view3;
    }
}
