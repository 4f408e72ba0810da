/*
 * Abstract base for MainScreenBinding2 that holds the included toolbar binding, header, and seven
 * plain views. The base only stores the references it is given, and the subclass adds all
 * rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public ToolbarScreenBinding(DataBindingComponent _bindingComponent, View _root
        , ItemBindingBase header
        , View leftButton
        , View rightButton
        , View centerButton
        , View bottomView
        , View footerView
        , TextView txtWifi
        , View btnClose
    ) {
        // One observed local field, the header, which MainScreenBinding2.onFieldChange handles as
        // id 0.
        super(_bindingComponent, _root, 1);
        // header is a child binding, not a View. The subclass forwards invalidation, pending state
        // and lifecycle owner to it.
        this.header = header;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
        this.bottomView = bottomView;
        this.footerView = footerView;
        this.txtWifi = txtWifi;
        this.btnClose = btnClose;
    }

    // views
    public final ItemBindingBase header;
    public final View leftButton;
    public final View rightButton;
    public final View centerButton;
    public final View bottomView;
    public final View footerView;
    public final TextView txtWifi;
    public final View btnClose;
}
