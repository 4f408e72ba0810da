/*
 * Binds the touchpad keypad layout to ThemeKeypadBinding. The constructor maps the inflated view
 * tree into an eleven-slot array, hands the slots to the base class in its own parameter order,
 * and schedules a first rebind. The only input is the base class's isSelected variable, which sets
 * the icon visibility of buttons two to six. executeBindings takes and clears mDirtyFlags under
 * the object lock, then applies isSelected when either of the two low bits was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

import androidx.databinding.DataBindingComponent;

public final class AndroidKeypadBinding extends ThemeKeypadBinding {
    /**
     * Maps view ids to binding-array slots 6 to 10. Slots 0 to 5 are not listed here; they are the
     * root and the buttons whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362099, 6);
        sViewsWithIds.put(2131362033, 7);
        sViewsWithIds.put(2131361990, 8);
        sViewsWithIds.put(2131363617, 9);
        sViewsWithIds.put(2131363756, 10);
    }

    /**
     * Starts at -1, with every bit set, so a check made before the constructor's invalidateAll
     * already sees pending work. invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public AndroidKeypadBinding(View root) {
        // 11 is the slot count: root at 0, buttons at 1 to 6, and the id-mapped views up to slot
        // 10.
        this(null, root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private AndroidKeypadBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings2) {
        super(bindingComponent, root2,
                (AppCompatImageView) bindings2[8],
                (View) bindings2[7],
                (CircleButton) bindings2[6],
                (CircleButton) bindings2[2],
                (CircleButton) bindings2[1],
                (CircleButton) bindings2[5],
                (CircleButton) bindings2[4],
                (CircleButton) bindings2[3],
                (TextView) bindings2[9],
                (LottieAnimationView) bindings2[10]);

        // These views were found by their tags during mapBindings, and the tags are cleared once
        // the references are held.
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        ((ConstraintLayout) bindings2[0]).setTag(null);
        setRootTag(root2);
        // Sets the full-rebind bit so the first executeBindings applies isSelected even though no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2. That value
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs while views are being
        // updated then marks work for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = this.isSelected;
        boolean isSelectedJavaLangBooleanUnboxed = false;

        // safeUnbox maps a null isSelected to false, so an unset variable is applied as false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isSelected)
                isSelectedJavaLangBooleanUnboxed = safeUnbox(isSelected);
        }
        // buttonOne is left out, so only buttons two to six follow isSelected.
        if ((dirtyFlags & 0x3L) != 0) {
            CircleButton.applyIconVisibility(this.buttonTwo, isSelectedJavaLangBooleanUnboxed);
            CircleButton.applyIconVisibility(this.buttonThree, isSelectedJavaLangBooleanUnboxed);
            CircleButton.applyIconVisibility(this.buttonFour, isSelectedJavaLangBooleanUnboxed);
            CircleButton.applyIconVisibility(this.buttonFive, isSelectedJavaLangBooleanUnboxed);
            CircleButton.applyIconVisibility(this.buttonSix, isSelectedJavaLangBooleanUnboxed);
        }
    }
}
