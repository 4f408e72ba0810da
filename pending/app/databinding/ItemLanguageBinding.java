package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;

import androidx.databinding.ViewDataBinding;

/**
 * Settings screen binding with thirteen included rows (switchA–switchM) and a header. dirtyFlags
 * bits 0–12 are set by onFieldChange(), bits 13–26 each belong to one settingFlag, and bit 27 (134217728)
 * forces every view to refresh.
 */
public final class ItemLanguageBinding extends AdSettingsBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_INDEXES;
    public long dirtyFlags;

    static {
        // 21 is the number of slots in the bindings array. It must equal the count passed to mapBindings
        // in the constructor and cover indexes 0–20 used below.
        IncludedLayouts holder = new IncludedLayouts(21);
        INCLUDES = holder;
        // The thirteen includes sit inside the view at index 3 and take slots 4–16 in this order.
        // The super call depends on these positions.
        holder.setIncludes(3, new String[]{"item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language", "item_language"}, new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, new int[]{2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653, 2131558653});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_INDEXES = sparseIntArray;
        // Views looked up by id take slots 17–20. These must stay clear of the include slots 4–16.
        sparseIntArray.put(2131363460, 17);
        sparseIntArray.put(2131363757, 18);
        sparseIntArray.put(2131363269, 19);
        sparseIntArray.put(2131363373, 20);
    }

    public ItemLanguageBinding(View view) {
        // The array is built once from the inflated view. The private constructor only casts its
        // entries.
        this(view, mapBindings(null, view, 21, INCLUDES, SPARSE_VIEW_INDEXES));
    }

    // Maps the layout's views once and hands them to the base binding.
    private ItemLanguageBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[1], (ImageView) bindings[2], (InnerIncludeHolder) bindings[4], (InnerIncludeHolder) bindings[13], (InnerIncludeHolder) bindings[14], (InnerIncludeHolder) bindings[15], (InnerIncludeHolder) bindings[16], (InnerIncludeHolder) bindings[5], (InnerIncludeHolder) bindings[6], (InnerIncludeHolder) bindings[7], (InnerIncludeHolder) bindings[8], (InnerIncludeHolder) bindings[9], (InnerIncludeHolder) bindings[10], (InnerIncludeHolder) bindings[11], (InnerIncludeHolder) bindings[12], (TemplateView) bindings[20], (TextView) bindings[17], (View) bindings[18]);
        this.dirtyFlags = -1;
        ScrollView scrollView = (ScrollView) bindings[19];
        this.rootView.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        // Each included row is linked back to this binding. The null check allows a row that is
        // absent from the layout.
        if (this.switchA != null) {
            setContainedBinding(this.switchA);
        }
        if (this.switchB != null) {
            setContainedBinding(this.switchB);
        }
        if (this.switchC != null) {
            setContainedBinding(this.switchC);
        }
        if (this.switchD != null) {
            setContainedBinding(this.switchD);
        }
        if (this.switchE != null) {
            setContainedBinding(this.switchE);
        }
        if (this.switchF != null) {
            setContainedBinding(this.switchF);
        }
        if (this.switchG != null) {
            setContainedBinding(this.switchG);
        }
        if (this.switchH != null) {
            setContainedBinding(this.switchH);
        }
        if (this.switchI != null) {
            setContainedBinding(this.switchI);
        }
        if (this.switchJ != null) {
            setContainedBinding(this.switchJ);
        }
        if (this.switchK != null) {
            setContainedBinding(this.switchK);
        }
        if (this.switchL != null) {
            setContainedBinding(this.switchL);
        }
        if (this.switchM != null) {
            setContainedBinding(this.switchM);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[3]).setTag((Object) null);
        setRootTag(view);
        // Requests the first full bind. It replaces the -1 set above with bit 27 alone.
        invalidateAll();
    }

    /**
     * Every setter follows the same pattern: store the value, set its own dirty bit under the
     * lock, notify its property id, then request a rebind. Its bit must match the mask tested in
     * executeBindings(), or the change never reaches the view. Here bit 16 (65536) pairs with mask 134283264 =
     * 134217728 + 65536 for switchA.
     */
    @Override
    public final void B(Boolean bool) {
        this.settingFlag1 = bool;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void K(Boolean bool) {
        this.settingFlag6 = bool;
        synchronized (this) {
            this.dirtyFlags |= 67108864;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void L(Boolean bool) {
        this.settingFlag7 = bool;
        synchronized (this) {
            this.dirtyFlags |= 1048576;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void M(Boolean bool) {
        this.settingFlag8 = bool;
        synchronized (this) {
            this.dirtyFlags |= 16777216;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void N(Boolean bool) {
        this.settingFlag9 = bool;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void C(Boolean bool) {
        this.settingFlag10 = bool;
        synchronized (this) {
            this.dirtyFlags |= 2097152;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void D(Boolean bool) {
        this.settingFlag11 = bool;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void E(Boolean bool) {
        this.settingFlag12 = bool;
        synchronized (this) {
            this.dirtyFlags |= 4194304;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void F(Boolean bool) {
        this.settingFlag13 = bool;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void G(Boolean bool) {
        this.settingFlag2 = bool;
        synchronized (this) {
            this.dirtyFlags |= 8388608;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void H(Boolean bool) {
        this.settingFlag3 = bool;
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void I(Boolean bool) {
        this.settingFlag4 = bool;
        synchronized (this) {
            this.dirtyFlags |= 33554432;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void J(Boolean bool) {
        this.settingFlag5 = bool;
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the snapshot. A value stored just after the snapshot may be
        // applied now and again on the next pass.
        Boolean bool = this.settingFlag14;
        Boolean bool2 = this.settingFlag11;
        Boolean bool3 = this.settingFlag13;
        Boolean bool4 = this.settingFlag1;
        Boolean bool5 = this.settingFlag3;
        Boolean bool6 = this.settingFlag9;
        Boolean bool7 = this.settingFlag5;
        Boolean bool8 = this.settingFlag7;
        Boolean bool9 = this.settingFlag10;
        Boolean bool10 = this.settingFlag12;
        Boolean bool11 = this.settingFlag2;
        Boolean bool12 = this.settingFlag8;
        Boolean bool13 = this.settingFlag4;
        Boolean bool14 = this.settingFlag6;
        int i = 0;
        // The two header views are shown only while settingFlag14 is true.
        if ((j & 134225920) != 0) {
            boolean v = safeUnbox(bool);
            if ((j & 134225920) != 0) {
                if (v) {
                    j |= 536870912;
                } else {
                    j |= 268435456;
                }
            }
            if (!v) {
                // 8 is View.GONE, so a false flag removes both views from layout. Otherwise i
                // stays 0, View.VISIBLE.
                i = 8;
            }
        }
        if ((j & 134225920) != 0) {
            this.rootView.setVisibility(i);
            this.iconImage.setVisibility(i);
        }
        // Each row's mask is bit 27 plus that row's setting bit. For example, 136314880 =
        // 134217728 + 2097152 (bit 21, set by C) for switchB.
        if ((j & 134283264) != 0) {
            this.switchA.setVisible(bool4);
        }
        if ((j & 136314880) != 0) {
            this.switchB.setVisible(bool9);
        }
        if ((j & 134234112) != 0) {
            this.switchC.setVisible(bool2);
        }
        if ((j & 138412032) != 0) {
            this.switchD.setVisible(bool10);
        }
        if ((j & 134250496) != 0) {
            this.switchE.setVisible(bool3);
        }
        if ((j & 142606336) != 0) {
            this.switchF.setVisible(bool11);
        }
        if ((j & 134348800) != 0) {
            this.switchG.setVisible(bool5);
        }
        if ((j & 167772160) != 0) {
            this.switchH.setVisible(bool13);
        }
        if ((j & 134742016) != 0) {
            this.switchI.setVisible(bool7);
        }
        if ((j & 201326592) != 0) {
            this.switchJ.setVisible(bool14);
        }
        if ((j & 135266304) != 0) {
            this.switchK.setVisible(bool8);
        }
        if ((j & 150994944) != 0) {
            this.switchL.setVisible(bool12);
        }
        if ((j & 134479872) != 0) {
            this.switchM.setVisible(bool6);
        }
        // All thirteen rows run on every pass, even when no bit of this binding was dirty.
        executeBindingsOn(this.switchA);
        executeBindingsOn(this.switchF);
        executeBindingsOn(this.switchG);
        executeBindingsOn(this.switchH);
        executeBindingsOn(this.switchI);
        executeBindingsOn(this.switchJ);
        executeBindingsOn(this.switchK);
        executeBindingsOn(this.switchL);
        executeBindingsOn(this.switchM);
        executeBindingsOn(this.switchB);
        executeBindingsOn(this.switchC);
        executeBindingsOn(this.switchD);
        executeBindingsOn(this.switchE);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.switchA.hasPendingBindings()) {
            return true;
        }
        if (this.switchF.hasPendingBindings()) {
            return true;
        }
        if (this.switchG.hasPendingBindings()) {
            return true;
        }
        if (this.switchH.hasPendingBindings()) {
            return true;
        }
        if (this.switchI.hasPendingBindings()) {
            return true;
        }
        if (this.switchJ.hasPendingBindings()) {
            return true;
        }
        if (this.switchK.hasPendingBindings()) {
            return true;
        }
        if (this.switchL.hasPendingBindings()) {
            return true;
        }
        if (this.switchM.hasPendingBindings()) {
            return true;
        }
        if (this.switchB.hasPendingBindings()) {
            return true;
        }
        if (this.switchC.hasPendingBindings()) {
            return true;
        }
        if (this.switchD.hasPendingBindings()) {
            return true;
        }
        if (this.switchE.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are replaced by the full-refresh bit. That
        // bit alone still passes every mask in executeBindings().
        synchronized (this) {
            this.dirtyFlags = 134217728;
        }
        this.switchA.invalidateAll();
        this.switchF.invalidateAll();
        this.switchG.invalidateAll();
        this.switchH.invalidateAll();
        this.switchI.invalidateAll();
        this.switchJ.invalidateAll();
        this.switchK.invalidateAll();
        this.switchL.invalidateAll();
        this.switchM.invalidateAll();
        this.switchB.invalidateAll();
        this.switchC.invalidateAll();
        this.switchD.invalidateAll();
        this.switchE.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 10:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 11:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            case 12:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.switchA.setLifecycleOwner(owner);
        this.switchF.setLifecycleOwner(owner);
        this.switchG.setLifecycleOwner(owner);
        this.switchH.setLifecycleOwner(owner);
        this.switchI.setLifecycleOwner(owner);
        this.switchJ.setLifecycleOwner(owner);
        this.switchK.setLifecycleOwner(owner);
        this.switchL.setLifecycleOwner(owner);
        this.switchM.setLifecycleOwner(owner);
        this.switchB.setLifecycleOwner(owner);
        this.switchC.setLifecycleOwner(owner);
        this.switchD.setLifecycleOwner(owner);
        this.switchE.setLifecycleOwner(owner);
    }
}
