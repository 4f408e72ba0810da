/*
 * Maps the ad-visibility layout into fields and drives the visibility of two rows from two Boolean
 * flags. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings()
 * then takes and clears the bits under the lock and updates only the row whose bits are set. Bit
 * 0x1 tracks primaryVisible, 0x2 tracks secondaryVisible, and 0x4, set by invalidateAll(), forces
 * both rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;

public final class AdVisibilityBinding extends AbstractAdVisibilityBinding {

    /**
     * Maps layout ids to slots 3 to 14 of the 15-slot array that mapBindings fills. Slots 0 to 2,
     * the root and both rows, are not in this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
          VIEWS_WITH_IDS.put(2131363252, 3);
          VIEWS_WITH_IDS.put(2131362674, 4);
          VIEWS_WITH_IDS.put(2131363394, 5);
          VIEWS_WITH_IDS.put(2131363413, 6);
          VIEWS_WITH_IDS.put(2131363795, 7);
          VIEWS_WITH_IDS.put(2131363414, 8);
          VIEWS_WITH_IDS.put(2131363418, 9);
          VIEWS_WITH_IDS.put(2131363774, 10);
          VIEWS_WITH_IDS.put(2131363416, 11);
          VIEWS_WITH_IDS.put(2131363415, 12);
          VIEWS_WITH_IDS.put(2131362122, 13);
          VIEWS_WITH_IDS.put(2131363373, 14);
    }

    /**
     * Starts with every bit set until invalidateAll() in the constructor narrows it to 0x4.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
    public final View primaryRow;
    public final View secondaryRow;

    public AdVisibilityBinding(View root) {
        // Fifteen slots cover indices 0 to 14, which is the range the private constructor reads.
        this(root, mapBindings(null, root, 15, null, VIEWS_WITH_IDS));
    }

    private AdVisibilityBinding(View root, Object[] bindings) {
        // Slot order is 13 title, 4 back icon, 3 divider, 14 template, then 10 and 7 for the
        // spacers. Slots 1 and 2 are the rows that this class keeps for itself.
        super(null, root, (TextView) bindings[13], (ImageView) bindings[4], (View) bindings[3],
                (TemplateView) bindings[14], (View) bindings[10], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryRow = (View) bindings[1];
        this.primaryRow.setTag(null);
        this.secondaryRow = (View) bindings[2];
        this.secondaryRow.setTag(null);
        setRootTag(root);
        // This runs last so that the first pass finds both row fields already assigned.
        invalidateAll();
    }

    // primaryRow follows secondaryVisible, secondaryRow follows primaryVisible.
    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean primaryVisible = this.primaryVisible;
        Boolean secondaryVisible = this.secondaryVisible;
        int secondaryVisibleBooleanFalseafterprimaryVisibleBooleanFalse2 = 0;
        int primaryVisibleBooleanFalseafterprimaryVisibleBooleanFalse1 = 0;
        // Mask 5 is 0x1|0x4, meaning a primaryVisible change or a full rebind. Example: after
        // setPrimaryVisible(true) the flags are 0x1; 1&5 != 0, so secondaryRow becomes VISIBLE,
        // while 1&6 == 0 leaves primaryRow untouched.
        long dirtyFlags1 = dirtyFlags & 5;
        if (dirtyFlags1 != 0) {

            boolean primaryVisibleBooleanFalse = safeUnbox(primaryVisible);
            if (dirtyFlags1 != 0) {
                if (primaryVisibleBooleanFalse) {
                        // These bits go only into the local copy after the field was cleared, so
                        // they never make hasPendingBindings() true.
                        dirtyFlags |= 0x10;
                }
                else {
                        dirtyFlags |= 0x8;
                }
            }

            // When safeUnbox(primaryVisible) is true the row is VISIBLE. Otherwise it is GONE
            // rather than INVISIBLE, so it takes no space.
            primaryVisibleBooleanFalseafterprimaryVisibleBooleanFalse1 = primaryVisibleBooleanFalse?View.VISIBLE:View.GONE;

        }

        long dirtyFlags2 = dirtyFlags & 6;
        if (dirtyFlags2 != 0) {

            // A null flag unboxes to false, so a secondaryVisible that was never set makes
            // primaryRow GONE on the first pass.
            boolean secondaryVisibleBooleanFalse = safeUnbox(secondaryVisible);
            if (dirtyFlags2 != 0) {
                if (secondaryVisibleBooleanFalse) {
                        dirtyFlags |= 0x40;
                }
                else {
                        dirtyFlags |= 0x20;
                }
            }


            secondaryVisibleBooleanFalseafterprimaryVisibleBooleanFalse2 = secondaryVisibleBooleanFalse?View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 6) != 0) {
            this.primaryRow.setVisibility(secondaryVisibleBooleanFalseafterprimaryVisibleBooleanFalse2);
        }
        if ((dirtyFlags & 5) != 0) {
            this.secondaryRow.setVisibility(primaryVisibleBooleanFalseafterprimaryVisibleBooleanFalse1);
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
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * This returns false for every id, so the two flags can be set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryVisible(Boolean primaryVisible) {
        // The value is stored before the bit is set, so the next executeBindings() reads the new value.
        this.primaryVisible = primaryVisible;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Observers of this binding hear about the property first, and requestRebind then
        // schedules executeBindings().
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setSecondaryVisible(Boolean secondaryVisible) {
        this.secondaryVisible = secondaryVisible;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
}
