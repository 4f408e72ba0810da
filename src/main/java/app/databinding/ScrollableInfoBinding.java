/*
 * Concrete binding over ImageTextGridBinding for a scrollable info sheet with nine image slots and
 * twelve labels. Three Boolean fields, isFirst, isSecond and isThird, each control a group of
 * views: selection state, a drawable choice, and the visibility of several labels. A full rebind
 * (bit 8) also wires three press effects and loads two fixed images. The constructor maps 25
 * slots, hands 21 of them to the base class, keeps slot 17 as mIconView, and requests the first
 * rebind. The static inflate creates the sheet's layout and builds this binding directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.R;

public final class ScrollableInfoBinding extends ImageTextGridBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Held here rather than in the base class. Its visibility follows isThird together with
     * labelEight and labelNine.
     */
    public final ImageView mIconView;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i8, Object obj, int i9) {
        return false;
    }

    public ScrollableInfoBinding(View view) {
        // Slots 18 to 24 come from view ids; the other slots, apart from the root at 0, come from
        // the layout's binding tags.
        this(view, mapBindings(null, view, 25, null, sViewsWithIds));
    }

    private ScrollableInfoBinding(View view, Object[] bindings) {
        // Slots 1, 10, 13, 6, 18, 20, 2, 11 and 14 go to the base class as ImageViews, in that
        // order, followed by twelve TextView slots.
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[6], (ImageView) bindings[18], (ImageView) bindings[20], (ImageView) bindings[2], (ImageView) bindings[11], (ImageView) bindings[14], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24]);
        // type checks of the bound views the base class does not keep
        NestedScrollView scrollView = (NestedScrollView) bindings[21];
        TextView titleView = (TextView) bindings[19];
        // All bits are set until invalidateAll() below replaces them with bit 8.
        this.mDirtyFlags = -1L;

        ((ImageTextGridBinding) this).imageOne.setTag((Object) null);
        ((ImageTextGridBinding) this).imageTwo.setTag((Object) null);
        ((ImageTextGridBinding) this).imageThree.setTag((Object) null);
        ((ImageTextGridBinding) this).imageFour.setTag((Object) null);
        ((ImageTextGridBinding) this).imageSeven.setTag((Object) null);
        ((ImageTextGridBinding) this).imageEight.setTag((Object) null);
        ((ImageTextGridBinding) this).imageNine.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Slot 17 is not passed to the base class, so this class keeps it itself.
        ImageView imageView = (ImageView) bindings[17];
        this.mIconView = imageView;
        imageView.setTag((Object) null);
        ((ImageTextGridBinding) this).labelOne.setTag((Object) null);
        ((ImageTextGridBinding) this).labelTwo.setTag((Object) null);
        ((ImageTextGridBinding) this).labelThree.setTag((Object) null);
        ((ImageTextGridBinding) this).labelFour.setTag((Object) null);
        ((ImageTextGridBinding) this).labelFive.setTag((Object) null);
        ((ImageTextGridBinding) this).labelSix.setTag((Object) null);
        ((ImageTextGridBinding) this).labelSeven.setTag((Object) null);
        ((ImageTextGridBinding) this).labelEight.setTag((Object) null);
        ((ImageTextGridBinding) this).labelNine.setTag((Object) null);
        setRootTag(view);
        // Sets bit 8, which executeBindings() treats as a full rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long j8;
        synchronized (this) {
            j8 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each Boolean pairs with one mask that joins bit 8 with its own bit: 9 for isThird, 10
        // for isSecond and 12 for isFirst.
        Boolean bool = this.isThird;
        Boolean bool2 = this.isSecond;
        Boolean bool3 = this.isFirst;
        boolean z9 = false;
        boolean z7;
        int i10;
        int i11;
        if ((j8 & 9) != 0) {
            z7 = safeUnbox(bool);
            if ((j8 & 9) != 0) {
                if (z7) {
                    j8 |= 640;
                } else {
                    j8 |= 320;
                }
            }
            // The drawable passed to setImageRes is chosen by the flag; the alternative resource
            // is used when the flag is false or null.
            if (z7) {
                i11 = 2131231627;
            } else {
                i11 = 2131231782;
            }
            // Example: isThird true gives 0 (VISIBLE), while false or null gives 8 (GONE) for
            // mIconView, labelEight and labelNine.
            i10 = z7 ? 0 : 8;
        } else {
            z7 = false;
            i11 = 0;
            i10 = 0;
        }
        boolean z8;
        int i12;
        int i13;
        if ((j8 & 10) != 0) {
            z8 = safeUnbox(bool2);
            if ((j8 & 10) != 0) {
                if (z8) {
                    j8 |= 2080;
                } else {
                    j8 |= 1040;
                }
            }
            // isSecond false or null hides labelSeven with 8; true shows it.
            if (!z8) {
                i12 = 8;
            } else {
                i12 = 0;
            }
            if (z8) {
                i13 = 2131231627;
            } else {
                i13 = 2131231782;
            }
        } else {
            z8 = false;
            i12 = 0;
            i13 = 0;
        }
        int i8;
        int i9;
        // If mask 12 is clear, z9 stays false and i8 and i9 stay 0; they are not used then,
        // because the block reading them is also gated on mask 12.
        if ((j8 & 12) != 0) {
            z9 = safeUnbox(bool3);
            if ((j8 & 12) != 0) {
                if (z9) {
                    j8 |= 40960;
                } else {
                    j8 |= 20480;
                }
            }
            if (z9) {
                i9 = 0;
            } else {
                i9 = 8;
            }
            if (z9) {
                i8 = 2131231627;
            } else {
                i8 = 2131231782;
            }
        } else {
            i8 = 0;
            i9 = 0;
        }
        // isFirst drives imageOne's selection, the imageSeven drawable, and the visibility of
        // imageFour and labels One to Six.
        if ((12 & j8) != 0) {
            adapters.BindingAdapters.setSelected(this.imageOne, z9);
            this.imageFour.setVisibility(i9);
            adapters.BindingAdapters.setImageRes(this.imageSeven, i8);
            this.labelOne.setVisibility(i9);
            this.labelTwo.setVisibility(i9);
            this.labelThree.setVisibility(i9);
            this.labelFour.setVisibility(i9);
            this.labelFive.setVisibility(i9);
            this.labelSix.setVisibility(i9);
        }
        // Only bit 8 reaches this block, so the press effects and the two fixed images are applied
        // once per invalidateAll().
        if ((j8 & 8) != 0) {
            adapters.BindingAdapters.addPressEffect(this.imageOne, this.imageSeven, this.labelTen, 0);
            adapters.BindingAdapters.addPressEffect(this.imageTwo, this.imageEight, this.labelEleven, 0);
            adapters.BindingAdapters.addPressEffect(this.imageThree, this.imageNine, this.labelTwelve, 0);
            adapters.BindingAdapters.loadImage(this.imageFour, 2131231466);
            adapters.BindingAdapters.loadImage(this.mIconView, 2131231467);
        }
        // isSecond drives imageTwo's selection, the imageEight drawable and labelSeven.
        if ((10 & j8) != 0) {
            adapters.BindingAdapters.setSelected(this.imageTwo, z8);
            adapters.BindingAdapters.setImageRes(this.imageEight, i13);
            this.labelSeven.setVisibility(i12);
        }
        // isThird drives imageThree's selection, the imageNine drawable, mIconView, labelEight and
        // labelNine.
        if ((j8 & 9) != 0) {
            adapters.BindingAdapters.setSelected(this.imageThree, z7);
            adapters.BindingAdapters.setImageRes(this.imageNine, i11);
            this.mIconView.setVisibility(i10);
            this.labelEight.setVisibility(i10);
            this.labelNine.setVisibility(i10);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids for slots 18 to 24.
        sparseIntArray.put(2131362674, 18);
        sViewsWithIds.put(2131363467, 19);
        sViewsWithIds.put(2131362698, 20);
        sViewsWithIds.put(2131363268, 21);
        sViewsWithIds.put(2131363624, 22);
        sViewsWithIds.put(2131363625, 23);
        sViewsWithIds.put(2131363626, 24);
    }

    /**
     * Inflated unattached, so the constructor maps from the layout root. attachToParent true
     * requires a non-null parent.
     */
    public static ScrollableInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bottom_sheet_faq_roku, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ScrollableInfoBinding(view);
    }
}
