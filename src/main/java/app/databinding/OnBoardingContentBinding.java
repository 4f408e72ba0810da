/*
 * Binds one onboarding page by copying a logo image and two text resources from an OnBoarding
 * handler into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoarding;
import androidx.databinding.DataBindingComponent;

public final class OnBoardingContentBinding extends OnBoardingBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so f changes nothing until bit 1 or bit 2
     * is set.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // One id-only view goes to slot 4; no included layouts are declared.
        sparseIntArray.put(2131363753, 4);
    }

    public OnBoardingContentBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, View view2) {
        super(dataBindingComponent, view, imageView, textView, textView2, view2);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is tracked, so a field change never marks this binding dirty.
        return false;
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
            // Assigns 2 and schedules a pass. Since 2 & 3 is nonzero, the next executeBindings
            // rewrites all three views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        int i2;
        int i3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnBoarding onBoarding = this.onBoardingHandler;
        // Either bit 1 or bit 2 starts the work. With no handler the three resource ids stay 0,
        // and they are still written below because the write depends only on the mask.
        if ((j & 3) == 0 || onBoarding == null) {
            i = 0;
            i2 = 0;
            i3 = 0;
        } else {
            // getTv2 feeds the description, getTv1 the title and getResBackground the logo.
            i3 = onBoarding.getTv2();
            i2 = onBoarding.getTv1();
            i = onBoarding.getResBackground();
        }
        if ((j & 3) != 0) {
            adapters.BindingAdapters.setImageRes(this.logoView, i);
            this.titleText.setText(i2);
            this.descriptionText.setText(i3);
        }
    }
}
