/*
 * Binds a device tag row in item_device_tag: a Lottie animation that shows only while an
 * observable boolean is true, and a text label. onFieldChange() raises bit 1 when observable field
 * 0 changes and invalidateAll() sets bit 4. executeBindings() clears the flags under the lock,
 * then applies visibility under mask 5 and text under mask 6. bind() maps the three views, tags
 * the root and calls invalidateAll(), so the first pass applies both parts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class LottieTextBinding extends ViewDataBinding {

    public static final int sViewIndex = 0;
    /**
     * Pending bits, touched only inside synchronized(this).
     */
    public long mDirtyFlags;
    public final LottieAnimationView lottieView;
    public final RelativeLayout layout;
    public ObservableBoolean enabledState;
    public String mText;
    public final TextView textView;

    public LottieTextBinding(DataBindingComponent bindingComponent, View view, LottieAnimationView lottieView, RelativeLayout layout, TextView textView) {
        // One observable field slot, id 0, the one onFieldChange() handles.
        super(bindingComponent, view, 1);
        this.lottieView = lottieView;
        this.layout = layout;
        this.textView = textView;
    }

    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both inputs are copied into locals once, so the pass works on one snapshot even if a
        // setter runs meanwhile.
        ObservableBoolean enabledState = this.enabledState;
        String text = this.mText;
        long j1 = j & 5L;
        int visibility = 0;
        if (j1 != 0L) {
            boolean enabled;
            // A null observable counts as false, so the animation is hidden.
            if (enabledState != null) {
                enabled = enabledState.get();
            } else {
                enabled = false;
            }
            if (j1 != 0L) {
                // Bits 8 and 16 go only into the local copy and lie outside masks 5 and 6, so they
                // change no later test.
                j |= enabled ? 16L : 8L;
            }
            if (!enabled) {
                // Example: enabledState.get() false gives 8 (GONE); true leaves 0 (VISIBLE).
                visibility = 8;
            }
        }
        // Mask 6 = bit 2 | bit 4; onFieldChange() never raises bit 2.
        long j2 = 6L & j;
        // Visibility is written only under bit 1 or 4, so a pass raised by a text change alone
        // leaves the animation as it is.
        if ((j & 5L) != 0L) {
            this.lottieView.setVisibility(visibility);
        }
        if (j2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 4, which both masks in executeBindings() contain.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Only field 0 with change id 0 sets bit 1 and returns true; any other change id or field
        // id returns false and leaves the flags as they were.
        switch (fieldId) {
            case 0: {
                if (changeId != 0) {
                    break;
                }
                else {
                    synchronized (this) {
                        long flags = this.mDirtyFlags;
                        flags |= 1;
                        this.mDirtyFlags = flags;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static LottieTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_device_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LottieTextBinding bind(View view) {
        // Three slots: 0 is the root layout, 1 the text and 2 the animation, matching the casts
        // below.
        Object[] bindings = mapBindings(null, view, 3, null, null);
        LottieTextBinding binding = new LottieTextBinding(null, view, (LottieAnimationView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
        // Stores this binding as the root view's tag.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
