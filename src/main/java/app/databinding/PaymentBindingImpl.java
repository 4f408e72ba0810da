/*
 * Binds the purchase screen's price texts and loading indicators to four observable PaymentDetail
 * fields of PaymentViewModel. The constructor maps 36 slots, keeps three extra views and calls
 * invalidateAll(). onFieldChange() turns a change in any registered field into its dirty bit.
 * executeBindings() re-reads only the fields whose bits are set and re-registers each one so later
 * changes keep arriving. Each price string sets a text, and whether it is empty decides which
 * indicator or icon is visible.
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

import adapters.BindingAdapters;

import com.pellalia.beta_jsc_lib.bus.PaymentDetail;
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the four PaymentViewModel price fields to text and visibility. Dirty bits: 1 weekly offer,
 * 2 yearly sale, 4 yearly, 8 monthly, 32 full rebind. Every update mask in executeBindings() also includes 16.
 */
public final class PaymentBindingImpl extends PaymentVideoBinding {
    /**
     * Ids are mapped to slots 9 to 35; slots below 9 have no entry here and are filled from
     * binding tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * These three views are kept here rather than in the base class: slot 3 and slot 4 receive the
     * monthly price and indicator, and slot 7 receives the yearly-sale price.
     */
    public final TextView priceTextPrimary;
    public final ProgressBar loadingProgress;
    public final TextView priceTextSecondary;

    public PaymentBindingImpl(View view) {
        this(view, mapBindings(null, view, 36, null, VIEW_INDEX_MAP));
    }

    private PaymentBindingImpl(View view, Object[] objectArr) {
        // The super call passes the shared views in the base class's parameter order, so argument
        // position, not slot number, decides which field each becomes.
        super(null, view, (ImageView) objectArr[10], (TextView) objectArr[33], (TextView) objectArr[34],
                (TextView) objectArr[30], (PlayerView) objectArr[11], (ImageView) objectArr[6], (ProgressBar) objectArr[8],
                (ProgressBar) objectArr[2], (ScrollView) objectArr[9], (TextView) objectArr[1], (TextView) objectArr[5],
                (TextView) objectArr[13], (TextView) objectArr[16], (TextView) objectArr[19], (View) objectArr[31],
                (View) objectArr[32], (View) objectArr[25], (View) objectArr[21], (View) objectArr[28]);
        // -1 marks every bit dirty until invalidateAll() replaces the flags with 32.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) objectArr[0]).setTag(null);
        TextView textView = (TextView) objectArr[3];
        this.priceTextPrimary = textView;
        textView.setTag(null);
        ProgressBar progressBar = (ProgressBar) objectArr[4];
        this.loadingProgress = progressBar;
        progressBar.setTag(null);
        TextView textView2 = (TextView) objectArr[7];
        this.priceTextSecondary = textView2;
        textView2.setTag(null);
        this.loadingBar.setTag(null);
        this.progressBar.setTag(null);
        this.priceView.setTag(null);
        this.periodView.setTag(null);
        // setRootTag(view) and invalidateAll() run only after every final view field is assigned, so anything they
        // trigger sees those views set.
        setRootTag(view);
        invalidateAll();
    }

