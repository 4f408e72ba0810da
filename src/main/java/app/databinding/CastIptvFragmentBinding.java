/*
 * Binds the IPTV preview layout to a PreviewCastIPTVViewModel. The constructor maps every view
 * into a 12-slot array, hands the slots to the base class, links the two included bindings and
 * calls invalidateAll(). Each executeBindings() pass snapshots mDirtyFlags, reads only the
 * view-model values whose bits are dirty, re-registers listeners on the values it reads and pushes
 * the results into the views through BindingAdapters. When an observed value changes,
 * onFieldChange() sets that value's bit and a new pass is requested. Every read or write of
 * mDirtyFlags holds the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import adapters.BindingAdapters;
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.PreviewCastIPTVViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 channel LiveData, 0x2 isLoading, 0x4 progressIptv, 0x8 isErrorPlaying, 0x10
 * isPlay, 0x20 bannerAds, and 0x80 set by invalidateAll(). In this class 0x40 is set only by the initial -1L.
 */
public final class CastIptvFragmentBinding extends CastIptvBinding2{

  /**
   * Slot 0, the root, contains two include tags: layout_progress_iptv lands in slot 8 and
   * banner_ads in slot 9, which the constructor casts to SeekBarBinding and ShimmerLayoutBinding.
   */
  public static final IncludedLayouts INCLUDES;
  static {
    INCLUDES = new IncludedLayouts(12);
    INCLUDES.setIncludes(0, new String[] {"layout_progress_iptv", "banner_ads"}, new int[] {8, 9}, new int[] {2131558683, 2131558466});
  }

  /**
   * Views that carry no binding expression are found by resource id: the first id goes to slot 10
   * (divider) and the second to slot 11 (backgroundView).
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363789, 10);
    sViewsWithIds.put(2131362119, 11);
  }

  /**
   * Starts with every bit set; the constructor's closing invalidateAll() replaces it with 0x80
   * before any pass can read it.
   */
  public long mDirtyFlags = -1L;

  public CastIptvFragmentBinding(View root) {
      // mapBindings() walks the inflated tree once and returns 12 slots, with the included layouts
      // already wrapped in their own binding objects.
      this(root, mapBindings(null, root, 12, INCLUDES, sViewsWithIds));
  }

