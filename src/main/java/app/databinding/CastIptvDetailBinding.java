/*
 * Binds the cast IPTV view model to the visibility of the logo, title and subtitle. The view
 * model's isNoChannel() field is registered as local observable field 0. When that field reports a
 * change, onFieldChange() sets bit 0x1 and returns true, so another pass is requested.
 * executeBindings() snapshots and clears the flags, reads the field and sets one shared
 * visibility. It sets the logo image only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel;

import androidx.databinding.DataBindingComponent;

public final class CastIptvDetailBinding extends CastIptvListBinding {
    /**
     * Maps ids of views to slots 4 to 7 for CastIptvListBinding.bind().
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131362096, 4);
        viewIdIndex.put(2131363635, 5);
        viewIdIndex.put(2131363587, 6);
        viewIdIndex.put(2131363212, 7);
    }

    /**
     * Pending bits, read and cleared under the instance lock.
     */
    public long dirtyFlags;

    public CastIptvDetailBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageView,
                                 ImageView imageView, TextView textView, TextView textView2,
                                 RecyclerView recyclerView, TextView textView3) {
        super(component, view, appCompatImageView, imageView, textView, textView2, recyclerView, textView3);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 is the only registration, and it is made in executeBindings().
        switch (i) {
            case 0:
                ObservableField observableField2 = (ObservableField) obj;
                // Only a change with property id 0 marks the observed-field bit. Any other id
                // returns false and changes nothing.
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    // Dirty bits: 0x1 observed field, 0x2 view model, 0x4 full rebind.
    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CastIPTVViewModel castIPTVViewModel = this.viewModel;
        // Mask 0x7 covers every bit, so any pending change recomputes the shared visibility.
        if ((j & 0x7) != 0) {
            Boolean bool = null;
            ObservableField observableField;
            if (castIPTVViewModel != null) {
                // With no view model the field is null, updateRegistration() still gets called with null, and safeUnbox()
                // receives null.
                observableField = (ObservableField) castIPTVViewModel.isNoChannel();
            } else {
                observableField = null;
            }
            // The field is re-registered on every such pass. A new view model or a new field
            // object moves the listener to it, and null drops it.
            updateRegistration(0, observableField);
            // Both a null field and a null value unbox to false.
            boolean v = safeUnbox(observableField != null ? (Boolean) observableField.get() : bool);
            if ((j & 0x7) != 0) {
                j |= v ? 16 : 8;
            }

            // Logo, title and subtitle share one visibility. They get 8 (GONE) unless safeUnbox() returns
            // true, and 0 otherwise.
            if (!v) {
                i = 8;
            }
        }

        if ((j & 0x4) != 0) {
            // The logo image is set only when the full-rebind bit 0x4 is pending, never on a later
            // field change alone.
            BindingAdapters.setImageRes(this.logo, 2131231775);
        }

        // All three views get the same value on every pass, so they never differ.
        if ((j & 0x7) != 0) {
            this.logo.setVisibility(i);
            this.titleView.setVisibility(i);
            this.subtitleView.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4. Mask 0x7 also matches it, so the first pass sets
            // both the image and the visibility.
            dirtyFlags = 0x4;
        }

        requestRebind();
    }
}
