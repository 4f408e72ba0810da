package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for screens with an included toolbar and five plain views.
 */
public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public ToolbarScreenBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarLayoutBinding toolbarLayout
        , View leftButton
        , View rightButton
        , View centerButton
        , View bottomView
        , View footerView
    ) {
        // One observed local field, slot 0, which subclasses use for the included toolbar binding.
        super(_bindingComponent, _root, 1);
        this.toolbarLayout = toolbarLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
        this.bottomView = bottomView;
        this.footerView = footerView;
    }

    // views
    public final ToolbarLayoutBinding toolbarLayout;
    public final View leftButton;
    public final View rightButton;
    public final View centerButton;
    public final View bottomView;
    public final View footerView;
}