    static {
        VIEW_INDEX_MAP.put(2131363267, 9);
        VIEW_INDEX_MAP.put(2131362119, 10);
        VIEW_INDEX_MAP.put(2131362424, 11);
        VIEW_INDEX_MAP.put(2131362572, 12);
        VIEW_INDEX_MAP.put(2131363634, 13);
        VIEW_INDEX_MAP.put(2131363538, 14);
        VIEW_INDEX_MAP.put(2131362580, 15);
        VIEW_INDEX_MAP.put(2131363648, 16);
        VIEW_INDEX_MAP.put(2131363410, 17);
        VIEW_INDEX_MAP.put(2131362582, 18);
        VIEW_INDEX_MAP.put(2131363681, 19);
        VIEW_INDEX_MAP.put(2131363397, 20);
        VIEW_INDEX_MAP.put(2131363794, 21);
        VIEW_INDEX_MAP.put(2131363409, 22);
        VIEW_INDEX_MAP.put(2131363396, 23);
        VIEW_INDEX_MAP.put(2131363408, 24);
        VIEW_INDEX_MAP.put(2131363782, 25);
        VIEW_INDEX_MAP.put(2131363401, 26);
        VIEW_INDEX_MAP.put(2131363402, 27);
        VIEW_INDEX_MAP.put(2131363796, 28);
        VIEW_INDEX_MAP.put(2131363403, 29);
        VIEW_INDEX_MAP.put(2131362226, 30);
        VIEW_INDEX_MAP.put(2131363760, 31);
        VIEW_INDEX_MAP.put(2131363761, 32);
        VIEW_INDEX_MAP.put(2131362203, 33);
        VIEW_INDEX_MAP.put(2131362209, 34);
        VIEW_INDEX_MAP.put(2131363541, 35);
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
            // Because every update mask includes 32, one pass after this re-reads and re-registers
            // all four price fields.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Maps a change in registered slot i2 to bit 1 << i2 when the property id i3 is 0. A nonzero
     * i3 or a slot above 3 returns false and leaves the flags alone, and a true result lets the
     * base class schedule a rebind. Example: slot 2 with i3 of 0 sets bit 4.
     */
    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        boolean z;
        if (i2 == 0) {
            ObservableField observableField = (ObservableField) obj;
            if (i3 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                z = true;
            } else {
                z = false;
            }
            return z;
        } else if (i2 == 1) {
            ObservableField observableField2 = (ObservableField) obj;
            if (i3 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                z = true;
            } else {
                z = false;
            }
            return z;
        } else if (i2 == 2) {
            ObservableField observableField3 = (ObservableField) obj;
            if (i3 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                z = true;
            } else {
                z = false;
            }
            return z;
        } else if (i2 != 3) {
            return false;
        } else {
            ObservableField observableField4 = (ObservableField) obj;
            if (i3 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public final void executeBindings() {
        long j2;
        PaymentDetail paymentDetail;
        PaymentDetail paymentDetail2;
        String prices2;
        PaymentDetail paymentDetail3;
        String prices3;
        PaymentDetail paymentDetail4;
        String prices4;
        boolean isEmpty2;
        boolean isEmpty3;
        boolean isEmpty4;
        int i2;
        int i3;
        int i4;
        int i5;
        String prices5 = null;
        // Flags are copied and zeroed under the lock before any field is read, so a change
        // arriving during this pass sets its bit again and leads to another pass.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null viewModel makes every field below null, so each price is null and counts as not
        // empty: texts get null, and progressBar, loadingBar and loadingProgress are hidden while
        // iconView and periodView stay visible.
        PaymentViewModel paymentViewModel = this.viewModel;
        // 63 covers all six bits, and every later mask lies within it, so with none of them set no
        // view is touched.
        if ((63 & j2) != 0) {
            if ((j2 & 49) != 0) {
                ObservableField<PaymentDetail> weeklyPremiumOffer = paymentViewModel != null ? paymentViewModel.weeklyPremiumOffer : null;
                // Slot 0 here matches the i2 == 0 branch of onFieldChange().
                updateRegistration(0, weeklyPremiumOffer);
                if (weeklyPremiumOffer != null) {
                    paymentDetail4 = weeklyPremiumOffer.get();
                } else {
                    paymentDetail4 = null;
                }
                if (paymentDetail4 != null) {
                    prices4 = paymentDetail4.getPrices();
                } else {
                    prices4 = null;
                }
                if (prices4 != null) {
                    isEmpty4 = prices4.isEmpty();
                } else {
                    isEmpty4 = false;
                }
                if ((j2 & 49) != 0) {
                    j2 |= isEmpty4 ? 2048 : 1024;
                }
                // An empty weekly price string shows progressBar (0, View.VISIBLE); a non-empty or
                // null price hides it (8, View.GONE). Example: a price of "" gives isEmpty4 true
                // and i5 0.
                i5 = isEmpty4 ? 0 : 8;
            } else {
                i5 = 0;
                prices4 = null;
            }
            if ((j2 & 50) != 0) {
                ObservableField<PaymentDetail> yearlySalePremium = paymentViewModel != null ? paymentViewModel.yearlySalePremium : null;
                // Re-registering on each pass keeps slot 1 tied to whichever ObservableField the
                // current viewModel holds.
                updateRegistration(1, yearlySalePremium);
                if (yearlySalePremium != null) {
                    paymentDetail3 = yearlySalePremium.get();
                } else {
                    paymentDetail3 = null;
                }
                if (paymentDetail3 != null) {
                    prices3 = paymentDetail3.getPrices();
                } else {
                    prices3 = null;
                }
                if (prices3 != null) {
                    isEmpty3 = prices3.isEmpty();
                } else {
                    isEmpty3 = false;
                }
                if ((j2 & 50) != 0) {
                    j2 |= isEmpty3 ? 512 : 256;
                }
                // An empty yearly-sale price shows loadingBar and hides iconView and periodView
                // (i4 0, i3 8); a non-empty or null price does the opposite.
                i4 = isEmpty3 ? 0 : 8;
                if ((j2 & 50) != 0) {
                    j2 |= isEmpty3 ? 64 : 128;
                }
                i3 = isEmpty3 ? 8 : 0;
            } else {
                prices3 = null;
                i3 = 0;
                i4 = 0;
            }
            if ((j2 & 52) != 0) {
                ObservableField<PaymentDetail> yearlyPremium = paymentViewModel != null ? paymentViewModel.yearlyPremium : null;
                // The yearly field supplies only text; its emptiness sets no visibility.
                updateRegistration(2, yearlyPremium);
                if (yearlyPremium != null) {
                    paymentDetail2 = yearlyPremium.get();
                } else {
                    paymentDetail2 = null;
                }
                if (paymentDetail2 != null) {
                    prices2 = paymentDetail2.getPrices();
                } else {
                    prices2 = null;
                }
            } else {
                prices2 = null;
            }
            if ((j2 & 56) != 0) {
                ObservableField<PaymentDetail> monthlyPremium = paymentViewModel != null ? paymentViewModel.monthlyPremium : null;
                updateRegistration(3, monthlyPremium);
                if (monthlyPremium != null) {
                    paymentDetail = monthlyPremium.get();
                } else {
                    paymentDetail = null;
                }
                if (paymentDetail != null) {
                    prices5 = paymentDetail.getPrices();
                }
                if (prices5 != null) {
                    isEmpty2 = prices5.isEmpty();
                } else {
                    isEmpty2 = false;
                }
                if ((j2 & 56) != 0) {
                    j2 |= isEmpty2 ? 8192 : 4096;
                }
                // The same rule applies to the monthly price: an empty string shows
                // loadingProgress (i2 0), and otherwise it is hidden. prices5 starts null at
                // declaration, so a null detail leaves it null.
                i2 = isEmpty2 ? 0 : 8;
            } else {
                prices5 = null;
                i2 = 0;
            }
        } else {
            prices3 = null;
            prices5 = null;
            prices2 = null;
            prices4 = null;
            i2 = 0;
            i5 = 0;
            i4 = 0;
            i3 = 0;
        }
        // Views are applied only after all four fields are read. periodView takes its visibility
        // from the yearly-sale bits here but its text from the yearly bits below, so a change to
        // either field reaches it.
        if ((j2 & 50) != 0) {
            this.iconView.setVisibility(i3);
            BindingAdapters.setText(this.priceTextSecondary, prices3);
            this.loadingBar.setVisibility(i4);
            this.periodView.setVisibility(i3);
        }
        if ((j2 & 56) != 0) {
            BindingAdapters.setText(this.priceTextPrimary, prices5);
            this.loadingProgress.setVisibility(i2);
        }
        if ((j2 & 49) != 0) {
            this.progressBar.setVisibility(i5);
            BindingAdapters.setText(this.priceView, prices4);
        }
        if ((j2 & 52) != 0) {
            BindingAdapters.setText(this.periodView, prices2);
        }
    }
}
