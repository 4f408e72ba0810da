package app.databinding;

import android.view.View;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding only the template view; its subclass observes no fields.
 */
public abstract class AbstractTemplateBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;
    public final TemplateView template;

    public AbstractTemplateBinding(DataBindingComponent dataBindingComponent, View view, TemplateView templateView) {
        super(dataBindingComponent, view, 0);
        this.template = templateView;
    }
}
