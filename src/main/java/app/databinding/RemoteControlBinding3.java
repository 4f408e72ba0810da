/*
 * Binds a keypad screen made of thirteen copies of one included item layout, each given an image
 * and a text resource. The constructor maps eighteen slots, links every include as a child binding
 * and calls invalidateAll, which sets bit 8192 and invalidates each child. executeBindings applies
 * the fixed resources only under that bit, then runs every child, so later changes inside a key
 * are redrawn by that child. Lifecycle owner, pending checks and invalidation are all forwarded to
 * the same thirteen children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class RemoteControlBinding3 extends KeyPadBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8192.
     */
    public long mDirtyFlags = -1;

    static {
        // Eighteen slots: the root at 0, the inner container at 1, thirteen includes at 2 to 14,
        // and three id-only views at 15 to 17.
        IncludedLayouts includes = new IncludedLayouts(18);
        sIncludes = includes;
        // Every key uses the same layout resource under the container at slot 1, so only their
        // slot numbers tell them apart.
        includes.setIncludes(1, new String[]{"item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, new int[]{2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362119, 15);
        sparseIntArray.put(2131363466, 16);
        sparseIntArray.put(2131363768, 17);
    }

    public RemoteControlBinding3(View view) {
        // mapBindings returns an array of 18 entries laid out as in the static block.
        this(view, mapBindings(null, view, 18, sIncludes, sViewsWithIds));
    }

    // Views and included bindings mapped from the layout, indexed as in sIncludes and sViewsWithIds
    private RemoteControlBinding3(View view, Object[] bindings) {
        // The thirteen key bindings are passed in the order the parent constructor expects, which
        // is not slot order, and the image, text and plain view come from slots 15, 16 and 17.
        // Changing the included layouts means re-checking this argument list.
        super(null, view, (ImageView) bindings[15], (BannerBinding) bindings[14], (BannerBinding) bindings[10], (BannerBinding) bindings[2], (BannerBinding) bindings[11], (BannerBinding) bindings[6], (BannerBinding) bindings[5], (BannerBinding) bindings[8], (BannerBinding) bindings[9], (BannerBinding) bindings[12], (BannerBinding) bindings[4], (BannerBinding) bindings[13], (BannerBinding) bindings[3], (BannerBinding) bindings[7], (TextView) bindings[16], (View) bindings[17]);
        this.mDirtyFlags = -1;
        // Each include is linked as a child when present, so a rebind request from that key is
        // routed through this binding.
        ViewDataBinding bindingInternal = this.key1;
        if (bindingInternal != null) {
            setContainedBinding(bindingInternal);
        }
        ViewDataBinding bindingInternal2 = this.key2;
        if (bindingInternal2 != null) {
            setContainedBinding(bindingInternal2);
        }
        ViewDataBinding bindingInternal3 = this.key3;
        if (bindingInternal3 != null) {
            setContainedBinding(bindingInternal3);
        }
        ViewDataBinding bindingInternal4 = this.key4;
        if (bindingInternal4 != null) {
            setContainedBinding(bindingInternal4);
        }
        ViewDataBinding bindingInternal5 = this.key5;
        if (bindingInternal5 != null) {
            setContainedBinding(bindingInternal5);
        }
        ViewDataBinding bindingInternal6 = this.key6;
        if (bindingInternal6 != null) {
            setContainedBinding(bindingInternal6);
        }
        ViewDataBinding bindingInternal7 = this.key7;
        if (bindingInternal7 != null) {
            setContainedBinding(bindingInternal7);
        }
        ViewDataBinding bindingInternal8 = this.key8;
        if (bindingInternal8 != null) {
            setContainedBinding(bindingInternal8);
        }
        ViewDataBinding bindingInternal9 = this.key9;
        if (bindingInternal9 != null) {
            setContainedBinding(bindingInternal9);
        }
        ViewDataBinding bindingInternal10 = this.key0;
        if (bindingInternal10 != null) {
            setContainedBinding(bindingInternal10);
        }
        ViewDataBinding bindingInternal11 = this.keyBack;
        if (bindingInternal11 != null) {
            setContainedBinding(bindingInternal11);
        }
        ViewDataBinding bindingInternal12 = this.keyMenu;
        if (bindingInternal12 != null) {
            setContainedBinding(bindingInternal12);
        }
        ViewDataBinding bindingInternal13 = this.keyPower;
        if (bindingInternal13 != null) {
            setContainedBinding(bindingInternal13);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
        // Runs after every child is linked, so invalidateAll can reach all of them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, since this binding takes no variables through the generic
        // path.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                BannerBinding bannerBinding = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                BannerBinding bannerBinding2 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                BannerBinding bannerBinding3 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                BannerBinding bannerBinding4 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                BannerBinding bannerBinding5 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                BannerBinding bannerBinding6 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                BannerBinding bannerBinding7 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 7:
                BannerBinding bannerBinding8 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            case 8:
                BannerBinding bannerBinding9 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            case 9:
                BannerBinding bannerBinding10 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            case 10:
                BannerBinding bannerBinding11 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            case 11:
                BannerBinding bannerBinding12 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            case 12:
                BannerBinding bannerBinding13 = (BannerBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits come first. If none are set, the thirteen children are asked in
        // turn, and the first one with work ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in the same fixed order used by invalidateAll and
        // setLifecycleOwner; the order does not change the answer.
        return this.key3.hasPendingBindings() || this.keyMenu.hasPendingBindings() || this.key0.hasPendingBindings() || this.key6.hasPendingBindings() || this.key5.hasPendingBindings() || this.keyPower.hasPendingBindings() || this.key7.hasPendingBindings() || this.key8.hasPendingBindings() || this.key2.hasPendingBindings() || this.key4.hasPendingBindings() || this.key9.hasPendingBindings() || this.keyBack.hasPendingBindings() || this.key1.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is bit 13, above all the include bits, so only invalidateAll() triggers the icon and label
            // setup in f.
            this.mDirtyFlags = 8192;
        }
        // Each child is invalidated too, so its own next pass runs with its full set of bits.
        this.key3.invalidateAll();
        this.keyMenu.invalidateAll();
        this.key0.invalidateAll();
        this.key6.invalidateAll();
        this.key5.invalidateAll();
        this.keyPower.invalidateAll();
        this.key7.invalidateAll();
        this.key8.invalidateAll();
        this.key2.invalidateAll();
        this.key4.invalidateAll();
        this.key9.invalidateAll();
        this.keyBack.invalidateAll();
        this.key1.invalidateAll();
        // One rebind request covers this binding and, through executeBindings, all children.
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each key, so their observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.key3.setLifecycleOwner(lifecycleOwner);
        this.keyMenu.setLifecycleOwner(lifecycleOwner);
        this.key0.setLifecycleOwner(lifecycleOwner);
        this.key6.setLifecycleOwner(lifecycleOwner);
        this.key5.setLifecycleOwner(lifecycleOwner);
        this.keyPower.setLifecycleOwner(lifecycleOwner);
        this.key7.setLifecycleOwner(lifecycleOwner);
        this.key8.setLifecycleOwner(lifecycleOwner);
        this.key2.setLifecycleOwner(lifecycleOwner);
        this.key4.setLifecycleOwner(lifecycleOwner);
        this.key9.setLifecycleOwner(lifecycleOwner);
        this.keyBack.setLifecycleOwner(lifecycleOwner);
        this.key1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a key change raised during this pass
        // sets a bit for the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 1 to 4096 are never tested here. A key change only schedules the pass, and the key
        // redraws itself in the executeBindingsOn calls below.
        if ((8192 & j) != 0) {
            // Each key gets an image id and a text id. The pairs are fixed constants and are
            // written only once per invalidateAll.
            this.key1.setImageResId(2131231471);
            this.key1.setTextResId(2132017339);
            this.key2.setImageResId(2131231474);
            this.key2.setTextResId(2132017640);
            this.key3.setImageResId(2131231483);
            this.key3.setTextResId(2132017544);
            this.key4.setImageResId(2131231473);
            this.key4.setTextResId(2132017635);
            this.key5.setImageResId(2131231476);
            this.key5.setTextResId(2132017713);
            this.key6.setImageResId(2131231475);
            this.key6.setTextResId(2132017694);
            this.key7.setImageResId(2131231477);
            this.key7.setTextResId(2132017715);
            this.key8.setImageResId(2131231478);
            this.key8.setTextResId(2132017718);
            this.key9.setImageResId(2131231472);
            this.key9.setTextResId(2132017522);
            this.key0.setImageResId(2131231479);
            this.key0.setTextResId(2132018010);
            this.keyBack.setImageResId(2131231480);
            this.keyBack.setTextResId(2132018051);
            this.keyMenu.setImageResId(2131231481);
            this.keyMenu.setTextResId(2132018110);
            this.keyPower.setImageResId(2131231482);
            this.keyPower.setTextResId(2132018191);
        }
        // Children run after their resource ids are set, so a key bound for the first time shows
        // its icon and label in the same pass. They run on every pass whatever bits were set here,
        // and each decides from its own flags whether anything changes.
        executeBindingsOn(this.key3);
        executeBindingsOn(this.keyMenu);
        executeBindingsOn(this.key0);
        executeBindingsOn(this.key6);
        executeBindingsOn(this.key5);
        executeBindingsOn(this.keyPower);
        executeBindingsOn(this.key7);
        executeBindingsOn(this.key8);
        executeBindingsOn(this.key2);
        executeBindingsOn(this.key4);
        executeBindingsOn(this.key9);
        executeBindingsOn(this.keyBack);
        executeBindingsOn(this.key1);
    }
}
