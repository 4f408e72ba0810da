/*
 * Binds a layout of six selectable plan cards. The constructor maps 69 slots, passes the cards,
 * check images, icons and texts to the superclass, keeps priceLabel itself, clears tags and
 * requests a full rebind. executeBindings snapshots mDirtyFlags and unboxes each plan*Selected
 * value whose bits are dirty. It turns each one into a selected state, a check-image resource and
 * a VISIBLE or GONE value, then applies them to that plan's views. A full rebind (bit 0x40) also
 * installs press effects and icon images.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class SubscriptionBinding extends SubscriptionBindingBase {
    /**
     * Maps layout ids to the top slots 59 to 68 of the 69-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x20 each pair with one plan*Selected value and 0x40 marks a full rebind, as the
     * masks in executeBindings show.
     */
    public long mDirtyFlags;

    /**
     * Declared here rather than in the superclass and taken from slot 58; its visibility follows
     * plan5Selected.
     */
    public final TextView priceLabel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362674, 59);
        sparseIntArray.put(2131363467, 60);
        sparseIntArray.put(2131362698, 61);
        sparseIntArray.put(2131363268, 62);
        sparseIntArray.put(2131363624, 63);
        sparseIntArray.put(2131363625, 64);
        sparseIntArray.put(2131363626, 65);
        sparseIntArray.put(2131363627, 66);
        sparseIntArray.put(2131363629, 67);
        sparseIntArray.put(2131363628, 68);
    }

    public SubscriptionBinding(View root) {
        // 69 slots cover indices 0 to 68, and 68 is the highest slot in sViewsWithIds.
        this(root, mapBindings(null, root, 69, null, sViewsWithIds));
    }

    private SubscriptionBinding(View root, Object[] bindings) {
        // Each argument is cast by slot, and the superclass decides which field each position
        // fills. Reordering these breaks the view mapping, and a slot holding another type throws
        // ClassCastException.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[18],
                (ImageView) bindings[25], (ImageView) bindings[51], (ImageView) bindings[43], (ImageView) bindings[6],
                (ImageView) bindings[21], (ImageView) bindings[35], (ImageView) bindings[59], (ImageView) bindings[61],
                (ImageView) bindings[2], (ImageView) bindings[11], (ImageView) bindings[19], (ImageView) bindings[26],
                (ImageView) bindings[52], (ImageView) bindings[44],
                (TextView) bindings[57], (TextView) bindings[53], (TextView) bindings[54], (TextView) bindings[55],
                (TextView) bindings[56],
                (TextView) bindings[29], (TextView) bindings[3], (TextView) bindings[30], (TextView) bindings[31],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[20], (TextView) bindings[22],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[23], (TextView) bindings[27], (TextView) bindings[28],
                (TextView) bindings[45], (TextView) bindings[24], (TextView) bindings[32], (TextView) bindings[33],
                (TextView) bindings[34], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38],
                (TextView) bindings[39], (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42],
                (TextView) bindings[46], (TextView) bindings[47], (TextView) bindings[48], (TextView) bindings[49],
                (TextView) bindings[50], (TextView) bindings[63], (TextView) bindings[64], (TextView) bindings[65],
                (TextView) bindings[66], (TextView) bindings[68], (TextView) bindings[67]);
        // Replaced by 64 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1;
        // Each view below, the root included, has its tag set to null before setRootTag gives the
        // root its binding tag.
        this.plan1Card.setTag(null);
        this.plan2Card.setTag(null);
        this.plan3Card.setTag(null);
        this.plan4Card.setTag(null);
        this.plan5Card.setTag(null);
        this.plan6Card.setTag(null);
        this.plan1Icon.setTag(null);
        this.plan3Icon.setTag(null);
        this.plan4Icon.setTag(null);
        this.plan1Check.setTag(null);
        this.plan2Check.setTag(null);
        this.plan3Check.setTag(null);
        this.plan4Check.setTag(null);
        this.plan5Check.setTag(null);
        this.plan6Check.setTag(null);
        ConstraintLayout root2 = (ConstraintLayout) bindings[0];
        root2.setTag(null);
        // Being final, priceLabel is assigned exactly once, here, from slot 58.
        TextView priceLabel2 = (TextView) bindings[58];
        priceLabel = priceLabel2;
        priceLabel2.setTag(null);
        this.plan5Text1.setTag(null);
        this.plan5Text2.setTag(null);
        this.plan5Text3.setTag(null);
        this.plan5Text4.setTag(null);
        this.plan5Text5.setTag(null);
        this.plan4Text1.setTag(null);
        this.plan1Text1.setTag(null);
        this.plan4Text2.setTag(null);
        this.plan4Text3.setTag(null);
        this.plan1Text2.setTag(null);
        this.plan1Text3.setTag(null);
        this.plan1Text4.setTag(null);
        this.plan1Text5.setTag(null);
        this.plan1Text6.setTag(null);
        this.plan2Text1.setTag(null);
        this.plan3Text1.setTag(null);
        this.plan3Text2.setTag(null);
        this.plan2Text2.setTag(null);
        this.plan2Text3.setTag(null);
        this.plan2Text4.setTag(null);
        this.plan2Text5.setTag(null);
        this.plan2Text6.setTag(null);
        this.plan3Text3.setTag(null);
        this.plan4Text4.setTag(null);
        this.plan4Text5.setTag(null);
        this.plan6Text1.setTag(null);
        this.plan3Text4.setTag(null);
        this.plan4Text6.setTag(null);
        this.plan4Text7.setTag(null);
        this.plan4Text8.setTag(null);
        this.plan4Text9.setTag(null);
        this.plan4Text10.setTag(null);
        this.plan4Text11.setTag(null);
        this.plan4Text12.setTag(null);
        this.plan4Text13.setTag(null);
        this.plan4Text14.setTag(null);
        this.plan4Text15.setTag(null);
        this.plan6Text2.setTag(null);
        this.plan6Text3.setTag(null);
        this.plan6Text4.setTag(null);
        this.plan6Text5.setTag(null);
        this.plan6Text6.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, so the first executeBindings refreshes every plan and installs the press
        // effects.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set and the per-plan bits stay clear. Every mask in executeBindings
            // includes 0x40, so all six plans are recomputed.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, per-plan or full, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset happen under one lock; bits set by another thread after this
            // point wait for the next pass.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Names cross over: flag1 holds plan2Selected, flag2 plan1Selected, flag3 plan4Selected,
        // flag4 plan5Selected, flag5 plan3Selected and flag6 plan6Selected. Each drives the views
        // of the plan it was read from.
        Boolean flag1 = this.plan2Selected;
        Boolean flag2 = this.plan1Selected;
        Boolean flag3 = this.plan4Selected;
        Boolean flag4 = this.plan5Selected;
        Boolean flag5 = this.plan3Selected;
        Boolean flag6 = this.plan6Selected;

        // Each mask is that value's own bit plus 0x40. Example: with dirty = 0x1, 0x1 & 0x41 is
        // nonzero but 0x1 & 0x42 and 0x1 & 0x40 are zero, so only plan2's views are updated and no
        // press effects are reapplied.
        long flag1Mask = 0x41L;
        long flag2Mask = 0x42L;
        long flag3Mask = 0x44L;
        long flag4Mask = 0x48L;
        long flag5Mask = 0x50L;
        long flag6Mask = 0x60L;

        // These defaults never reach a view, because each apply block tests the same mask as the
        // block that computes its values. That matters because 0 equals View.VISIBLE.
        boolean isFlag1 = false, isFlag2 = false, isFlag3 = false, isFlag4 = false, isFlag5 = false, isFlag6 = false;
        int bg1 = 0, vis1 = 0, bg2 = 0, vis2 = 0, bg3 = 0, vis3 = 0, bg4 = 0, vis4 = 0, bg5 = 0, vis5 = 0, bg6 = 0, vis6 = 0;

        if ((dirty & flag1Mask) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection renders as
            // unselected, with the second resource id and GONE.
            isFlag1 = ViewDataBinding.safeUnbox(flag1);
            if ((dirty & flag1Mask) != 0) {
                // The bits ORed in here and in the other five blocks all lie above 0x7F, so they
                // never change the outcome of any later mask test in this method.
                dirty |= isFlag1 ? 0x5000L : 0x2800L;
            }
            // Picks one of two resource ids for the check image, the first when selected.
            bg1 = isFlag1 ? 2131231627 : 2131231782;
            vis1 = isFlag1 ? View.VISIBLE : View.GONE;
        }

        if ((dirty & flag2Mask) != 0) {
            isFlag2 = ViewDataBinding.safeUnbox(flag2);
            if ((dirty & flag2Mask) != 0) {
                dirty |= isFlag2 ? 0x14000000L : 0xA000000L;
            }
            bg2 = isFlag2 ? 2131231627 : 2131231782;
            vis2 = isFlag2 ? View.VISIBLE : View.GONE;
        }

        if ((dirty & flag3Mask) != 0) {
            isFlag3 = ViewDataBinding.safeUnbox(flag3);
            if ((dirty & flag3Mask) != 0) {
                dirty |= isFlag3 ? 0x100100L : 0x80080L;
            }
            vis3 = isFlag3 ? View.VISIBLE : View.GONE;
            bg3 = isFlag3 ? 2131231627 : 2131231782;
        }

        if ((dirty & flag4Mask) != 0) {
            isFlag4 = ViewDataBinding.safeUnbox(flag4);
            if ((dirty & flag4Mask) != 0) {
                dirty |= isFlag4 ? 0x40040000L : 0x20020000L;
            }
            bg4 = isFlag4 ? 2131231627 : 2131231782;
            vis4 = isFlag4 ? View.VISIBLE : View.GONE;
        }

        if ((dirty & flag5Mask) != 0) {
            isFlag5 = ViewDataBinding.safeUnbox(flag5);
            if ((dirty & flag5Mask) != 0) {
                dirty |= isFlag5 ? 0x1000400L : 0x800200L;
            }
            vis5 = isFlag5 ? View.VISIBLE : View.GONE;
            bg5 = isFlag5 ? 2131231627 : 2131231782;
        }

        if ((dirty & flag6Mask) != 0) {
            isFlag6 = ViewDataBinding.safeUnbox(flag6);
            if ((dirty & flag6Mask) != 0) {
                dirty |= isFlag6 ? 0x410000L : 0x208000L;
            }
            bg6 = isFlag6 ? 2131231627 : 2131231782;
            vis6 = isFlag6 ? View.VISIBLE : View.GONE;
        }

        // plan1Selected, held in flag2, drives plan1's card, icon, check image and six texts.
        if ((dirty & flag2Mask) != 0) {
            adapters.BindingAdapters.setSelected(this.plan1Card, isFlag2);
            this.plan1Icon.setVisibility(vis2);
            adapters.BindingAdapters.setImageRes(this.plan1Check, bg2);
            this.plan1Text1.setVisibility(vis2);
            this.plan1Text2.setVisibility(vis2);
            this.plan1Text3.setVisibility(vis2);
            this.plan1Text4.setVisibility(vis2);
            this.plan1Text5.setVisibility(vis2);
            this.plan1Text6.setVisibility(vis2);
        }

        // Runs only when the full-rebind bit is set, so press effects and icon images are
        // installed on an invalidateAll pass, not on each selection change.
        if ((dirty & 0x40L) != 0) {
            adapters.BindingAdapters.addPressEffect(this.plan1Card, this.plan1Check, this.plan1Label, 0);
            adapters.BindingAdapters.addPressEffect(this.plan2Card, this.plan2Check, this.plan2Label, 0);
            adapters.BindingAdapters.addPressEffect(this.plan3Card, this.plan3Check, this.plan3Label, 0);
            adapters.BindingAdapters.addPressEffect(this.plan4Card, this.plan4Check, this.plan4Label, 0);
            adapters.BindingAdapters.addPressEffect(this.plan5Card, this.plan5Check, this.plan5Label, 0);
            adapters.BindingAdapters.addPressEffect(this.plan6Card, this.plan6Check, this.plan6Label, 0);
            // Only plan1, plan3 and plan4 get icons; plan4's resource id differs from the other
            // two.
            adapters.BindingAdapters.loadImage(this.plan1Icon, 2131231850);
            adapters.BindingAdapters.loadImage(this.plan3Icon, 2131231850);
            adapters.BindingAdapters.loadImage(this.plan4Icon, 2131231851);
        }

        // Updates plan2's card, check image and six texts; plan2 has no icon view here.
        if ((dirty & flag1Mask) != 0) {
            adapters.BindingAdapters.setSelected(this.plan2Card, isFlag1);
            adapters.BindingAdapters.setImageRes(this.plan2Check, bg1);
            this.plan2Text1.setVisibility(vis1);
            this.plan2Text2.setVisibility(vis1);
            this.plan2Text3.setVisibility(vis1);
            this.plan2Text4.setVisibility(vis1);
            this.plan2Text5.setVisibility(vis1);
            this.plan2Text6.setVisibility(vis1);
        }

        // plan3's views follow flag5, which holds plan3Selected.
        if ((dirty & flag5Mask) != 0) {
            adapters.BindingAdapters.setSelected(this.plan3Card, isFlag5);
            this.plan3Icon.setVisibility(vis5);
            adapters.BindingAdapters.setImageRes(this.plan3Check, bg5);
            this.plan3Text1.setVisibility(vis5);
            this.plan3Text2.setVisibility(vis5);
            this.plan3Text3.setVisibility(vis5);
            this.plan3Text4.setVisibility(vis5);
        }

        // plan4's icon, check image and fifteen texts follow flag3, which holds plan4Selected.
        if ((dirty & flag3Mask) != 0) {
            adapters.BindingAdapters.setSelected(this.plan4Card, isFlag3);
            this.plan4Icon.setVisibility(vis3);
            adapters.BindingAdapters.setImageRes(this.plan4Check, bg3);
            this.plan4Text1.setVisibility(vis3);
            this.plan4Text2.setVisibility(vis3);
            this.plan4Text3.setVisibility(vis3);
            this.plan4Text4.setVisibility(vis3);
            this.plan4Text5.setVisibility(vis3);
            this.plan4Text6.setVisibility(vis3);
            this.plan4Text7.setVisibility(vis3);
            this.plan4Text8.setVisibility(vis3);
            this.plan4Text9.setVisibility(vis3);
            this.plan4Text10.setVisibility(vis3);
            this.plan4Text11.setVisibility(vis3);
            this.plan4Text12.setVisibility(vis3);
            this.plan4Text13.setVisibility(vis3);
            this.plan4Text14.setVisibility(vis3);
            this.plan4Text15.setVisibility(vis3);
        }

        // Besides plan5's own views, priceLabel shows or hides with plan5Selected.
        if ((dirty & flag4Mask) != 0) {
            adapters.BindingAdapters.setSelected(this.plan5Card, isFlag4);
            adapters.BindingAdapters.setImageRes(this.plan5Check, bg4);
            this.priceLabel.setVisibility(vis4);
            this.plan5Text1.setVisibility(vis4);
            this.plan5Text2.setVisibility(vis4);
            this.plan5Text3.setVisibility(vis4);
            this.plan5Text4.setVisibility(vis4);
            this.plan5Text5.setVisibility(vis4);
        }

        if ((dirty & flag6Mask) != 0) {
            // plan6's card, check image and six texts follow flag6, which holds plan6Selected.
            adapters.BindingAdapters.setSelected(this.plan6Card, isFlag6);
            adapters.BindingAdapters.setImageRes(this.plan6Check, bg6);
            this.plan6Text1.setVisibility(vis6);
            this.plan6Text2.setVisibility(vis6);
            this.plan6Text3.setVisibility(vis6);
            this.plan6Text4.setVisibility(vis6);
            this.plan6Text5.setVisibility(vis6);
            this.plan6Text6.setVisibility(vis6);
        }
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates bottom_sheet_faq_android unattached. The parent, if given, supplies layout
        // params and receives the view through addView only when attachToParent is true.
        View view = inflater.inflate(R.layout.bottom_sheet_faq_android, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubscriptionBinding bind(View view) {
        // Each call constructs a new binding, which maps the views and schedules its first rebind.
        return new SubscriptionBinding(view);
    }
}
