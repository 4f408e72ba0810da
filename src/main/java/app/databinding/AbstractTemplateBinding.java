/*
 * Abstract data-binding base for the R.layout.item_native_ads_small layout, whose only exposed
 * view is a TemplateView from the ads library. inflate() inflates the layout, optionally attaches
 * it, and passes the root to bind(). bind() builds the concrete TemplateBinding, which finds the
 * TemplateView by its view id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractTemplateBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;
    public final TemplateView template;

    public AbstractTemplateBinding(DataBindingComponent dataBindingComponent, View view, TemplateView templateView) {
        // A count of 0 means no observable fields.
        super(dataBindingComponent, view, 0);
        this.template = templateView;
    }

    public static AbstractTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() maps from the layout root. attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_native_ads_small, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractTemplateBinding bind(View view) {
        return new TemplateBinding(view);
    }
}
