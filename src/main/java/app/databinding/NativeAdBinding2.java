package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Toggles list and header visibility from showAds, and bit 0x2 marks a full rebind. thumbview,
 * layoutView and adTemplateView are never touched here.
 */
public final class NativeAdBinding2 extends AbstractNativeAdBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
          // Maps view ids to binding slots 6 to 9.
          VIEWS_WITH_IDS.put(2131363252, 6);
          VIEWS_WITH_IDS.put(2131362674, 7);
          VIEWS_WITH_IDS.put(2131363699, 8);
          VIEWS_WITH_IDS.put(2131363373, 9);
    }

    public NativeAdBinding2(DataBindingComponent bindingComponent, View root, TextView titleview, ImageView iconview,
            ImageView thumbview, RecyclerView itemList, RecyclerView secondaryList, View layoutView,
            TemplateView adTemplateView, TextView footerView) {
        super(bindingComponent, root, titleview, iconview, thumbview, itemList, secondaryList, layoutView,
                adTemplateView, footerView);
    }

    // Shows the item list when showAds is false and the ad-related views when it is true.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during binding stay pending for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showAds = this.showAds;
        int showAdsBooleanFalseafter2 = 0;
        int showAdsBooleanFalseafter1 = 0;

        long dirtyFlags1 = dirtyFlags & 3;
        if (dirtyFlags1 != 0) {

            boolean showAdsBooleanFalse = safeUnbox(showAds);
            if (dirtyFlags1 != 0) {
                if (showAdsBooleanFalse) {
                        dirtyFlags |= 0x20;
                }
                else {
                        dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (showAdsBooleanFalse) {
                        dirtyFlags |= 0x4;
                }
                else {
                        dirtyFlags |= 0x8;
                }
            }

            // When safeUnbox(showAds) is true, itemList is VISIBLE and the title, icon,
            // secondaryList and footer are GONE; when it is false, the reverse.
            showAdsBooleanFalseafter2 = showAdsBooleanFalse ? View.GONE : View.VISIBLE;
            showAdsBooleanFalseafter1 = showAdsBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.titleview.setVisibility(showAdsBooleanFalseafter2);
            this.iconview.setVisibility(showAdsBooleanFalseafter2);
            this.itemList.setVisibility(showAdsBooleanFalseafter1);
            this.secondaryList.setVisibility(showAdsBooleanFalseafter2);
            this.footerView.setVisibility(showAdsBooleanFalseafter2);
        }
        if ((dirtyFlags & 2) != 0) {
            // The icon image is set only on a full rebind, so a showAds change alone leaves it as
            // it is.
            adapters.BindingAdapters.setImageRes(this.iconview, 2131230851);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public  long dirtyFlags;
}
