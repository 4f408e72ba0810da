package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A keypad of 13 included item_flag layouts (digits 0–9, back, menu, power). Each key's icon and
 * label are set once, on a full rebind.
 */
public final class RemoteControlBinding3 extends KeyPadBinding {
    public static final c8.f_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // 18 slots: 0 is the root, 1 is the container holding the includes, 2–14 are the includes,
        // and 15–17 are found by id.
        c8.f_2 includes = new c8.f_2(18);
        sIncludes = includes;
        // All thirteen includes sit inside the view at slot 1 and use the same layout resource.
        includes.B(1, new String[]{"item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag", "item_flag"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, new int[]{2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647, 2131558647});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362119, 15);
        sparseIntArray.put(2131363466, 16);
        sparseIntArray.put(2131363768, 17);
    }

    public RemoteControlBinding3(View view) {
        this(view, P0.r_2.q(view, 18, sIncludes, sViewsWithIds));
    }

    // Views and included bindings mapped from the layout, indexed as in sIncludes and sViewsWithIds
    private RemoteControlBinding3(View view, Object[] bindings) {
        // Include slots are not in key order, so check the position against the KeyPadBinding
        // constructor before moving one.
        super(null, view, (ImageView) bindings[15], (BannerBinding) bindings[14], (BannerBinding) bindings[10], (BannerBinding) bindings[2], (BannerBinding) bindings[11], (BannerBinding) bindings[6], (BannerBinding) bindings[5], (BannerBinding) bindings[8], (BannerBinding) bindings[9], (BannerBinding) bindings[12], (BannerBinding) bindings[4], (BannerBinding) bindings[13], (BannerBinding) bindings[3], (BannerBinding) bindings[7], (TextView) bindings[16], (View) bindings[17]);
        this.mDirtyFlags = -1;
        // Every non-null included key gets this binding stored in its l field. A key added to the
        // layout needs the same step here.
        P0.r_2 bindingInternal = this.key1;
        if (bindingInternal != null) {
            bindingInternal.l = this;
        }
        P0.r_2 bindingInternal2 = this.key2;
        if (bindingInternal2 != null) {
            bindingInternal2.l = this;
        }
        P0.r_2 bindingInternal3 = this.key3;
        if (bindingInternal3 != null) {
            bindingInternal3.l = this;
        }
        P0.r_2 bindingInternal4 = this.key4;
        if (bindingInternal4 != null) {
            bindingInternal4.l = this;
        }
        P0.r_2 bindingInternal5 = this.key5;
        if (bindingInternal5 != null) {
            bindingInternal5.l = this;
        }
        P0.r_2 bindingInternal6 = this.key6;
        if (bindingInternal6 != null) {
            bindingInternal6.l = this;
        }
        P0.r_2 bindingInternal7 = this.key7;
        if (bindingInternal7 != null) {
            bindingInternal7.l = this;
        }
        P0.r_2 bindingInternal8 = this.key8;
        if (bindingInternal8 != null) {
            bindingInternal8.l = this;
        }
        P0.r_2 bindingInternal9 = this.key9;
        if (bindingInternal9 != null) {
            bindingInternal9.l = this;
        }
        P0.r_2 bindingInternal10 = this.key0;
        if (bindingInternal10 != null) {
            bindingInternal10.l = this;
        }
        P0.r_2 bindingInternal11 = this.keyBack;
        if (bindingInternal11 != null) {
            bindingInternal11.l = this;
        }
        P0.r_2 bindingInternal12 = this.keyMenu;
        if (bindingInternal12 != null) {
            bindingInternal12.l = this;
        }
        P0.r_2 bindingInternal13 = this.keyPower;
        if (bindingInternal13 != null) {
            bindingInternal13.l = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        x(view);
        o();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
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
    public final boolean m() {
        synchronized (this) {
            // Own flags are checked under the lock; children are asked outside it, stopping at the
            // first dirty one.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The key list here must match the ones in o, w and f, or a key's changes go unnoticed.
        return this.key3.m() || this.keyMenu.m() || this.key0.m() || this.key6.m() || this.key5.m() || this.keyPower.m() || this.key7.m() || this.key8.m() || this.key2.m() || this.key4.m() || this.key9.m() || this.keyBack.m() || this.key1.m();
    }

    @Override
    public final void o() {
        synchronized (this) {
            // 8192 is bit 13, above all the include bits, so only o() triggers the icon and label
            // setup in f.
            this.mDirtyFlags = 8192;
        }
        this.key3.o();
        this.keyMenu.o();
        this.key0.o();
        this.key6.o();
        this.key5.o();
        this.keyPower.o();
        this.key7.o();
        this.key8.o();
        this.key2.o();
        this.key4.o();
        this.key9.o();
        this.keyBack.o();
        this.key1.o();
        t();
    }

    @Override
    public final void w(androidx.lifecycle.v_2 lifecycleOwner) {
        // The lifecycle owner is passed on to every included key after the superclass stores it.
        super.w(lifecycleOwner);
        this.key3.w(lifecycleOwner);
        this.keyMenu.w(lifecycleOwner);
        this.key0.w(lifecycleOwner);
        this.key6.w(lifecycleOwner);
        this.key5.w(lifecycleOwner);
        this.keyPower.w(lifecycleOwner);
        this.key7.w(lifecycleOwner);
        this.key8.w(lifecycleOwner);
        this.key2.w(lifecycleOwner);
        this.key4.w(lifecycleOwner);
        this.key9.w(lifecycleOwner);
        this.keyBack.w(lifecycleOwner);
        this.key1.w(lifecycleOwner);
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Later passes that only carry include bits skip this block and just run the children.
        if ((8192 & j) != 0) {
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
        // Children run on every pass regardless of which bits were set.
        this.key3.g();
        this.keyMenu.g();
        this.key0.g();
        this.key6.g();
        this.key5.g();
        this.keyPower.g();
        this.key7.g();
        this.key8.g();
        this.key2.g();
        this.key4.g();
        this.key9.g();
        this.keyBack.g();
        this.key1.g();
    }
}
