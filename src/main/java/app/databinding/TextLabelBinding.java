/*
 * Picks the text resource for valueview from selectedIndex through a cascade of comparisons.
 * executeBindings() tests for 0, tests for 1 when the value is not 0, and tests for 2 when it is
 * not 1. Each branch is recorded as a bit in the local flag copy, and later steps in the same pass
 * test those bits. Bit 0x2 from invalidateAll() starts the cascade.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class TextLabelBinding extends AbstractTextBinding {

    /**
     * Layout ids for slots 2 to 8 of the nine-slot array; slots 7 and 8 become labelview and
     * detailview.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
          VIEWS_WITH_IDS.put(2131363699, 2);
          VIEWS_WITH_IDS.put(2131363606, 3);
          VIEWS_WITH_IDS.put(2131363608, 4);
          VIEWS_WITH_IDS.put(2131363610, 5);
          VIEWS_WITH_IDS.put(2131363611, 6);
          VIEWS_WITH_IDS.put(2131362092, 7);
          VIEWS_WITH_IDS.put(2131362128, 8);
    }

    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 0x2, a full rebind.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;

    public TextLabelBinding(View root) {
        this(root, mapBindings(null, root, 9, null, VIEWS_WITH_IDS));
    }

    private TextLabelBinding(View root, Object[] bindings) {
        // Slots 7, 8 and 1 become labelview, detailview and valueview, and slot 0 is the root
        // layout.
        super(null, root, (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Picks the value text resource for the selected index (0, 1, 2 or any other).
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer selectedIndex = this.selectedIndex;
        // Mask 3 is 0x1|0x2. invalidateAll() sets 0x2, so the text is rebuilt on a full rebind.
        long dirtyFlags1 = dirtyFlags & 3;
        int textRes = 0;
        int selectedIndexValue;
        boolean selectedIndexIsZero;
        if (dirtyFlags1 != 0) {
            selectedIndexValue = safeUnbox(selectedIndex);
            selectedIndexIsZero = selectedIndexValue == 0;
            if (dirtyFlags1 != 0) {
                if (selectedIndexIsZero) {
                        dirtyFlags |= 0x20;
                }
                else {
                        // 0x10 means the value is not 0, and it enables the test for 1 below.
                        dirtyFlags |= 0x10;
                }
            }
        } else {
            selectedIndexValue = 0;
            selectedIndexIsZero = false;
        }
        long dirtyFlags2 = dirtyFlags & 0x10;
        boolean selectedIndexIsOne;
        if (dirtyFlags2 != 0) {
            selectedIndexValue = safeUnbox(selectedIndex);
            selectedIndexIsOne = selectedIndexValue == 1;
            if (dirtyFlags2 != 0) {
                if (selectedIndexIsOne) {
                        dirtyFlags |= 0x8;
                }
                else {
                        // 0x4 means the value is neither 0 nor 1, and it enables the test for 2.
                        dirtyFlags |= 0x4;
                }
            }
        } else {
            selectedIndexIsOne = false;
        }
        long dirtyFlags3 = dirtyFlags & 0x4;
        int otherTextRes;
        if (dirtyFlags3 != 0) {
            boolean selectedIndexIsTwo = selectedIndexValue == 2;
            if (dirtyFlags3 != 0) {
                // Example: selectedIndex 2 sets 0x10 and then 0x4, so otherTextRes becomes
                // 2132017314; an index of 5 gives 2132017312.
                dirtyFlags |= selectedIndexIsTwo ? 0x80 : 0x40;
            }
            otherTextRes = selectedIndexIsTwo ? 2132017314 : 2132017312;
        } else {
            otherTextRes = 0;
        }
        // With 0x10 set, index 1 replaces otherTextRes with 2132017313 and any other index keeps
        // the value from the test for 2. Without 0x10 (index 0) the value is reset to 0 and the
        // zero branch below wins.
        if ((dirtyFlags & 0x10) != 0) {
            if (selectedIndexIsOne) {
                otherTextRes = 2132017313;
            }
        } else {
            otherTextRes = 0;
        }
        long dirtyFlags4 = dirtyFlags & 3;
        if (dirtyFlags4 != 0) {
            // Example: a null selectedIndex unboxes to 0, so textRes is 2132017311, the same as
            // for index 0.
            textRes = selectedIndexIsZero ? 2132017311 : otherTextRes;
        }
        if (dirtyFlags4 != 0) {
            this.valueview.setText(textRes);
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
}
