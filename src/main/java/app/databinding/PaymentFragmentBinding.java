/*
 * Binds a payment screen that shows monthly, yearly and weekly prices from a PaymentViewModel.
 * Each price sits in an observable field registered in its own slot, so a change sets one dirty
 * bit and only that row's views are redrawn. The monthly and yearly rows also toggle a progress
 * bar that is visible only while the price string is empty. executeBindings first computes values
 * under combined masks, then applies them using the snapshot taken under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.media3.ui.PlayerView;

import com.pellalia.beta_jsc_lib.bus.PaymentDetail;
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;

import adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class PaymentFragmentBinding extends PaymentBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Eighteen id-only views fill slots 6 to 23. Slots 0 to 5 hold the root, the two progress
        // bars and the three labels whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363267, 6);
        sparseIntArray.put(2131362119, 7);
        sparseIntArray.put(2131362424, 8);
        sparseIntArray.put(2131363754, 9);
        sparseIntArray.put(2131363488, 10);
        sparseIntArray.put(2131362224, 11);
        sparseIntArray.put(2131363465, 12);
        sparseIntArray.put(2131362252, 13);
        sparseIntArray.put(2131363384, 14);
        sparseIntArray.put(2131362167, 15);
        sparseIntArray.put(2131363652, 16);
        sparseIntArray.put(2131363471, 17);
        sparseIntArray.put(2131362226, 18);
        sparseIntArray.put(2131363760, 19);
        sparseIntArray.put(2131363761, 20);
        sparseIntArray.put(2131362203, 21);
        sparseIntArray.put(2131362209, 22);
        sparseIntArray.put(2131363541, 23);
    }

    public PaymentFragmentBinding(View view) {
        // No includes are passed, only the id map, and the array has 24 entries.
        this(view, mapBindings(null, view, 24, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed as in sViewsWithIds
    private PaymentFragmentBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[7], (View) bindings[15], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[11], (TextView) bindings[18], (View) bindings[13], (PlayerView) bindings[8], (ProgressBar) bindings[3], (ProgressBar) bindings[2], (ScrollView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[9], (View) bindings[19], (View) bindings[20]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.topProgress.setTag(null);
        this.bottomProgress.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(view);
        // invalidateAll() replaces the -1 with 16. Since 16 & 25, 16 & 26 and 16 & 28 are all nonzero, the
        // first pass fills every row.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    z = true;
                }
                return z;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
                return z;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    z = true;
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of OR-ing, which drops any finer bits that a full pass covers
            // anyway.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean isEmpty;
        long j;
        int i;
        int i2;
        int i3;
        String str;
        int i4;
        String str2;
        String str3;
        long j2;
        long j3;
        // The flags are read and cleared in one locked step, so changes raised during the pass
        // land in the next one.
        synchronized (this) {
            j3 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentViewModel paymentViewModel = this.viewModel;
        String str4 = null;
        // 31 covers all five bits. With none set, every value stays null or 0 and no view is
        // touched below.
        if ((31 & j3) != 0) {
            // 25 is 16 + 8 + 1. The monthly row is recomputed after invalidateAll, on bit 8
            // (present in every mask that reads the view model), or when monthlyPremium changes.
            if ((j3 & 25) != 0) {
                ObservableField<PaymentDetail> observableField = paymentViewModel != null ? paymentViewModel.monthlyPremium : null;
                // Registering under slot 0 also drops the listener on a previous view model's
                // field, so only the current field can set bit 1.
                updateRegistration(0, observableField);
                PaymentDetail paymentDetail = observableField != null ? observableField.get() : null;
                str = paymentDetail != null ? paymentDetail.getPrices() : null;
                // A null price counts as not empty. For example, prices "" gives i = 0 and the top
                // bar shows, while prices "9.99" or null gives i = 8 (View.GONE).
                boolean isEmpty2 = str != null ? str.isEmpty() : false;
                if ((j3 & 25) != 0) {
                    long j4 = j3 | (isEmpty2 ? 64 : 32);
                    if (isEmpty2) {
                        i = 0;
                    } else {
                        i = 8;
                    }
                    j2 = j4;
                } else {
                    i = 0;
                    j2 = j3;
                }
            } else {
                i = 0;
                j2 = j3;
                str = null;
            }
            long j5 = j2 & 26;
            // 26 is 16 + 8 + 2, the yearly row, where the same empty rule drives the bottom bar.
            if (j5 != 0) {
                ObservableField<PaymentDetail> observableField2 = paymentViewModel != null ? paymentViewModel.yearlyPremium : null;
                updateRegistration(1, observableField2);
                PaymentDetail paymentDetail2 = observableField2 != null ? observableField2.get() : null;
                str3 = paymentDetail2 != null ? paymentDetail2.getPrices() : null;
                if (str3 != null) {
                    isEmpty = str3.isEmpty();
                } else {
                    isEmpty = false;
                }
                if (j5 != 0) {
                    long j6 = j2 | (isEmpty ? 256 : 128);
                    if (isEmpty) {
                        i2 = 0;
                    } else {
                        i2 = 8;
                    }
                    j = j6;
                } else {
                    i2 = 0;
                    j = j2;
                }
            } else {
                i2 = 0;
                j = j2;
                str3 = null;
            }
            // 28 is 16 + 8 + 4, the weekly row, which has no progress bar.
            if ((j & 28) != 0) {
                ObservableField<PaymentDetail> observableField3 = paymentViewModel != null ? paymentViewModel.weeklyPremium : null;
                updateRegistration(2, observableField3);
                PaymentDetail paymentDetail3 = observableField3 != null ? observableField3.get() : null;
                if (paymentDetail3 != null) {
                    str2 = paymentDetail3.getPrices();
                } else {
                    str2 = null;
                }
                // The weekly price is formatted into a string resource, so labelTwo shows that
                // text rather than the raw price.
                str4 = this.labelTwo.getResources().getString(2132018139, str2);
                i3 = i2;
                i4 = i;
            } else {
                i3 = i2;
                str2 = null;
                i4 = i;
            }
        } else {
            str4 = null;
            str2 = null;
            str = null;
            str3 = null;
            i3 = 0;
            i4 = 0;
        }
        // The apply checks use the snapshot j3, and the bits OR'd into j above never overlap 25,
        // 26 or 28. So a row is written exactly when its recompute branch ran.
        if ((25 & j3) != 0) {
            this.topProgress.setVisibility(i4);
            BindingAdapters.bindText(this.labelOne, str);
        }
        if ((j3 & 26) != 0) {
            this.bottomProgress.setVisibility(i3);
            BindingAdapters.bindText(this.labelThree, str3);
        }
        if ((j3 & 28) != 0) {
            BindingAdapters.bindText(this.labelTwo, str4);
        }
    }
}
