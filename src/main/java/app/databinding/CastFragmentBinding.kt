/*
 * Binds a cast screen made of an icon, a Lottie animation, a title text and three included
 * layouts, driving them from a view model plus a device address and a device name held by the
 * superclass. Building from a view maps seven slots, registers the includes as child bindings and
 * schedules a full rebind. Observable changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, updates only the views whose masks they hit, and
 * then flushes the three child bindings. The view model's state flow and loading field are watched
 * under local field ids 2 and 4.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import adapters.BindingAdapters
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver

class CastFragmentBinding(
    bindingComponent: DataBindingComponent?,
    view: View,
    iconView: ImageView,
    shimmerContainer: ShimmerLayoutBinding,
    controlPanel: CastControlsBinding,
    animationView: LottieAnimationView,
    statusView: IconTextBinding2,
    titleView: TextView
) : CastControlBinding2(bindingComponent, view, iconView, shimmerContainer, controlPanel, animationView, statusView, titleView) {

    /**
     * Pending-change bitmask, touched only under this object's lock. 0x100 is the full rebind,
     * bits 1 to 16 come from onFieldChange, and 0x20, 0x40 and 0x80 gate the work done on the view
     * model, the device address and the device name.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    // The views under their slot numbers, as the app mapper sets them up after construction.
    @JvmField val imageView1: ImageView = iconView
    /**
     * Each field points at the same object the superclass holds, so both names reach one view.
     */
    @JvmField val lottieAnimationView2: LottieAnimationView = animationView
    @JvmField val textView3: TextView = titleView
    @JvmField val iconText4: IconTextBinding2 = statusView
    @JvmField val videoPreviewInclude5: CastControlsBinding = controlPanel
    @JvmField val castPreviewInclude6: ShimmerLayoutBinding = shimmerContainer

    /**
     * Seven slots: 1 icon, 2 animation, 3 title, the includes at 4 (toolbar), 5 (controls) and
     * 6 (banner).
     */
    constructor(view: View) : this(view, mapBindings(null, view, 7, sIncludes, null))

    /**
     * Passes the slots in the primary constructor's parameter order, which differs from slot
     * order: slot 6 goes to shimmerContainer, 5 to controlPanel and 4 to statusView. A slot of an
     * unexpected type fails here with ClassCastException.
     */
    private constructor(view: View, bindings: Array<Any?>) : this(
        null, view, bindings[1] as ImageView, bindings[6] as ShimmerLayoutBinding,
        bindings[5] as CastControlsBinding, bindings[2] as LottieAnimationView,
        bindings[4] as IconTextBinding2, bindings[3] as TextView
    ) {
        // Overwritten by invalidateAll at the end, which keeps only the full-rebind bit.
        this.dirtyFlags = -1L
        this.iconView.setTag(null)
        // Makes each include a child of this binding, so a rebind request from the child goes
        // through this one.
        setContainedBinding(this.shimmerContainer)
        setContainedBinding(this.controlPanel)
        this.animationView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setContainedBinding(this.statusView)
        this.titleView.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned, not or-ed: every mask in executeBindings contains 0x100, so any partial
            // bits still pending are covered by it.
            this.dirtyFlags = 256L
        }

        this.statusView.invalidateAll()
        this.controlPanel.invalidateAll()
        this.shimmerContainer.invalidateAll()
        this.requestRebind()
    }

    /**
     * True if this binding or any of its three includes has changes not yet applied. The own flags
     * are checked under the lock, and the includes are checked after the lock is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }

        if (this.statusView.hasPendingBindings()) {
            return true
        } else if (this.controlPanel.hasPendingBindings()) {
            return true
        } else if (this.shimmerContainer.hasPendingBindings()) {
            return true
        } else {
            return false
        }
    }

    /**
     * No variable is taken through the generic setter; every id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Maps the local id an observable was registered under to one dirty bit. executeBindings
     * registers ids 2 and 4, and ids above 4 are ignored.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeControlPanel(fieldId)
            1 -> return this.onChangeStatusView(fieldId)
            2 -> return this.onChangeStatusNetwork(fieldId)
            3 -> return this.onChangeShimmerContainer(fieldId)
            4 -> return this.onChangeTurnAiEnable(fieldId)
            else -> return false
        }
    }

    /**
     * Each of these handlers reacts only to fieldId 0 by or-ing in its bit. Any other fieldId
     * returns false and leaves the flags alone.
     */
    private fun onChangeShimmerContainer(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
                return true
            }
        }
    }

    /**
     * The flow registered under id 2 sets bit 4, which is part of mask 0x124, the mask that
     * re-reads the network status.
     */
    private fun onChangeStatusNetwork(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
                return true
            }
        }
    }

    /**
     * The field registered under id 4 sets bit 16, which is part of mask 0x130, the mask that
     * reapplies the icon alpha and the animation.
     */
    private fun onChangeTurnAiEnable(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16L
                return true
            }
        }
    }

    private fun onChangeStatusView(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
                return true
            }
        }
    }

    private fun onChangeControlPanel(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
                return true
            }
        }
    }

    /**
     * Passes the owner on to each include so that their observables follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.statusView.setLifecycleOwner(lifecycleOwner)
        this.controlPanel.setLifecycleOwner(lifecycleOwner)
        this.shimmerContainer.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirty: Long
        // Reading and zeroing happen in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = this.viewModel
        val deviceAddress: String? = this.deviceAddress
        val deviceName: String? = this.deviceName
        var iconAlpha = 0.0F
        val turnAiEnabled: Boolean
        val network: ConnectivityObserver.StatusNetwork?
        if ((dirty and 0x134L) != 0L) {
            if ((dirty and 0x124L) != 0L) {
                val statusNetwork = viewModel?.getState
                // Registered again on each pass under id 2, so a later emission reaches
                // onFieldChange and sets bit 4. A null view model gives a null flow and a null
                // network.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, statusNetwork)
                network = statusNetwork?.value
            } else {
                network = null
            }

            val turnAiDirty: Long = dirty and 0x130L
            if (turnAiDirty != 0L) {
                val turnAiEnable = viewModel?.isLoading
                this.updateRegistration(4, turnAiEnable)
                // A null view model or a null field yields false. Example: isLoading holding true
                // gives iconAlpha 0.5 and playAnimation(true); false gives 1.0 and
                // playAnimation(false).
                turnAiEnabled = turnAiEnable?.get() ?: false
                if (turnAiDirty != 0L) {
                    dirty = dirty or (if (turnAiEnabled) 1024L else 512L)
                }
                iconAlpha = if (turnAiEnabled) 0.5F else 1.0F
            } else {
                turnAiEnabled = false
            }
        } else {
            // These defaults are never applied, because the blocks that would use them test the
            // same masks.
            network = null
            turnAiEnabled = false
        }

        val nameDirty: Long = dirty and 0x180L
        if ((dirty and 0x140L) != 0L) {
            // Reloads the icon from deviceAddress on a full rebind or when 0x40 is set. A null
            // address is handed to Glide as it is.
            Glide.with(this.iconView).load(deviceAddress).priority(Priority.NORMAL).into(this.iconView)
        }

        if ((dirty and 0x130L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(iconAlpha)
            }
            BindingAdapters.playAnimation(this.animationView, turnAiEnabled)
        }

        if ((0x120L and dirty) != 0L) {
            // Gives the view model to the controls include on a full rebind or when 0x20 is set.
            // The include binds it on its own pass below.
            this.controlPanel.setViewModel(viewModel)
        }

        if ((0x100L and dirty) != 0L) {
            // Runs only on a full rebind, so the fixed icon resource is set once per
            // invalidateAll.
            this.statusView.setIconRes(1)
        }

        if (nameDirty != 0L) {
            this.statusView.setLabel(deviceName)
        }

        if ((dirty and 0x124L) != 0L) {
            // network is used only under the same mask that fetched it, so it is null here only
            // when the view model or the flow is null.
            BindingAdapters.setNetworkStatus(this.titleView, network)
        }

        // The child bindings run after this binding's own views, in the same order that
        // invalidateAll and hasPendingBindings visit them.
        executeBindingsOn(this.statusView)
        executeBindingsOn(this.controlPanel)
        executeBindingsOn(this.shimmerContainer)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CastFragmentBinding {
            // Inflated without attaching so the binding is built on the bare view. When
            // attachToParent is true, parent must be non-null or the !! throws.
            val view = inflater.inflate(R.layout.fragment_cast_video_preview, parent, false)
            if (attachToParent) {
                parent!!.addView(view)
            }
            return CastFragmentBinding(view)
        }

        /**
         * Include table for the seven slots. Entry 0 places the three includes under the root,
         * filling slots 4, 5 and 6 in the order of the name and id arrays.
         */
        private val sIncludes = BindingTables.Includes(7)

        /** The include table under the name the app mapper reads. */
        @JvmField
        val includes = sIncludes

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_toolbar_cast_audio", "layout_control_audio", "banner_ads"),
                intArrayOf(4, 5, 6),
                intArrayOf(2131558688, 2131558676, 2131558466)
            )
        }
    }
}
