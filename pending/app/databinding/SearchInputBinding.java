package app.databinding;

import android.view.View;
import android.widget.EditText;

import P0.f_2;
import P0.r_2;

public abstract class SearchInputBinding extends r_2 {
    public final View clearView;
    public final EditText editText;
    public final View focusView;

    /**
     * After the edit text, the focus view comes before the clear view.
     */
    public SearchInputBinding(f_2 dataBindingComponent, View view,
                              EditText editText2, View view2, View view3) {
        super(view, 0, dataBindingComponent);
        this.editText = editText2;
        this.focusView = view2;
        this.clearView = view3;
    }
}
