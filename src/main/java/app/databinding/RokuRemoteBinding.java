/*
 * Binds a remote-control touch pad screen. Six circle buttons send key codes through the attached
 * fragment, three media buttons follow the connected flag, and a controls container follows an
 * observable spotlight flag taken from the view model. Each button gets a ClickListener that
 * carries a fixed index, and onClick routes that index to one key. executeBindings tests masks
 * built from bit 1, set by a spotlight change through onFieldChange; bit 16, set by invalidateAll;
 * and bits 2 and 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import callback.ClickHandler;
import callback.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment;
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel;

public final class RokuRemoteBinding extends RokuTouchPadBinding implements ClickHandler {
    public static final SparseIntArray viewIdMap;
    /**
     * Overwritten with 16 by the invalidateAll call at the end of the constructor.
     */
    public long mDirtyFlags = -1;
    public final ClickListener playCallback;
    public final ClickListener volumeUpCallback;
    public final ClickListener fastForwardCallback;
    public final ClickListener rewindCallback;
    public final ClickListener volumeMuteCallback;
    public final ClickListener volumeDownCallback;

    public RokuRemoteBinding(View root) {
        // Maps twelve indices; 9 to 11 are found by view id through viewIdMap.
        this(root, mapBindings(null, root, 12, null, viewIdMap));
    }

    // Receives the views mapped from the layout by their binding index.
    private RokuRemoteBinding(View root, Object[] objects) {
        super(null, root, (AppCompatImageView) objects[11], (CircleButton) objects[2],
                (CircleButton) objects[3], (CircleButton) objects[7], (CircleButton) objects[6],
                (CircleButton) objects[4], (CircleButton) objects[5], (TextView) objects[9],
                (ImageView) objects[1], (LottieAnimationView) objects[10], (View) objects[8]);
        volumeDownButton.setTag(null);
        volumeMuteButton.setTag(null);
        fastForwardButton.setTag(null);
        playButton.setTag(null);
        volumeUpButton.setTag(null);
        rewindButton.setTag(null);
        ((ConstraintLayout)objects[0]).setTag(null);
        iconView.setTag(null);
        controlsContainer.setTag(null);
        setRootTag(root);
        // The listeners are created once and reused, and each index selects a key in onClick: 1
        // volume down, 2 mute, 3 volume up, 4 rewind, 5 play and 6 fast forward.
        playCallback = new ClickListener(this, 5);
        volumeUpCallback = new ClickListener(this, 3);
        fastForwardCallback = new ClickListener(this, 6);
        rewindCallback = new ClickListener(this, 4);
        volumeMuteCallback = new ClickListener(this, 2);
        volumeDownCallback = new ClickListener(this, 1);
        // Called last so that the first pass finds the listeners already built.
        invalidateAll();
    }

    @Override
	public final void onClick(int index) {
        final BaseControlRokuFragment fragment;
        switch (index) {
        case 5:
		// The fragment is read into a local once, so the null check and the call use the same
		// reference; with no fragment attached, the click is dropped.
		fragment = touchPadFragment;
        if (fragment != null) {
            // Media keys pass true, false for the two flags, and volume keys pass false, true.
            fragment.sendKey(KeyCodeRoku.Play, true, false);
        }
		break;
        case 3:
		fragment = touchPadFragment;
        if (fragment != null) {
            fragment.sendKey(KeyCodeRoku.VolumeUp, false, true);
        }
	    break;
        case 6:
		fragment = touchPadFragment;
        if (fragment != null) {
            fragment.sendKey(KeyCodeRoku.Fwd, true, false);
        }
		break;
        case 4:
		fragment = touchPadFragment;
        if (fragment != null) {
            fragment.sendKey(KeyCodeRoku.Rev, true, false);
        }
		break;
        case 1:
		fragment = touchPadFragment;
        if (fragment != null) {
            fragment.sendKey(KeyCodeRoku.VolumeDown, false, true);
        }
		break;
        case 2:
		final BaseControlRokuFragment fragment2 = touchPadFragment;
        if (fragment2 != null) {
            fragment2.sendKey(KeyCodeRoku.VolumeMute, false, true);
        }
		break;
		}
	}

	@Override
    public final void executeBindings() {
        long dirtyFlags, flags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final Boolean connected = this.connected;
        ObservableField<Boolean> showSpotlight = null;
        BaseConnectTVViewModel viewModel = this.viewModel;
        boolean isConnected = false;
        boolean fields = false;
        int visibility = 0;

        if ((flags = dirtyFlags & 18L) != 0) {
            // A null connected value unboxes to false.
            isConnected = safeUnbox(connected);
        }

        if ((flags = dirtyFlags & 25L) != 0) {
            if (viewModel != null) {
                showSpotlight = viewModel.getShowSpotlight();
            }

            // Registers the spotlight field under local id 0 so its changes reach onFieldChange;
            // passing null drops any earlier registration.
            updateRegistration(0, showSpotlight);
            // A missing view model or field value counts as false, which hides the controls with
            // GONE.
            final Boolean value = showSpotlight != null ? (Boolean) showSpotlight.get() : null;
            fields = safeUnbox(value);
            if ((flags = (dirtyFlags & 25L)) != 0) {
                dirtyFlags |= fields ? 64L : 32L;
            }
            visibility = fields ? View.VISIBLE : View.GONE;
        }

        if ((flags = dirtyFlags & 16L) != 0) {
            // Runs only under bit 16, so the listeners and the icon are set once per full refresh
            // rather than on each change.
            volumeDownButton.setOnClickListener(volumeDownCallback);
            volumeMuteButton.setOnClickListener(volumeMuteCallback);
            fastForwardButton.setOnClickListener(fastForwardCallback);
            playButton.setOnClickListener(playCallback);
            volumeUpButton.setOnClickListener(volumeUpCallback);
            rewindButton.setOnClickListener(rewindCallback);
            adapters.BindingAdapters.setImageRes(iconView, R.drawable.ic_rod);
        }

        if ((flags = (dirtyFlags & 18)) != 0) {
            // isConnected stays false unless bit 2 or bit 16 is set in this pass.
            CircleButton.applyIconVisibility(fastForwardButton, isConnected);
            CircleButton.applyIconVisibility(playButton, isConnected);
            CircleButton.applyIconVisibility(rewindButton, isConnected);
        }

        if ((flags = dirtyFlags & 25) != 0) {
            // For example, a spotlight change sets bit 1: mask 25 matches, the field is read again
            // and only the container is updated.
            controlsContainer.setVisibility(visibility);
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
            mDirtyFlags = 16;
		}
        requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
		// The unchecked cast holds because local field 0 is registered only with the spotlight
		// field.
		return onFieldChangeViewModelShowSpotlight((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeViewModelShowSpotlight(ObservableField<Boolean>  viewModelShowSpotlight, int fieldId) {
        boolean dirtied = false;
        switch (fieldId) {
        // Only property id 0 sets bit 1 and reports a change; other ids report none.
        case 0:
		synchronized(this) {
            mDirtyFlags |= 1;
        }
        dirtied = true;
		return dirtied;
        }
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        // The guide text, animation and nav icon are found by id at indices 9, 10 and 11.
        viewIdMap.put(R.id.tv_guide, 9);
        viewIdMap.put(R.id.animation_view_multiple_touch, 10);
        viewIdMap.put(R.id.btn_nav, 11);
    }
}
