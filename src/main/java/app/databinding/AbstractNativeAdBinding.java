package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Views are passed by position, so subclasses must keep this argument order. NativeAdBinding2.f()
 * reads showAds, and assigning that field marks nothing dirty on its own.
 */
public abstract class AbstractNativeAdBinding extends ViewDataBinding {
    public static final int ZERO;
    public  final TextView titleview;
    public  final ImageView iconview;
    public  final ImageView thumbview;
    public  final RecyclerView itemList;
    public  final RecyclerView secondaryList;
    public  final View layoutView;
    public  final TemplateView adTemplateView;
    public  final TextView footerView;

    public Boolean showAds;

    public AbstractNativeAdBinding(DataBindingComponent bindingComponent, View root, TextView titleview, ImageView iconview, ImageView thumbview, RecyclerView itemList, RecyclerView secondaryList, View layoutView, TemplateView adTemplateView, TextView footerView) {
        super(bindingComponent, root, 0);
        this.titleview = titleview;
        this.iconview = iconview;
        this.thumbview = thumbview;
        this.itemList = itemList;
        this.secondaryList = secondaryList;
        this.layoutView = layoutView;
        this.adTemplateView = adTemplateView;
        this.footerView = footerView;
    }

    static {
            ZERO =0;
    }
}
