package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the image overlay layout. It observes no fields; its only bound step sets the left
 * icon's drawable after invalidateAll().
 */
public final class ImageOverlayBinding extends ContainerBinding2 {

    /**
     * Maps view ids to slots 2 to 7 of the array built from the root view.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, and this constructor does not call invalidateAll(). So hasPendingBindings() reports nothing pending and executeBindings()
     * sets no drawable until invalidateAll() has run.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.leftIcon, 2);
        viewsWithIds.put(R.id.labelView, 3);
        viewsWithIds.put(R.id.viewOne, 4);
        viewsWithIds.put(R.id.centerIcon, 5);
        viewsWithIds.put(R.id.widgetNetwork, 6);
        viewsWithIds.put(R.id.rightIcon, 7);
    }

    /**
     * Constructs the ImageOverlayBinding class.
     *
     * @param component           The data binding component.
     * @param root                The root view for data binding.
     * @param constraintLayout    The constraint layout container for the image overlay.
     * @param imageViewOne         The first image view.
     * @param imageViewTwo         The second image view.
     * @param imageViewThree         The third image view.
     * @param textView            The text view for the overlay content.
     * @param view          The first view.
     */
    public ImageOverlayBinding(@Nullable DataBindingComponent component,
                               @NonNull View root,
                               @NonNull ConstraintLayout constraintLayout,
                               @NonNull ImageView imageViewOne,
                               @NonNull ImageView imageViewTwo,
                               @NonNull ImageView imageViewThree,
                               @NonNull TextView textView,
                               @NonNull View view) {
        super(component, root, constraintLayout, imageViewOne, imageViewTwo, imageViewThree, textView, view);
    }

    @Override
    public final void executeBindings() {
    long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set while this pass runs are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 0x1, so the drawable is applied once per invalidateAll() call, not on every pass.
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setImageRes(this.leftIcon, R.drawable.ic_img_full);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notice is declined.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
