/*
 * Concrete binding for RemoteButtonsBinding that maps sixteen view slots onto fifteen buttons and
 * applies the enabled value to three of them. The public constructor walks the layout once with
 * viewIdIndex and hands the array to the private constructor. That constructor passes the buttons
 * to the base in field order, clears view tags, sets the root tag and calls invalidateAll(). Each
 * pass then snapshots and clears the flags. When 0x1 or 0x2 was set, it calls
 * CircleButton.applyIconVisibility() with the unboxed enabled value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;

public final class RemoteButtonsFullBinding extends RemoteButtonsBinding {
    /**
     * Ids map to slots 4 to 15. Slot 0 is a ConstraintLayout, and slots 1 to 3 are the three
     * buttons outside the table.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131362193, 4);
        viewIdIndex.put(2131362148, 5);
        viewIdIndex.put(2131362177, 6);
        viewIdIndex.put(2131362178, 7);
        viewIdIndex.put(2131362179, 8);
        viewIdIndex.put(2131362180, 9);
        viewIdIndex.put(2131362181, 10);
        viewIdIndex.put(2131362182, 11);
        viewIdIndex.put(2131362183, 12);
        viewIdIndex.put(2131362184, 13);
        viewIdIndex.put(2131362185, 14);
        viewIdIndex.put(2131362176, 15);
    }

    /**
     * Pending bits, read and cleared under the instance lock.
     */
    public long dirtyFlags;

    public RemoteButtonsFullBinding(View view) {
        // Sixteen slots, because 15 is the highest index in the id table.
        this(view, mapBindings(null, view, 16, null, viewIdIndex));
    }

    // Takes the views mapped by q() so that the layout is walked only once.
    private RemoteButtonsFullBinding(View view, Object[] bindings) {
        // Slots 3, 2 and 1 become circleButton1, circleButton2 and circleButton15. These are the
        // three buttons outside the id table and the only ones bound in executeBindings().
        super(null, view,
                (CircleButton) bindings[3],
                (CircleButton) bindings[2],
                (CircleButton) bindings[5],
                (CircleButton) bindings[15],
                (CircleButton) bindings[6],
                (CircleButton) bindings[7],
                (CircleButton) bindings[8],
                (CircleButton) bindings[9],
                (CircleButton) bindings[10],
                (CircleButton) bindings[11],
                (CircleButton) bindings[12],
                (CircleButton) bindings[13],
                (CircleButton) bindings[14],
                (CircleButton) bindings[4],
                (CircleButton) bindings[1]);
        // Replaced by invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1;
        // Tags are cleared only on the four views taken from slots 0 to 3.
        this.circleButton1.setTag(null);
        this.circleButton2.setTag(null);
        this.circleButton15.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. executeBindings() reacts to either 0x1 or 0x2.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.enabled;
        boolean j2;
        if ((j & 0x3) != 0) {
            // A null enabled unboxes to false. Example: right after construction, with enabled
            // unset, the first pass passes false to all three buttons.
            j2 = safeUnbox(bool);
        } else {
            j2 = false;
        }
        // Same mask as the unboxing above, so the three calls run only when the value was
        // computed.
        if ((j & 0x3) != 0) {
            CircleButton.applyIconVisibility(circleButton1, j2);
            CircleButton.applyIconVisibility(circleButton2, j2);
            CircleButton.applyIconVisibility(circleButton15, j2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
