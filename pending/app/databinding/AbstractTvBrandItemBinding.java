package app.databinding;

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
    public TVBrand tvBrand;

    /**
     * tvBrand and brandIconHolder are not final and start null. They are set after construction,
     * so code reading them must allow for null.
     */
    @Nullable
    public BrandViewHolder brandIconHolder;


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
}
