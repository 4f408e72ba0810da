/*
 * Binds a Vizio remote screen from the enabled flag, the viewModel and its two observable fields
 * currentIndex and showSpotlight, and from three included pad bindings. Change signals from the
 * pads and the observable fields arrive in onFieldChange by local id and set dirty bits.
 * executeBindings takes and clears the bits, re-registers the observable fields, and updates pad
 * selection, the pager page and view visibility. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the three pads. Four click callbacks route
 * through onClick to fragment.sendKey.
 */
package app.databinding

import adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import devicemap.BackgroundTouchListener
import androidx.databinding.ViewDataBinding.IncludedLayouts

/**
 * Slots 16 to 18 hold the three includes, cast to TextStateBinding, and slots 19 to 23 hold views
 * mapped by id. Every slot except 0 and 11 is passed to the parent.
 */
public class VizioControlBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : VizioFragmentBinding(
    null,
    bindings[18] as TextStateBinding,
    bindings[16] as TextStateBinding,
    bindings[17] as TextStateBinding,
    rootView,
    bindings[20] as View,
    bindings[3] as View,
    bindings[15] as View,
    bindings[12] as ImageView,
    bindings[13] as ImageView,
    bindings[14] as ImageView,
    bindings[6] as ImageView,
    bindings[21] as ImageView,
    bindings[4] as ImageView,
    bindings[7] as ImageView,
    bindings[5] as TextView,
    bindings[1] as ViewPager2,
    bindings[10] as CircleButton,
    bindings[2] as CircleButton,
    bindings[19] as CircleButton,
    bindings[9] as CircleButton,
    bindings[8] as CircleButton,
    bindings[22] as EllipseButton,
    bindings[23] as EllipseButton
), ClickHandler {
  /**
   * Dirty bits: 1 channelPad, 2 viewModel.currentIndex, 4 numberPad, 8 powerPad, 16
   * viewModel.showSpotlight, 512 full invalidation. The masks in executeBindings also test 64 with
   * enabled and 256 with viewModel. Bits from 1024 upward are only ever set on the local copy
   * inside executeBindings. The value is all ones until init calls invalidateAll.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  /**
   * Slot 11 is kept here rather than in the parent. Its visibility follows enabled: VISIBLE when
   * true and GONE otherwise.
   */
  @JvmField
  public val muteIcon: ImageView

  /**
   * Index 4 sends INFO. A full refresh attaches this listener to muteButton.
   */
  @JvmField
  public val callbackInfo: ClickListener

  /**
   * Index 1 sends CYCLE_INPUT. A full refresh attaches this listener to homeButton.
   */
  @JvmField
  public val callbackCycleInput: ClickListener

  /**
   * Index 2 sends MENU. A full refresh attaches this listener to okButton.
   */
  @JvmField
  public val callbackMenu: ClickListener

  /**
   * Index 3 sends MUTE_TOGGLE. A full refresh attaches this listener to menuButton.
   */
  @JvmField
  public val callbackMute: ClickListener

  public constructor(view: View) : this(view,
      ViewDataBinding.mapBindings(null, view, 24, sIncludes, sViewsWithIds))

  init {
    // The three pads are linked as contained bindings while plain views get their tags cleared.
    // The callbacks are created before invalidateAll so the first full pass can attach them.
    setContainedBinding(powerPad)
    powerIcon.setTag(null)
    muteButton.setTag(null)
    homeButton.setTag(null)
    menuButton.setTag(null)
    inputIcon.setTag(null)
    setContainedBinding(channelPad)
    channelIcon.setTag(null)
    okButton.setTag(null)
    setContainedBinding(numberPad)
    guideIcon.setTag(null)
    bottomIcon.setTag(null)
    sideIcon.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    muteIcon = bindings[11] as ImageView
    muteIcon.setTag(null)
    statusText.setTag(null)
    overlay.setTag(null)
    pager.setTag(null)
    icVoice.setTag(null)
    setRootTag(rootView)
    callbackInfo = ClickListener(this, 4)
    callbackCycleInput = ClickListener(this, 1)
    callbackMenu = ClickListener(this, 2)
    callbackMute = ClickListener(this, 3)
    invalidateAll()
  }

  /**
   * Assigned, not ORed. Each mask in executeBindings (576, 786, 770, 784, 512) contains 512, so
   * this bit alone makes every block run. Each pad is invalidated as well.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
        mDirtyFlags = 512L
    }
    channelPad.invalidateAll()
    numberPad.invalidateAll()
    powerPad.invalidateAll()
    requestRebind()
}

  /**
   * Checks this binding first, then channelPad, numberPad and powerPad, returning at the first one
   * with pending work. The lock covers only the local bits.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    if (channelPad.hasPendingBindings()) {
        return true
    }
    if (numberPad.hasPendingBindings()) {
        return true
    }
    if (powerPad.hasPendingBindings()) {
        return true
    }
    return false
}

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
    super.setLifecycleOwner(lifecycleOwner)
    channelPad.setLifecycleOwner(lifecycleOwner)
    numberPad.setLifecycleOwner(lifecycleOwner)
    powerPad.setLifecycleOwner(lifecycleOwner)
}

  /**
   * Always false, so no variable can be set through this generic method.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  /**
   * Local ids 1 and 4 are the observable fields registered by updateRegistration in
   * executeBindings; 0, 2 and 3 are the pads. Any other id returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when(localFieldId) {
        0 -> {
            return onChangeChannelPad(`object` as TextStateBinding?, fieldId)
        }
        1 -> {
            return onChangeViewModelCurrentIndex(`object` as ObservableField<*>?, fieldId)
        }
        2 -> {
            return onChangeNumberPad(`object` as TextStateBinding?, fieldId)
        }
        3 -> {
            return onChangePowerPad(`object` as TextStateBinding?, fieldId)
        }
        4 -> {
            return onChangeViewModelShowSpotlight(`object` as ObservableField<*>?, fieldId)
        }
    }
    return false
}

  /**
   * Pad changes with field id 0 set bits 1, 4 or 8, which no mask in executeBindings tests. The
   * rebind they cause still runs executeBindingsOn for each pad.
   */
  private fun onChangeChannelPad(channelPad: TextStateBinding?, fieldId: Int): Boolean {
    when(fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
    }
    return false
}

  /**
   * Only field id 0 marks bit 2, which is read through the 770 and 786 masks.
   */
  private fun onChangeViewModelCurrentIndex(viewModelCurrentIndex: ObservableField<*>?,
      fieldId: Int): Boolean {
    when(fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
    }
    return false
}

  private fun onChangeNumberPad(numberPad: TextStateBinding?, fieldId: Int): Boolean {
    when(fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
    }
    return false
}

  private fun onChangePowerPad(powerPad: TextStateBinding?, fieldId: Int): Boolean {
    when(fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
    }
    return false
}

  /**
   * Only field id 0 marks bit 16, which is read through the 784 and 786 masks.
   */
  private fun onChangeViewModelShowSpotlight(viewModelShowSpotlight: ObservableField<*>?,
      fieldId: Int): Boolean {
    when(fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
    }
    return false
}

  public override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    // Copy and clear under the lock, so changes arriving during the pass mark bits for the next
    // one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    val isConnectedJava: Boolean? = this.enabled
    val viewModel: VizioViewModel? = this.viewModel
    var javaLangBooleanIsConnected: Boolean = false
    var androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt: Int = 0
    var androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelCurrentIndexGetInt: Int = 0
    var androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt: Int = 0
    var powerSelected: Boolean = false
    var channelSelected: Boolean = false
    var numberSelected: Boolean = false
    // 576 = 512 + 64: runs on full invalidation or on an enabled change.
    if ((dirtyFlags and 576L) != 0L) {
        // A null enabled unboxes to false. That hides muteIcon and passes false to
        // applyIconVisibility for the four buttons.
        javaLangBooleanIsConnected = ViewDataBinding.safeUnbox(isConnectedJava)
        if ((dirtyFlags and 576L) != 0L) {
            if (javaLangBooleanIsConnected) {
                dirtyFlags = dirtyFlags or 524288L
            }
            else {
                dirtyFlags = dirtyFlags or 262144L
            }
        }
        if (javaLangBooleanIsConnected) {
            androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt = View.VISIBLE
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt = View.GONE
        }
    }
    // 786 covers 512, 256, 16 and 2. The inner 770 handles currentIndex and 784 handles
    // showSpotlight, so each field is read only when it or the whole binding changed.
    if ((dirtyFlags and 786L) != 0L) {
        if ((dirtyFlags and 770L) != 0L) {
            val viewModelCurrentIndex: ObservableField<Int>? = viewModel?.currentIndex
            // Re-registering slot 1 on each pass keeps observation on the current view model's
            // field. With no view model the field is null and the index unboxes to 0.
            updateRegistration(1, viewModelCurrentIndex)

            androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelCurrentIndexGetInt = ViewDataBinding.safeUnbox(viewModelCurrentIndex?.get())
            // Example: index 2 selects channelPad, 1 selects numberPad and 0 selects powerPad. Any
            // other value selects no pad but is still passed to setCurrentPage.
            channelSelected = androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelCurrentIndexGetInt == 2
            numberSelected = androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelCurrentIndexGetInt == 1
            powerSelected = androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelCurrentIndexGetInt == 0
            if ((dirtyFlags and 770L) != 0L) {
                if (channelSelected) {
                    dirtyFlags = dirtyFlags or 131072L
                }
                else {
                    dirtyFlags = dirtyFlags or 65536L
                }
            }
            if ((dirtyFlags and 770L) != 0L) {
                if (numberSelected) {
                    dirtyFlags = dirtyFlags or 8192L
                }
                else {
                    dirtyFlags = dirtyFlags or 4096L
                }
            }
            if ((dirtyFlags and 770L) != 0L) {
                if (powerSelected) {
                    dirtyFlags = dirtyFlags or 2048L
                }
                else {
                    dirtyFlags = dirtyFlags or 1024L
                }
            }
        }
        if ((dirtyFlags and 784L) != 0L) {
            val viewModelShowSpotlight: ObservableField<Boolean>? = viewModel?.showSpotlight
            // Registered as local id 4, so later changes reach onChangeViewModelShowSpotlight. A
            // null field or value unboxes to false.
            updateRegistration(4, viewModelShowSpotlight)

            val androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightGet: Boolean = ViewDataBinding.safeUnbox(viewModelShowSpotlight?.get())
            if ((dirtyFlags and 784L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightGet) {
                    dirtyFlags = dirtyFlags or 32768L
                }
                else {
                    dirtyFlags = dirtyFlags or 16384L
                }
            }
            // True gives VISIBLE for bottomIcon, statusText, overlay and icVoice; false gives
            // GONE.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightGet) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt = View.VISIBLE
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt = View.GONE
            }
        }
    }
    // Only a full refresh sets the fixed images, texts, press effects and listeners, so these are
    // applied once per invalidateAll rather than on each change.
    if ((dirtyFlags and 512L) != 0L) {
        powerPad.setImageRes(R.drawable.ic_pad_power)
        powerPad.setTextRes(R.string.tv_turn_control)
        BindingAdapters.addPressEffect(powerIcon)
        BindingAdapters.setImageRes(powerIcon, R.drawable.icon_power_vizio)
        muteButton.setOnClickListener(callbackInfo)
        homeButton.setOnClickListener(callbackCycleInput)
        menuButton.setOnClickListener(callbackMute)
        BindingAdapters.addPressEffect(inputIcon)
        BindingAdapters.setImageRes(inputIcon, R.drawable.ic_vizio_input)
        channelPad.setImageRes(R.drawable.ic_pad_channel)
        channelPad.setTextRes(R.string.tv_channel)
        BindingAdapters.addPressEffect(channelIcon)
        BindingAdapters.setImageRes(channelIcon, R.drawable.ic_vizio_channel)
        okButton.setOnClickListener(callbackMenu)
        numberPad.setImageRes(R.drawable.ic_pad_number)
        numberPad.setTextRes(R.string.tv_number_numb)
        BindingAdapters.loadImage(guideIcon, R.drawable.ic_pad_channel_up_down)
        guideIcon.setOnTouchListener(BackgroundTouchListener(sideIcon, 0, topIcon))
        BindingAdapters.loadImage(sideIcon, R.drawable.ic_pad_direction)
    }
    // Runs when currentIndex or the whole binding changed. Exactly one pad is selected for index
    // 0, 1 or 2, and the pager moves to that index.
    if ((dirtyFlags and 770L) != 0L) {
        powerPad.setSelected(powerSelected)
        channelPad.setSelected(channelSelected)
        numberPad.setSelected(numberSelected)
        BindingAdapters.setCurrentPage(pager, androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelCurrentIndexGetInt)
    }
    if ((dirtyFlags and 576L) != 0L) {
        CircleButton.applyIconVisibility(muteButton, javaLangBooleanIsConnected)
        CircleButton.applyIconVisibility(homeButton, javaLangBooleanIsConnected)
        CircleButton.applyIconVisibility(menuButton, javaLangBooleanIsConnected)
        CircleButton.applyIconVisibility(okButton, javaLangBooleanIsConnected)
        this.muteIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt)
    }
    // The four spotlight views share one visibility value, so they always show or hide together.
    if ((dirtyFlags and 784L) != 0L) {
        bottomIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt)
        statusText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt)
        overlay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt)
        icVoice.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpotlightAndroidDatabindingViewDataBindingSafeUnboxIsConnectedViewModelShowSpotlightInt)
    }
    // The pads run their own bindings after their selected state was set above.
    executeBindingsOn(channelPad)
    executeBindingsOn(numberPad)
    executeBindingsOn(powerPad)
}

  /**
   * Does nothing when fragment is null or the index is outside 1 to 4. Every key is sent with the
   * same two flags.
   */
  public override fun onClick(index: Int): Unit {
    // Each click callback index maps to one Vizio remote key
    when(index) {
        1 -> {
            fragment?.sendKey(KeyCodeVizio.CYCLE_INPUT, true, false)
        }
        2 -> {
            fragment?.sendKey(KeyCodeVizio.MENU, true, false)
        }
        3 -> {
            fragment?.sendKey(KeyCodeVizio.MUTE_TOGGLE, true, false)
        }
        4 -> {
            fragment?.sendKey(KeyCodeVizio.INFO, true, false)
        }
    }
}

  public companion object {
    /**
     * All three includes use the same layout and sit inside the root at slot 0, placed at slots
     * 16, 17 and 18.
     */
    private val sIncludes: IncludedLayouts = IncludedLayouts(24).apply {
        setIncludes(0,
                arrayOf("item_switch_control", "item_switch_control", "item_switch_control"),
                intArrayOf(16, 17, 18),
                intArrayOf(2131558665, 2131558665, 2131558665))
    }

    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        put(2131362155, 19)
        put(2131363730, 20)
        put(2131362537, 21)
        put(2131362117, 22)
        put(2131362247, 23)
    }
  }
}
