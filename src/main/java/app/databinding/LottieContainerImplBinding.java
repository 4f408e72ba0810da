package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.R;

public final class LottieContainerImplBinding extends LottieContainerBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    public LottieContainerImplBinding(DataBindingComponent component, View root,
                                      View background, LottieAnimationView animation,
                                      TextView message, ConstraintLayout container) {
        super(component, root, background, animation, message, container);
    }

    @Override
	public final void executeBindings() {
        long dirtyFlags, flags;
        float visibility = 0;
		synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visible is fixed here, so each pass depends only on whether bit 1, 2 or 4 is set.
        final Boolean visible = null;
		if ((flags = (dirtyFlags & 7)) != 0) {
            final boolean visibility2 = safeUnbox(visible);
            if (flags != 0) {
                if (visibility2) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            flags = (dirtyFlags & 16);
            // currentVisibility is the negation of the same value, so visibility2 &&
            // currentVisibility is never true. The alpha therefore always comes out as 1.0f.
            final boolean currentVisibility = flags != 0 ? !safeUnbox(visible) : false;
			if ((flags = (dirtyFlags & 7)) != 0) {
                dirtyFlags |= visibility2 && currentVisibility ? 64L : 32L;
            }
            visibility = visibility2 && currentVisibility ? 0 : 1.0f;
        }
        if ((flags = dirtyFlags & 7) != 0) {
			// setAlpha was added to View in API 11, hence the version check.
			if (getBuildSdkInt() >= 11) {
				message.setAlpha(visibility);
			}
		}
    }

    @Override
	public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
	}

    @Override
	public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies inside mask 7, so a full rebind resets the message alpha.
            mDirtyFlags = 4;
        }
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        // Maps these view ids to binding indices 2 to 4.
        viewIdMap.put(R.id.bg_empty, 2);
        viewIdMap.put(R.id.animation, 3);
        viewIdMap.put(R.id.text, 4);
    }
}
