package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import P0.f_2;

public final class RadioGroupLayoutBinding extends AbstractRadioBinding {
    /**
     * Maps view ids to binding slots 1 to 9.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131363374, 1);
        viewIdIndex.put(2131362685, 2);
        viewIdIndex.put(2131362772, 3);
        viewIdIndex.put(2131362215, 4);
        viewIdIndex.put(2131363230, 5);
        viewIdIndex.put(2131363234, 6);
        viewIdIndex.put(2131363231, 7);
        viewIdIndex.put(2131363232, 8);
        viewIdIndex.put(2131363233, 9);
    }

    public long mDirtyFlags;

    public RadioGroupLayoutBinding(f_2 bindingComponent, View root, ConstraintLayout constraintLayout,
                                   TextView textView, ImageView imageView, View view, RadioGroup radioGroup) {
        super(bindingComponent, root, constraintLayout, textView, imageView, view, radioGroup);
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        // Bit 1 is the only flag this class sets. m() reports it until the next f().
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        switch (i) {
            default:
                return false;
        }
    }
}
