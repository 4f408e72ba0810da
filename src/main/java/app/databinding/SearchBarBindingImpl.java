/*
 * Drives the visibility of three search bar views from one observable flag. When the
 * ObservableBoolean in keyboard reports a change, or invalidateAll marks everything dirty,
 * executeBindings reads it and shows or hides clearButton, emptyText and divider2 together. The
 * dirty bits are the state shared by the change callback, invalidateAll and executeBindings, and
 * they are touched only under the object's lock. setVariable rejects every id, so it offers no
 * route for setting the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;

public final class SearchBarBindingImpl extends SearchBarBinding4  {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363699, 4);
        sViewsWithIds.put(2131362685, 5);
        sViewsWithIds.put(2131363751, 6);
        sViewsWithIds.put(2131362406, 7);
        sViewsWithIds.put(2131362216, 8);
    }

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            TextView titleText, EditText searchInput, ImageView searchIcon, ImageView clearIcon,
            TextView emptyText, View divider, View divider2) {
        super(bindingComponent, root, rootLayout, titleText, searchInput, searchIcon, clearIcon,
                emptyText, divider, divider2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which does no harm, because executeBindings
                // tests the mask 0x3 and treats either bit the same way.
                mDirtyFlags = 0x2L;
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
        // Only local field 0, the observed ObservableBoolean, is handled. Any other id returns
        // false, which tells ViewDataBinding that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with field id 0, so its updates reach the branch below, and
     * returning true makes ViewDataBinding request a rebind.
     */
    private boolean onChangeSearchEnabled(ObservableBoolean object, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are updated sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean keyboard = this.keyboard;
        int searchEnabledInt0Int8 = 0;
        boolean searchEnabledGet = false;

        // 0x3 covers the change bit 0x1 and the invalidateAll bit 0x2. With neither set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null keyboard leaves searchEnabledGet false, so the views end up hidden.
                if (keyboard != null) {
                    // read keyboard.get()
                    searchEnabledGet = keyboard.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(searchEnabledGet) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // views are hidden while keyboard is false
                searchEnabledInt0Int8 = ((searchEnabledGet) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // 0 is View.VISIBLE and 8 is View.GONE. With keyboard true all three views show; with
            // false or null they disappear and free their layout space.
            this.clearButton.setVisibility(searchEnabledInt0Int8);
            this.emptyText.setVisibility(searchEnabledInt0Int8);
            this.divider2.setVisibility(searchEnabledInt0Int8);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
