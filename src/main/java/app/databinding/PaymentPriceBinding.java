/*
 * Binds a price screen to PaymentViewModel by showing the weekly premium's price in countText
 * through a formatted string resource and loading three fixed images. executeBindings() reads
 * viewModel.weeklyPremium and registers it as local field slot 0, so later changes return through
 * onFieldChange(). It then formats the price text. The lock-guarded dirtyFlags field links the
 * observer callback, invalidateAll() and the rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.pellalia.beta_jsc_lib.bus.PaymentDetail;
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.DataBindingComponent;

public final class PaymentPriceBinding extends BasePaymentBinding {
    /**
     * Layout ids for slots 5 to 22 of this binding's slot array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 0: viewModel.weeklyPremium changed, bit 2: full rebind
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(2131362579, 5);
        VIEWS_WITH_IDS.put(2131362119, 6);
        VIEWS_WITH_IDS.put(2131363735, 7);
        VIEWS_WITH_IDS.put(2131363426, 8);
        VIEWS_WITH_IDS.put(2131363427, 9);
        VIEWS_WITH_IDS.put(2131363429, 10);
        VIEWS_WITH_IDS.put(2131363432, 11);
        VIEWS_WITH_IDS.put(2131363430, 12);
        VIEWS_WITH_IDS.put(2131363433, 13);
        VIEWS_WITH_IDS.put(2131363431, 14);
        VIEWS_WITH_IDS.put(2131363293, 15);
        VIEWS_WITH_IDS.put(2131362122, 16);
        VIEWS_WITH_IDS.put(2131362226, 17);
        VIEWS_WITH_IDS.put(2131363760, 18);
        VIEWS_WITH_IDS.put(2131363761, 19);
        VIEWS_WITH_IDS.put(2131362203, 20);
        VIEWS_WITH_IDS.put(2131362209, 21);
        VIEWS_WITH_IDS.put(2131363731, 22);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.viewModel;
        // Mask 7 spans 0x1, 0x2 and 0x4, so a weeklyPremium change or a full rebind recomputes the
        // text. Example: invalidateAll() leaves 0x4; 4&7 != 0 formats the text, and 4&4 != 0 also
        // loads the images.
        long dirtyFlags1 = dirtyFlags & 7;
        String viewModelWeeklyPremiumGetPrices = null;
        if (dirtyFlags1 != 0) {
            ObservableField<PaymentDetail> viewModelWeeklyPremium = null;
            if (viewModel != null) {

                // read viewModel.weeklyPremium
                viewModelWeeklyPremium = viewModel.weeklyPremium;
            }

            // This is called on every recompute with the field just read, null included, and
            // onFieldChange() receives callbacks for slot 0.
            updateRegistration(0, viewModelWeeklyPremium);

            PaymentDetail viewModelWeeklyPremiumGet = null;
            if (viewModelWeeklyPremium != null) {

                // read viewModel.weeklyPremium.get()
                viewModelWeeklyPremiumGet = (PaymentDetail) viewModelWeeklyPremium.get();
            }


            if (viewModelWeeklyPremiumGet != null) {

                // read viewModel.weeklyPremium.get().prices
                viewModelWeeklyPremiumGetPrices = viewModelWeeklyPremiumGet.getPrices();
            }


            // format the price into the label text
            viewModelWeeklyPremiumGetPrices = this.countText.getResources().getString(2132018139, viewModelWeeklyPremiumGetPrices);
        }
        // The three images are fixed drawables, so they are loaded only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            adapters.BindingAdapters.loadImage(this.imageOne, 2131231592);
            adapters.BindingAdapters.loadImage(this.imageTwo, 2131231593);
            adapters.BindingAdapters.loadImage(this.imageThree, 2131231594);
        }

        if (dirtyFlags1 != 0) {
            // The text is set under the same mask test that computed it, so the initial null value
            // is never written when only other bits are pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelWeeklyPremiumGetPrices);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits with 0x4, and 0x4 lies in mask 7, so the price text is
            // redone as well.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the weeklyPremium slot registered through updateRegistration(0, ...) in executeBindings().
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelWeeklyPremium((ObservableField<PaymentDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWeeklyPremium(ObservableField<PaymentDetail> viewModelWeeklyPremium, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which brings the text back into mask 7 on
        // the next pass. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Every view goes straight to BasePaymentBinding. The constructor neither tags the root nor
     * calls invalidateAll(), so dirtyFlags stays 0 until a bit is set.
     */
    public PaymentPriceBinding(DataBindingComponent bindingComponent, View root, ImageView headerImage, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, View firstView, ImageView imageOne,
            ImageView imageTwo, ImageView imageThree, TextView countText, View secondView, View thirdView,
            View fourthView, View fifthView) {
        super(bindingComponent, root, headerImage, firstText, secondText, thirdText, fourthText, firstView, imageOne,
                imageTwo, imageThree, countText, secondView, thirdView, fourthView, fifthView);
    }
}
