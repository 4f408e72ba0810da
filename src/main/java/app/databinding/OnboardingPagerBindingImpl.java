package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import androidx.databinding.DataBindingComponent;

/**
 * Has no observable inputs. onFieldChange() never reports a change, and executeBindings() only clears the dirty flags
 * without writing to any view.
 */
public final class OnboardingPagerBindingImpl extends OnboardingPagerBinding  {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363787, 1);
        sViewsWithIds.put(2131362385, 2);
        sViewsWithIds.put(2131363701, 3);
        sViewsWithIds.put(2131363613, 4);
    }

    public OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root, WormDotsIndicator dotsIndicator,
            TextView titleText, TextView subtitleText, ViewPager2 viewPager) {
        super(bindingComponent, root, dotsIndicator, titleText, subtitleText, viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole update and hasPendingBindings() returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
