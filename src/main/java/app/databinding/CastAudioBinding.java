/*
 * Keeps three playback views in step with a CastAudioViewModel. setViewModel and the observable
 * callbacks only record dirty bits and request a rebind. executeBindings later reads the three
 * observables and pushes their values to the views through adapter calls: isPlay goes to
 * pauseButton, isLoop to coverView and isReverse to artworkView. mDirtyFlags is the state the two
 * sides share, and every access to it is synchronized on the binding. A change that arrives during
 * a pass therefore sets bits for the next pass instead of being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel;

/**
 * Binds three observable booleans of the view model: isPlay to btnPause, isLoop to coverView and
 * isReverse to mboundView2. Dirty bits are 0x1 isPlay, 0x2 isReverse, 0x4 isLoop and 0x10 for a
 * full rebind. Bit 0x8 is a new view model (setViewModel).
 */
public final class CastAudioBinding extends CastAudioBindingBase {

    /**
     * Maps view ids to slots in the array that mapBindings builds: img_artwork goes to slot 4 and
     * cover_view to slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_artwork, 4);
        sViewsWithIds.put(R.id.cover_view, 5);
    }
    
    /**
     * Holds the pending-change bits, and zero means the views match the model. Each setter or
     * observable callback ORs in its own bit, and executeBindings takes and clears the whole set
     * at once.
     */
    public long mDirtyFlags;
    public CastAudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, CircleButton btnPlay,
            CircleButton btnPause, CircleButton btnStop, ImageView artworkView, ImageView coverView) {
       super(bindingComponent, root, btnPlay, btnPause, btnStop, artworkView, coverView);
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings. This class has no included
     * bindings, so nothing else is checked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model before setting bit 0x8, so the pass that the bit triggers reads the new
     * model. 0x8 is in all three read masks, so all three observables are re-read and
     * re-registered.
     */
    @Override
    public void setViewModel(CastAudioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in. Every mask in executeBindings contains
     * 0x10, so the next pass reads and applies all three values.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Always returns false, so no variable is accepted by id. The view model reaches this binding
     * only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    // Only a change of the whole observed object (field id 0) marks the bindings dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateRegistration in executeBindings: 0 is
        // isPlay, 1 isReverse and 2 isLoop. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlay((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReverse((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoop((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the runtime that a rebind is needed. Bit 0x1 then selects only the
     * isPlay read and apply blocks.
     */
    private boolean onChangeViewModelIsPlay(ObservableField<Boolean> ViewModelIsPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReverse(ObservableField<Boolean> ViewModelIsReverse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoop(ObservableField<Boolean> ViewModelIsLoop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags in one locked step. A change arriving after this point sets
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPlayGet = false;
        ObservableField<Boolean> viewModelIsPlay = null;
        boolean viewModelIsReverseGet = false;
        ObservableField<Boolean> viewModelIsReverse = null;
        boolean viewModelIsLoopGet = false;
        ObservableField<Boolean> viewModelIsLoop = null;
        CastAudioViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five bits, so with no bit set no observable is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the isPlay bit 0x1, the model bit 0x8 and the full bit 0x10. Example:
            // if only isReverse changed, the flags are 0x2. Then 0x19 and 0x1c miss and only 0x1a
            // matches, so only artworkView is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPlay.getValue()
                        viewModelIsPlay = viewModel.isPlay();
                    }
                    // Re-registers slot 0 on the observable the current model returns, so later
                    // changes reach onFieldChange. With a null model the slot is given null and is
                    // cleared.
                    updateRegistration(0, viewModelIsPlay);


                    // safeUnbox turns a missing model, a missing field or a null value into false.
                    viewModelIsPlayGet = safeUnbox(viewModelIsPlay != null ? viewModelIsPlay.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getIsReverse()
                        viewModelIsReverse = viewModel.isReverse();
                    }
                    updateRegistration(1, viewModelIsReverse);


                    viewModelIsReverseGet = safeUnbox(viewModelIsReverse != null ? viewModelIsReverse.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getIsLoop()
                        viewModelIsLoop = viewModel.isLoop();
                    }
                    updateRegistration(2, viewModelIsLoop);


                    viewModelIsLoopGet = safeUnbox(viewModelIsLoop != null ? viewModelIsLoop.get() : null);
            }
        }
        // The apply masks repeat the read masks, so a view is written only in a pass that also
        // computed its value. The false defaults set above are never applied.
        if ((dirtyFlags & 0x19L) != 0) {

            adapters.BindingAdapters.setVisibleOrInvisible(this.pauseButton, viewModelIsPlayGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            adapters.BindingAdapters.setSelected(this.coverView, viewModelIsLoopGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            adapters.BindingAdapters.setSelected(this.artworkView, viewModelIsReverseGet);
        }
    }
}
