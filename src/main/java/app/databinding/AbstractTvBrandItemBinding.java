package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalvevel.remotecontrol.tv.model.device.TVBrand;

import ui.adapter.BrandViewHolder;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for one row of the TV brand list: the icon, the container and the name. It passes
 * DEFAULT_FLAG (0) to the super constructor.
 */
public abstract class AbstractTvBrandItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    // Binding UI components
    public final ImageView brandIcon;
    public final RelativeLayout brandContainer;
    public final TextView brandName;

    // Data objects bound to the UI
    @Nullable
    protected TVBrand mTvBrand;

    /**
     * mTvBrand and mBrandIconHolder are not final and start null. They are set after construction,
     * so code reading them must allow for null.
     */
    @Nullable
    protected BrandViewHolder mBrandIconHolder;


    /**
     * Constructs the AbstractTvBrandItemBinding class.
     *
     * @param component       The data binding component.
     * @param root            The root view for data binding.
     * @param brandIcon       The view for the brand icon.
     * @param brandContainer The container layout for the brand item.
     * @param brandName       The text view for the brand name.
     */
    public AbstractTvBrandItemBinding(DataBindingComponent component,
                                            View root,
                                            ImageView brandIcon,
                                            RelativeLayout brandContainer,
                                            TextView brandName) {
        super(component, root, DEFAULT_FLAG);
        this.brandIcon = brandIcon;
        this.brandContainer = brandContainer;
        this.brandName = brandName;
    }

    @Nullable
    public TVBrand getTvBrand() {
        return mTvBrand;
    }

    public abstract void setTvBrand(@Nullable TVBrand tvBrand);

    @Nullable
    public BrandViewHolder getBrandIconHolder() {
        return mBrandIconHolder;
    }

    public abstract void setBrandIconHolder(@Nullable BrandViewHolder brandIconHolder);

    public static AbstractTvBrandItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractTvBrandItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_list_device_ir, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AbstractTvBrandItemBinding bind(View view) {
        return new TvBrandItemBinding(view);
    }
}
