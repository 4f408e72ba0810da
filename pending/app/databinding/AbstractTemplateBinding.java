package app.databinding;

import android.view.View;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

/**
 * Base holding only the template view; its subclass observes no fields.
 */
public abstract class AbstractTemplateBinding extends P0.r_2 {
    public static final int sBindingIndex = 0;
    public final TemplateView template;

    public AbstractTemplateBinding(P0.f_2 dataBindingComponent, View view, TemplateView templateView) {
        super(view, 0, dataBindingComponent);
        this.template = templateView;
    }
}
