/*
 * Binds a TV remote-control screen to the view model's status and power state and to isPowerOn,
 * driving three included switch bindings, circle and image buttons, a pager and four bottom rows.
 * The constructor maps the layout into a 24-slot array and hands the slots to the base class. init
 * clears the layout tags, adopts the includes, builds four click callbacks and calls
 * invalidateAll. Observable changes arrive in onFieldChange as bits; a pass copies and clears
 * them, and bit 0x200 runs the one-time setup plus every read. Button taps come back to onClick,
 * which sends a key through the fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.ViewDataBinding
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton
import com.zalvevel.remotecontrol.tv.view.customview.EllipseButton
import devicemap.BackgroundTouchListener
import androidx.databinding.ViewDataBinding.IncludedLayouts
import callback.ClickHandler
import callback.ClickListener

/**
 * Slot layout: 16 to 18 are the three switch includes, 19 to 23 are views found by id, and the
 * rest are views found by tag, with slot 0 the root.
 */
class RemoteControlBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : VidaaControlBindingBase(
    null,
    bindings[18] as TextStateBinding?,
    bindings[16] as TextStateBinding?,
    bindings[17] as TextStateBinding?,
    root,
    bindings[20] as View?,
    bindings[3] as View?,
    bindings[15] as View?,
    bindings[14] as ImageView?,
    bindings[13] as ImageView?,
    bindings[6] as ImageView?,
    bindings[12] as ImageView?,
    bindings[21] as ImageView?,
    bindings[4] as ImageView?,
    bindings[7] as ImageView?,
    bindings[5] as TextView?,
    bindings[1] as ViewPager2?,
    bindings[10] as CircleButton?,
    bindings[2] as CircleButton?,
    bindings[19] as CircleButton?,
    bindings[9] as CircleButton?,
    bindings[8] as CircleButton?,
    bindings[22] as EllipseButton?,
    bindings[23] as EllipseButton?
),
    ClickHandler {

    // VidaaControlBindingBase names its fields as MainVidaaFragment reads them; the passes below
    // use these names for the same views.
    private val fragment get() = vidaaFragment
    private val isPowerOn get() = enabledState
    private val switchOne: TextStateBinding get() = tabFirst
    private val switchTwo: TextStateBinding get() = tabThird
    private val switchThree: TextStateBinding get() = tabSecond
    private val iconTop: ImageView get() = btnYoutube
    private val iconCenter: ImageView get() = btnNetflix
    private val iconBottom: ImageView get() = btnAppleTv
    private val dpad: ImageView get() = btnVoice
    private val dpadUp: ImageView get() = iconView
    private val dpadDown: View get() = viewOne
    private val badge: ViewPager2 get() = viewPager
    private val bottomRow: View get() = viewThree
    private val bottomRowTwo: View get() = labelView
    private val bottomRowThree: View get() = btnOption
    private val bottomRowFour: View get() = icVoice
    private val btnA: CircleButton get() = circleButtonFour
    private val btnB: CircleButton get() = circleButtonFive
    private val btnC: CircleButton get() = circleButtonTwo
    private val btnD: CircleButton get() = circleButtonOne

    /**
     * Starts with all bits set; init's invalidateAll then replaces that with 0x200. Bits 0x1 to
     * 0x10 follow the local ids in onFieldChange, for example 0x2 for status and 0x10 for power
     * state.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    // views
    @JvmField
    val powerIcon: ImageView

    // click callbacks, one per key id
    @JvmField
    val mCallback2: ClickListener
    @JvmField
    val mCallback1: ClickListener
    @JvmField
    val mCallback3: ClickListener
    @JvmField
    val mCallback4: ClickListener

    /**
     * mapBindings walks the inflated tree and fills 24 slots using INCLUDES and VIEW_IDS. The
     * private constructor reads those slots by index, so the tables and the casts must stay in
     * step.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 24, INCLUDES, VIEW_IDS))

    /**
     * Clears the tags mapBindings used to find each view and makes the three includes children of
     * this binding. invalidateAll comes last, so the first pass finds the callbacks and powerIcon
     * already set.
     */
    init {
        iconTop.setTag(null)
        setContainedBinding(switchOne)
        btnA.setTag(null)
        btnD.setTag(null)
        btnB.setTag(null)
        iconCenter.setTag(null)
        setContainedBinding(switchTwo)
        btnC.setTag(null)
        setContainedBinding(switchThree)
        dpad.setTag(null)
        iconBottom.setTag(null)
        bottomRow.setTag(null)
        dpadUp.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        powerIcon = bindings[11] as ImageView
        powerIcon.setTag(null)
        bottomRowTwo.setTag(null)
        bottomRowThree.setTag(null)
        badge.setTag(null)
        bottomRowFour.setTag(null)
        setRootTag(root)
        // The ids 1 to 4 given here are the cases onClick switches on. Which button gets which
        // callback is decided in the 0x200 block of executeBindings.
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 3)
        mCallback4 = ClickListener(this, 4)
        invalidateAll()
    }

    /**
     * Sends one key per id. A null fragment makes the tap do nothing, and any other id is ignored.
     */
    override fun onClick(keyCode: Int) {
        when (keyCode) {
            1 -> {
                fragment?.sendKey(KeyCodeVidaa.KEY_INPUT, true, false)
            }

            2 -> {
                fragment?.sendKey(KeyCodeVidaa.KEY_MENU, true, false)
            }

            3 -> {
                fragment?.sendKey(KeyCodeVidaa.KEY_MUTE, true, false)
            }

            4 -> {
                fragment?.sendKey(KeyCodeVidaa.KEY_INFO, true, false)
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, so a bit set during the pass survives into the
     * next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // isPowerOn is read directly and never registered as an observable, so a change to it
        // shows up only on a pass whose flags match 0x240, such as the one after invalidateAll.
        val isPowerOnValue = isPowerOn
        val viewModelValue = viewModel
        var androidxDatabindingViewDataBindingSafeUnboxIsPowerOn = false
        var powerIconVisibility = 0
        if ((dirtyFlags and 0x240L) != 0L) {
            // read isPowerOn
            androidxDatabindingViewDataBindingSafeUnboxIsPowerOn = ViewDataBinding.safeUnbox(isPowerOnValue)
            if ((dirtyFlags and 0x240L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsPowerOn) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }

            // true gives 0 (VISIBLE); false, or null unboxed to false, gives 8 (GONE).
            powerIconVisibility = if (androidxDatabindingViewDataBindingSafeUnboxIsPowerOn) 0x0 else 0x08
        }

        var viewModelStatusZero = false
        var viewModelStatusInt = 0
        var viewModelStatusTwo = false
        var viewModelStatusOne = false
        var viewModelPowerStateVisibility = 0
        // 0x312 is the union of the status mask 0x302 and the power-state mask 0x310.
        if ((dirtyFlags and 0x312L) != 0L) {

            if ((dirtyFlags and 0x302L) != 0L) {
                // read viewModel.status
                val vidaaViewModelStatus = viewModelValue?.status
                // Registers status under local id 1, so its changes return through onFieldChange
                // and set bit 0x2.
                updateRegistration(1, vidaaViewModelStatus)

                // Example: status 2 selects switchTwo only, and 1 selects switchThree. 0, or a
                // null field unboxed to 0, selects switchOne. Any other value selects none.
                viewModelStatusInt = ViewDataBinding.safeUnbox(vidaaViewModelStatus?.get())
                viewModelStatusTwo = viewModelStatusInt == 2
                viewModelStatusOne = viewModelStatusInt == 1
                viewModelStatusZero = viewModelStatusInt == 0
                if ((dirtyFlags and 0x302L) != 0L) {
                    if (viewModelStatusTwo) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                if ((dirtyFlags and 0x302L) != 0L) {
                    if (viewModelStatusOne) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if ((dirtyFlags and 0x302L) != 0L) {
                    if (viewModelStatusZero) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
            }

            if ((dirtyFlags and 0x310L) != 0L) {
                // read viewModel.powerState
                val vidaaViewModelPowerState = viewModelValue?.powerState
                updateRegistration(4, vidaaViewModelPowerState)
                // Power state true shows the four bottom rows (0); false or null hides them (8).
                val viewModelPowerState = ViewDataBinding.safeUnbox(vidaaViewModelPowerState?.get())
                if ((dirtyFlags and 0x310L) != 0L) {
                    if (viewModelPowerState) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                viewModelPowerStateVisibility = if (viewModelPowerState) 0x0 else 0x08
            }
        }

        // Runs only when the snapshot has 0x200, that is on the first pass and after each
        // invalidateAll. Icons, press effects, switch images and labels, click listeners and the
        // dpad touch listener are set here and are not touched by field changes.
        if ((dirtyFlags and 0x200L) != 0L) {
            adapters.BindingAdapters.addPressEffect(iconTop)
            adapters.BindingAdapters.setImageRes(iconTop, 2131231138)
            switchOne.setImageRes(2131231770)
            switchOne.setTextRes(2132017927)
            // Button to key: btnA sends KEY_INFO (callback 4), btnD KEY_INPUT (1), btnB KEY_MUTE
            // (3) and btnC below KEY_MENU (2).
            btnA.setOnClickListener(mCallback4)
            btnD.setOnClickListener(mCallback1)
            btnB.setOnClickListener(mCallback3)
            adapters.BindingAdapters.addPressEffect(iconCenter)
            adapters.BindingAdapters.setImageRes(iconCenter, 2131231232)
            switchTwo.setImageRes(2131231812)
            switchTwo.setTextRes(2132017957)
            btnC.setOnClickListener(mCallback2)
            switchThree.setImageRes(2131231817)
            switchThree.setTextRes(2132018183)
            adapters.BindingAdapters.loadImage(dpad, 2131231273)

            // Each full pass attaches a new listener built from dpadUp and dpadDown.
            dpad.setOnTouchListener(BackgroundTouchListener(dpadUp, 0, dpadDown))

            adapters.BindingAdapters.addPressEffect(iconBottom)
            adapters.BindingAdapters.setImageRes(iconBottom, 2131231282)
            adapters.BindingAdapters.loadImage(dpadUp, 2131231061)
        }

        if ((dirtyFlags and 0x302L) != 0L) {
            // Status also sets the pager's page, passing the raw integer unchanged.
            switchOne.setSelected(viewModelStatusZero)
            switchTwo.setSelected(viewModelStatusTwo)
            switchThree.setSelected(viewModelStatusOne)
            adapters.BindingAdapters.setCurrentPage(badge, viewModelStatusInt)
        }

        if ((0x240L and dirtyFlags) != 0L) {
            // The four circle buttons and the power icon follow isPowerOn together.
            CircleButton.applyIconVisibility(btnA, androidxDatabindingViewDataBindingSafeUnboxIsPowerOn)
            CircleButton.applyIconVisibility(btnD, androidxDatabindingViewDataBindingSafeUnboxIsPowerOn)
            CircleButton.applyIconVisibility(btnB, androidxDatabindingViewDataBindingSafeUnboxIsPowerOn)
            CircleButton.applyIconVisibility(btnC, androidxDatabindingViewDataBindingSafeUnboxIsPowerOn)

            powerIcon.visibility = powerIconVisibility
        }

        if ((0x310L and dirtyFlags) != 0L) {
            bottomRow.visibility = viewModelPowerStateVisibility
            bottomRowTwo.visibility = viewModelPowerStateVisibility
            bottomRowThree.visibility = viewModelPowerStateVisibility
            bottomRowFour.visibility = viewModelPowerStateVisibility
        }

        // The included switches run their own passes after this binding's updates, on every pass.
        executeBindingsOn(switchTwo)
        executeBindingsOn(switchThree)
        executeBindingsOn(switchOne)
    }

    /**
     * Pending if this binding or any of the three switches has unapplied bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (switchTwo.hasPendingBindings()) {
            return true
        }
        if (switchThree.hasPendingBindings()) {
            return true
        }
        if (switchOne.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the flags with 0x200 and invalidates the three includes before scheduling the
     * rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        switchTwo.invalidateAll()
        switchThree.invalidateAll()
        switchOne.invalidateAll()
        requestRebind()
    }

    /**
     * No variables are accepted here; the view model and fragment are read from the base class.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Ids 0, 2 and 3 are the switch includes, and 1 and 4 are the view-model observables. Each
     * handler ORs in 1 shl id when fieldId is 0 and returns true, so a rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSwitchOne(variable, fieldId)
            1 -> return onChangeViewModelStatus(variable, fieldId)
            2 -> return onChangeSwitchTwo(variable, fieldId)
            3 -> return onChangeSwitchThree(variable, fieldId)
            4 -> return onChangeViewModelPowerState(variable, fieldId)
        }
        return false
    }

    private fun onChangeSwitchOne(switchOne: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStatus(viewModelStatus: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSwitchTwo(switchTwo: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSwitchThree(switchThree: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPowerState(viewModelPowerState: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Forwards the owner to all three switches.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        switchTwo.setLifecycleOwner(lifecycleOwner)
        switchThree.setLifecycleOwner(lifecycleOwner)
        switchOne.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized for 24 slots: the root includes the same switch layout three times, in slots 16,
         * 17 and 18.
         */
        private val INCLUDES = IncludedLayouts(24)
        @JvmField
        val VIEW_IDS = SparseIntArray()
        init {
            INCLUDES.setIncludes(
                0, arrayOf<String?>("item_switch_control",
                "item_switch_control",
                "item_switch_control"),
                intArrayOf(16, 17, 18),
                intArrayOf(
                    2131558665,
                    2131558665,
                    2131558665
                ))
            // Five views located by id, mapped to slots 19 to 23.
            VIEW_IDS.put(2131362155, 19)
            VIEW_IDS.put(2131363730, 20)
            VIEW_IDS.put(2131362537, 21)
            VIEW_IDS.put(2131362117, 22)
            VIEW_IDS.put(2131362247, 23)
        }
    }

}
