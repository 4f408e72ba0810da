/*
 * Declares the title, back icon, thumbnail, two RecyclerViews, a container view, an ad template
 * and a footer, and builds NativeAdBinding2 from the fragment_device_ir layout. bind() resolves
 * the views into a slot array and passes them to the subclass by index. It then tags the root and
 * schedules a full rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {
    public static final int ZERO;
    public  final TextView titleView;
    public  final ImageView ivBack;
    public  final ImageView thumbview;
    public  final RecyclerView itemList;
    public  final RecyclerView brandList;
    public  final View layoutView;
    public  final TemplateView templateView;
    public  final TextView footerView;

    /**
     * Assigning showAds marks nothing dirty. It is applied when a pass has bit 0x1 or 0x2 set, and
     * invalidateAll() sets 0x2.
     */
    public Boolean showAds;

    public AbstractNativeAdBinding(DataBindingComponent bindingComponent, View root, TextView titleView, ImageView ivBack, ImageView thumbview, RecyclerView itemList, RecyclerView brandList, View layoutView, TemplateView templateView, TextView footerView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.ivBack = ivBack;
        this.thumbview = thumbview;
        this.itemList = itemList;
        this.brandList = brandList;
        this.layoutView = layoutView;
        this.templateView = templateView;
        this.footerView = footerView;
    }

    static {
            ZERO =0;
    }

    public static AbstractNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached and added manually, so attachToParent true needs a
     * non-null parent.
     */
    public static AbstractNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_device_ir, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractNativeAdBinding bind(View view) {
        // mapBindings fills ten slots using the id table from NativeAdBinding2. The casts pick
        // views by slot: slot 2 becomes titleView and slot 9 the TemplateView, for example. A slot
        // holding the wrong view type fails with ClassCastException.
        Object[] bindings = mapBindings(null, view, 10, null, NativeAdBinding2.VIEWS_WITH_IDS);
        NativeAdBinding2 binding = new NativeAdBinding2(null, view, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[7], (RecyclerView) bindings[5], (RecyclerView) bindings[4], (View) bindings[6], (TemplateView) bindings[9], (TextView) bindings[3]);
        binding.setRootTag(view);
        // This sets bit 0x2 and requests a rebind, so the first executeBindings() applies both the
        // visibility and the back icon image.
        binding.invalidateAll();
        return binding;
    }
}