  private CastIptvFragmentBinding(View root, Object[] bindings) {
      // Slot order differs from parameter order: the stop button is slot 2, play slot 3, pause
      // slot 4, and channelNameText is slot 1.
      super(null, root, (ImageView)bindings[11], (CircleButton)bindings[3], (CircleButton)bindings[4],
        (CircleButton)bindings[2], (ImageView)bindings[5], (ShimmerLayoutBinding)bindings[9],
        (SeekBarBinding)bindings[8], (LottieAnimationView)bindings[6], (TextView)bindings[7],
        (TextView)bindings[1], (View)bindings[10]);
    // Each bound view has the binding tag that mapBindings() used to find it cleared.
    this.playButton.setTag(null);
    this.pauseButton.setTag(null);
    this.stopButton.setTag(null);
    this.logoView.setTag(null);
    // setContainedBinding() makes this binding the container of the included one; the null checks
    // cover an include that mapBindings() did not produce.
    if (this.bannerAds != null) {
      setContainedBinding(this.bannerAds);
    }
    if (this.progressIptv != null) {
      setContainedBinding(this.progressIptv);
    }
    this.loadingAnimation.setTag(null);
    ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    this.statusView.setTag(null);
    this.channelNameText.setTag(null);
    // invalidateAll() runs last, after every view field is assigned, so the first binding pass sees a complete
    // object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 alone causes a full rebind, because every mask executeBindings() tests contains it: 0xdb, 0xc1,
        // 0xc2, 0xc8, 0xd0 and 0xc0.
        mDirtyFlags = 0x80L;
    }
    // The included bindings are invalidated too, so a full rebind also redraws the progress bar
    // and banner; requestRebind() then schedules the pass instead of running it now.
    progressIptv.invalidateAll();
    bannerAds.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending work in either included binding counts as pending here, since executeBindings() ends
    // by running both.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (progressIptv.hasPendingBindings()) {
      return true;
    }
    if (bannerAds.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable id is accepted, so viewModel is set only by assigning the field. That assignment
    // marks nothing dirty: a value set after a pass is read only when invalidateAll() or an
    // observed change schedules a later one.
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0, 1, 3 and 4 match the ids that executeBindings() passes to y and z. Cases 2 and 5 are the included
    // bindings.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutIptvViewModelChannelIPTVLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeLayoutIptvViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeProgressIptv((app.databinding.SeekBarBinding) object, fieldId);
      case 3 :
        return onChangeLayoutIptvViewModelIsErrorPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeLayoutIptvViewModelIsPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeBannerAds((app.databinding.ShimmerLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutIptvViewModelChannelIPTVLiveData(androidx.lifecycle.MutableLiveData layoutIptvViewModelChannelIPTVLiveData, int fieldId) {
    // fieldId 0 is the whole-object change that LiveData and ObservableField listeners report; any
    // other id is ignored and returns false, which requests no rebind.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags = (mDirtyFlags | 0x1l);
        }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutIptvViewModelIsLoading(ObservableField<java.lang.Boolean> layoutIptvViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags = (mDirtyFlags | 0x2l);
        }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressIptv(SeekBarBinding progressIptv,
      int fieldId) {
    // Bit 0x4 lies outside every mask executeBindings() tests for its own views, so a change
    // inside the progress binding only makes this binding pending; the pass then reaches it
    // through executeBindingsOn(progressIptv).
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags = (mDirtyFlags | 0x4l);
        }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutIptvViewModelIsErrorPlaying(ObservableField<java.lang.Boolean> layoutIptvViewModelIsErrorPlaying,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags = (mDirtyFlags | 0x8l);
        }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutIptvViewModelIsPlay(ObservableField<java.lang.Boolean> layoutIptvViewModelIsPlay,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags = (mDirtyFlags | 0x10l);
        }
      return true;
    }
    return false;
  }
  private boolean onChangeBannerAds(ShimmerLayoutBinding bannerAds, int fieldId) {
    // Like 0x4, bit 0x20 matches none of the masks in executeBindings(); it marks this binding
    // pending so the banner runs in the trailing executeBindingsOn() call.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags = (mDirtyFlags | 0x20l);
        }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen under one lock, so a change reported while this pass runs sets its bit
    // in mDirtyFlags again and is handled by the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel is read once; if it is null every observable below resolves to null, each Boolean
    // unboxes to false and both channel strings stay null.
    PreviewCastIPTVViewModel layoutIptvViewModel = this.viewModel;
    Boolean layoutIptvViewModelIsPlayGet = null;
    Boolean layoutIptvViewModelIsLoadingGet = null;
    Boolean layoutIptvViewModelIsErrorPlayingGet = null;
    boolean layoutIptvViewModelIsErrorPlayingGetValue = false;
    androidx.databinding.ObservableField<java.lang.Boolean> layoutIptvViewModelIsPlay = null;
    com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV layoutIptvViewModelChannelIPTVLiveDataValue = null;
    int layoutIptvViewModelIsErrorPlayingViewVISIBLEViewGONE = 0;
    boolean layoutIptvViewModelIsLoadingGetValue = false;
    java.lang.String layoutIptvViewModelChannelIPTVLiveDataValueLogo = null;
    float layoutIptvViewModelIsLoadingViewAlpha = 0.0f;
    androidx.lifecycle.LiveData layoutIptvViewModelChannelIPTVLiveData = null;
    androidx.databinding.ObservableField<java.lang.Boolean> layoutIptvViewModelIsLoading = null;
    boolean layoutIptvViewModelIsPlayGetValue = false;
    androidx.databinding.ObservableField<java.lang.Boolean> layoutIptvViewModelIsErrorPlaying = null;
    java.lang.String layoutIptvViewModelChannelIPTVLiveDataValueChannelName = null;

    // 0xdb covers bits 0x1, 0x2, 0x8, 0x10, 0x40 and 0x80; when only 0x4 or 0x20 is dirty the view
    // model is not read at all.
    if ((dirtyFlags & 0xdbL) != 0) {



        if ((dirtyFlags & 0xc1L) != 0) {

                // read layoutIptvViewModel.channelIPTVLiveData
                layoutIptvViewModelChannelIPTVLiveData = (layoutIptvViewModel != null) ? layoutIptvViewModel.getChannelIPTVLiveData() : null;
            // updateLiveDataRegistration() moves the observer at local id 0 to the current
            // LiveData, or drops it when that is null, so later value changes come back as
            // onFieldChange(0, ...).
            updateLiveDataRegistration(0, layoutIptvViewModelChannelIPTVLiveData);


                if (layoutIptvViewModelChannelIPTVLiveData != null) {
                    // read the current value of layoutIptvViewModel.channelIPTVLiveData
                    layoutIptvViewModelChannelIPTVLiveDataValue = (ChannelIPTV) layoutIptvViewModelChannelIPTVLiveData.getValue();
                }


                // A missing LiveData or a null value leaves logo and channel name null, and those
                // nulls are still passed to the views below.
                if (layoutIptvViewModelChannelIPTVLiveDataValue != null) {
                    // read layoutIptvViewModel.channelIPTVLiveData value's logo
                    layoutIptvViewModelChannelIPTVLiveDataValueLogo = layoutIptvViewModelChannelIPTVLiveDataValue.getLogo();
                    // read layoutIptvViewModel.channelIPTVLiveData value's channelName
                    layoutIptvViewModelChannelIPTVLiveDataValueChannelName = layoutIptvViewModelChannelIPTVLiveDataValue.getChannelName();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read layoutIptvViewModel.isLoading
                layoutIptvViewModelIsLoading = (layoutIptvViewModel != null) ? (ObservableField<Boolean>) layoutIptvViewModel.isLoading() : null;
            updateRegistration(1, layoutIptvViewModelIsLoading);


                if (layoutIptvViewModelIsLoading != null) {
                    // read layoutIptvViewModel.isLoading.get()
                    layoutIptvViewModelIsLoadingGet = layoutIptvViewModelIsLoading.get();
                }


                // read layoutIptvViewModel.isLoading.get()
                layoutIptvViewModelIsLoadingGetValue = safeUnbox(layoutIptvViewModelIsLoadingGet);
            if((dirtyFlags & 0xc2L) != 0) {
                if(layoutIptvViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read layoutIptvViewModel.isLoading.get() ? 1f : 0.5f
                layoutIptvViewModelIsLoadingViewAlpha = ((layoutIptvViewModelIsLoadingGetValue) ? (1f) : (0.5f));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read layoutIptvViewModel.isErrorPlaying
                layoutIptvViewModelIsErrorPlaying = (layoutIptvViewModel != null) ? (ObservableField<Boolean>) layoutIptvViewModel.isErrorPlaying() : null;
            updateRegistration(3, layoutIptvViewModelIsErrorPlaying);


                if (layoutIptvViewModelIsErrorPlaying != null) {
                    // read layoutIptvViewModel.isErrorPlaying.get()
                    layoutIptvViewModelIsErrorPlayingGet = layoutIptvViewModelIsErrorPlaying.get();
                }


                // read layoutIptvViewModel.isErrorPlaying.get()
                layoutIptvViewModelIsErrorPlayingGetValue = safeUnbox(layoutIptvViewModelIsErrorPlayingGet);
            if((dirtyFlags & 0xc8L) != 0) {
                if(layoutIptvViewModelIsErrorPlayingGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read layoutIptvViewModel.isErrorPlaying.get() ? View.VISIBLE : View.GONE
                layoutIptvViewModelIsErrorPlayingViewVISIBLEViewGONE = ((layoutIptvViewModelIsErrorPlayingGetValue) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xd0L) != 0) {

                // read layoutIptvViewModel.isPlay
                layoutIptvViewModelIsPlay = (layoutIptvViewModel != null) ? (ObservableField<Boolean>) layoutIptvViewModel.isPlay() : null;
            updateRegistration(4, layoutIptvViewModelIsPlay);


                if (layoutIptvViewModelIsPlay != null) {
                    // read layoutIptvViewModel.isPlay.get()
                    layoutIptvViewModelIsPlayGet = layoutIptvViewModelIsPlay.get();
                }


                // read layoutIptvViewModel.isPlay.get()
                layoutIptvViewModelIsPlayGetValue = safeUnbox(layoutIptvViewModelIsPlayGet);
        }
    }
    // Example: isLoading true passes true to setDisabled for play and stop and to playAnimation,
    // and gives the logo alpha 1f; false or a null value passes false to the same calls and gives
    // alpha 0.5f.
    if ((dirtyFlags & 0xc2L) != 0) {

        BindingAdapters.setDisabled(this.playButton, layoutIptvViewModelIsLoadingGetValue);

        BindingAdapters.setDisabled(this.stopButton, layoutIptvViewModelIsLoadingGetValue);

        BindingAdapters.playAnimation(this.loadingAnimation, layoutIptvViewModelIsLoadingGetValue);
        // View.setAlpha() exists only from API 11, so on older builds the logo keeps its alpha.
        if(getBuildSdkInt() >= 11) {

            this.logoView.setAlpha(layoutIptvViewModelIsLoadingViewAlpha);
        }
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        BindingAdapters.setVisibleOrInvisible(this.pauseButton, layoutIptvViewModelIsPlayGetValue);
    }
    // The logo URL and channel name are applied together whenever the channel bit or a full-rebind
    // bit is set.
    if ((dirtyFlags & 0xc1L) != 0) {

        BindingAdapters.loadUrl(layoutIptvViewModelChannelIPTVLiveDataValueLogo, this.logoView);

        BindingAdapters.setText(this.channelNameText, layoutIptvViewModelChannelIPTVLiveDataValueChannelName);
    }
    // 0xc0 holds only the full-rebind bits, so progressIptv receives viewModel only on passes that
    // follow invalidateAll(); a viewModel assigned after such a pass reaches the seek bar only
    // after another invalidateAll().
    if ((dirtyFlags & 0xc0L) != 0) {

        SeekBarBinding progressIptv = this.progressIptv;
        progressIptv.setViewModel(layoutIptvViewModel);
    }
    // The status view is VISIBLE when isErrorPlaying is true and GONE for false or null.
    if ((dirtyFlags & 0xc8L) != 0) {

        this.statusView.setVisibility(layoutIptvViewModelIsErrorPlayingViewVISIBLEViewGONE);
    }
    // The included bindings run at the end of every pass, whatever bits were dirty here, and each
    // executes its own pending work.
    executeBindingsOn(this.progressIptv);
    executeBindingsOn(this.bannerAds);
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed on to both included bindings; LiveData registered through a binding is
    // observed only while an owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    this.progressIptv.setLifecycleOwner(lifecycleOwner);
    this.bannerAds.setLifecycleOwner(lifecycleOwner);
  }
}
