/*
 * Declares the view fields and two Boolean visibility flags for a layout with a title, back icon,
 * divider, ad template and spacer views. It builds the concrete AdVisibilityBinding from the
 * fragment_wifi_or_ir layout. Callers go through inflate() or bind(), and the subclass setters
 * store each flag and schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractAdVisibilityBinding extends ViewDataBinding {
    /**
     * A blank static final must be assigned exactly once, and the static block below assigns it 0.
     */
    public static final int ZERO;
    public  final TextView titleview;
    public  final ImageView ivBack;
    public  final View dividerview;
    public  final TemplateView templateView;
    public  final View spaceView;
    public  final View spaceview3;

    /**
     * Set these through the setters rather than directly, because only the setters also mark the
     * binding dirty.
     */
    public Boolean primaryVisible;
    public Boolean secondaryVisible;

    public AbstractAdVisibilityBinding(DataBindingComponent bindingComponent, View root, TextView titleview, ImageView ivBack, View dividerview, TemplateView templateView, View spaceView, View spaceview3) {
        super(bindingComponent, root, 0);
        this.titleview = titleview;
        this.ivBack = ivBack;
        this.dividerview = dividerview;
        this.templateView = templateView;
        this.spaceView = spaceView;
        this.spaceview3 = spaceview3;
    }

    public abstract void setPrimaryVisible(Boolean primaryVisible);
    public abstract void setSecondaryVisible(Boolean secondaryVisible);
    static {
            ZERO =0;
    }

    public static AbstractAdVisibilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and then added by hand, so attachToParent true needs a
     * non-null parent; with a null parent and false, the view comes back detached.
     */
    public static AbstractAdVisibilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_wifi_or_ir, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractAdVisibilityBinding bind(View view) {
        return new AdVisibilityBinding(view);
    }
}
