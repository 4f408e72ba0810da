/*
 * Binds the home keypad layout onto ButtonRowBindingBase. It maps seven slots and attaches two
 * click listeners and an icon in the first full rebind. It also sets leftButton's icon visibility
 * from the base class's isVisible variable. Clicks reach onClick, which reads the fragment
 * variable at click time and sends a home or menu key through it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BindingAdapters;
import com.github.kunal52.remote.Remotemessage;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the home keypad layout. Both buttons share one ClickHandler; each ClickListener carries a
 * source id that _internalCallbackOnClick switches on.
 */
public final class HomeKeypadBinding extends ButtonRowBindingBase implements ClickHandler {
    public final ClickListener menuClickListener;
    public final ClickListener homeClickListener;

    /**
     * Maps three view ids to slots 4 to 6. Slots 0 to 3 are the root and the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    static {
        sIdsMap.put(2131362193, 4);
        sIdsMap.put(2131361990, 5);
        sIdsMap.put(2131363617, 6);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1;

    public HomeKeypadBinding(View root) {
        // Seven slots: root at 0, tagged views at 1 to 3, id-mapped views at 4 to 6.
        this(null, root, mapBindings(null, root, 7, null, sIdsMap));
    }

    private HomeKeypadBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings2) {
        // The base class takes the slots in its own parameter order, not in slot order.
        super(bindingComponent, root2,
                (AppCompatImageView) bindings2[5],
                (CircleButton) bindings2[2],
                (CircleButton) bindings2[1],
                (CircleButton) bindings2[4],
                (ImageView) bindings2[3],
                (TextView) bindings2[6]);

        centerButton.setTag(null);
        leftButton.setTag(null);
        backIcon.setTag(null);
        ((ConstraintLayout) bindings2[0]).setTag(null);
        setRootTag(root2);
        // listeners
        menuClickListener = new ClickListener(this, 1);
        homeClickListener = new ClickListener(this, 2);
        // The listeners exist before this call, so the first executeBindings, with bit 0x4 set,
        // can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both masks in executeBindings include.
                mDirtyFlags = 0x4;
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
    public final void onClick(int sourceId) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BaseControlAndroidFragment fragment = null;

        // Each case reads fragment for itself. An unknown id or a null fragment sends nothing, and
        // both keys use a SHORT direction.
        switch(sourceId) {
            case 2: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_HOME, false, true, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            }
            case 1: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The two boolean arguments here are true and false, the reverse of the home
                    // key's false and true.
                    fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_MENU, true, false, Remotemessage.RemoteDirection.SHORT);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A change made now is picked up by the next pass.
        Boolean isVisible = this.isVisible;
        boolean isEnabledJavaLangBooleanUnboxed = false;

        // 0x5 is bit 0x1 or the full-rebind bit 0x4, so the first pass also applies isVisible.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(isVisible)
                isEnabledJavaLangBooleanUnboxed = safeUnbox(isVisible);
        }
        // 0x4 is set by invalidateAll(): one-time setup of listeners and icon
        if ((dirtyFlags & 0x4L) != 0) {
            this.centerButton.setOnClickListener(homeClickListener);
            this.leftButton.setOnClickListener(menuClickListener);
            BindingAdapters.setImageRes(this.backIcon, 2131231104);
        }
        // Only the menu button's icon follows isVisible. The home button is not touched here.
        if ((dirtyFlags & 0x5L) != 0) {
            CircleButton.applyIconVisibility(this.leftButton, isEnabledJavaLangBooleanUnboxed);
        }
    }
}
