/*
 * Binds an item layout to a CastAudioViewModel: a loading flag drives an equalizer Lottie
 * animation, and a list of search hits plus a shown position choose the art image loaded through
 * Glide and the position text. Observable changes arrive through onFieldChange, which sets one bit
 * in dirtyFlags. executeBindings snapshots and clears those bits under the lock, then re-runs only
 * the blocks whose mask they hit. Three included layouts (controls, info and banner ads) are
 * attached as contained bindings. They get the lifecycle owner and invalidation from this class
 * and are executed after its own views. A lifecycle owner must be set for the position LiveData to
 * be observed.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel

class CastAudioBinding6 : CastAudioItemBinding {

    @JvmField
    var dirtyFlags: Long = -0x1

    public override fun executeBindings(): Unit {
        // Copying and zeroing the flags under the lock means a change reported while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val castAudioViewModel: CastAudioViewModel? = viewModel
        var viewModelLiveDataPositionCastImageShowValue: Int = 0
        val viewModelListImageSearchCastWebformatURL: String?
        val viewModelValue: Boolean
        val viewModelListImageSearchCastSize: Int
        // 0xe9 is the union of the two data masks below; when neither is hit, the three values
        // fall back to false, null and 0.
        if ((dirtyFlags and 0xe9L) != 0L) {
            // 0xc1 is the loading bit, 0x40 or the rebind bit. Example: with only 0x1 set, this
            // branch re-reads the flag while the 0xe8 branch below is skipped, so the image is not
            // reloaded.
            if ((dirtyFlags and 0xc1L) != 0L) {
                val viewModelIsLoading: ObservableField<*>? = if (castAudioViewModel != null) {
                    castAudioViewModel.isLoading
                } else {
                    null
                }
                // Registering under local id 0 routes later changes of this field to
                // onChangeViewModelIsLoading; a null source drops any earlier registration for
                // that id.
                updateRegistration(0, viewModelIsLoading)
                // safeUnbox turns a null or unset value into false.
                viewModelValue = ViewDataBinding.safeUnbox(viewModelIsLoading?.get() as Boolean?)
            } else {
                viewModelValue = false
            }
            // 0xe8 covers the list bit 0x8, the position bit 0x20, 0x40 and the rebind bit, so a
            // change of either the list or the position recomputes both the image source and the
            // position text.
            if ((dirtyFlags and 0xe8L) != 0L) {
                val viewModelListImageSearchCast = castAudioViewModel?.listImageSearchCast
                val viewModelPositionCastImageShow = castAudioViewModel?.positionCastImageShow
                // Ids 3 and 5 match the onFieldChange cases for the list and the position; the
                // position is LiveData and so needs updateLiveDataRegistration.
                updateRegistration(3, viewModelListImageSearchCast)
                updateLiveDataRegistration(5, viewModelPositionCastImageShow)
                val hits = viewModelListImageSearchCast?.get() as List<*>?
                val position = viewModelPositionCastImageShow?.value
                // A missing list counts as size 0.
                var size = 0
                if (hits != null) {
                    size = hits.size
                }
                // A null position unboxes to 0, so the first hit is picked.
                val unboxedPosition = ViewDataBinding.safeUnbox(position)
                val hit: Hit? = if (hits != null) {
                    // getFromList returns null for an index outside the list instead of throwing.
                    // Example: 3 hits and position 5 give a null hit and a null URL, so the fixed
                    // drawable is shown, while the text is still built from 5 and 3.
                    ViewDataBinding.getFromList(hits, unboxedPosition) as Hit?
                } else {
                    null
                }
                // The hit's largeImageURL is what feeds the art image.
                viewModelListImageSearchCastWebformatURL = hit?.largeImageURL
                viewModelListImageSearchCastSize = size
                viewModelLiveDataPositionCastImageShowValue = unboxedPosition
            } else {
                viewModelListImageSearchCastWebformatURL = null
                viewModelListImageSearchCastSize = 0
            }
        } else {
            viewModelListImageSearchCastSize = 0
            viewModelListImageSearchCastWebformatURL = null
            viewModelValue = false
        }
        if ((dirtyFlags and 0xe8L) != 0L) {
            // With a URL, Glide loads it and uses the fixed drawable on error. Without one, it
            // loads that same drawable directly, also as placeholder and error, so the previous
            // hit's image is replaced either way.
            if (viewModelListImageSearchCastWebformatURL != null) {
                (Glide.with(this.artImage)
                    .load(viewModelListImageSearchCastWebformatURL)
                    .error(2131231776) as RequestBuilder<*>)
                    .into(artImage)
            } else {
                ((Glide.with(this.artImage)
                    .load(2131231776)
                    .error(2131231776) as RequestBuilder<*>)
                    .placeholder(2131231776) as RequestBuilder<*>)
                    .into(artImage)
            }
            // Receives the raw position and the list size; how they become text is decided inside
            // setPositionText.
            adapters.BindingAdapters.setPositionText(this.durationText, viewModelLiveDataPositionCastImageShowValue, viewModelListImageSearchCastSize)
        }
        // Only bits 0x40 and 0x80 reach this block, so changes of the loading flag, list or
        // position do not re-send the view model to the controls layout.
        if ((dirtyFlags and 0xc0L) != 0L) {
            // Hand the view model down to the included controls layout.
            this.controlsBinding.setViewModel(castAudioViewModel)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // This runs under the same 0xc1 mask that read the flag, so viewModelValue here is the
            // current flag, false when it is null.
            adapters.BindingAdapters.playAnimation(this.equalizerAnimation, viewModelValue)
        }
        // Included bindings run after this layout's own views, so the controls layout already
        // holds the view model set just above in the same pass.
        executeBindingsOn(this.controlsBinding)
        executeBindingsOn(this.infoBinding)
        executeBindingsOn(this.bannerAds)
    }
    /**
     * Reports pending work if this binding or any of its three includes has unapplied changes; the
     * includes are checked outside the lock.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (controlsBinding.hasPendingBindings()) {
            return true
        }
        if (infoBinding.hasPendingBindings()) {
            return true
        }
        if (bannerAds.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Assigning 0x80 instead of OR-ing it replaces pending bits, which is enough because 0x80 lies
     * in every mask executeBindings tests. The includes are invalidated too, so the whole tree
     * rebinds.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                dirtyFlags = 0x80L
        }
        controlsBinding.invalidateAll()
        infoBinding.invalidateAll()
        bannerAds.invalidateAll()
        requestRebind()
    }
    /**
     * Every id is rejected; false tells the caller the variable was not set on this binding.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * localFieldId is the id used at registration: 0 loading flag, 3 hit list, 5 position, and 1,
     * 2 and 4 the controls, info and banner includes. A handler that returns true makes the
     * framework request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as ObservableField<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeControlsBinding(`object` as CastAudioBindingBase?, fieldId)
            }
            2 -> {
                return onChangeInfoBinding(`object` as RecyclerListBinding?, fieldId)
            }
            3 -> {
                return onChangeViewModelListImageSearchCast(`object` as ObservableField<MutableList<Hit>>?, fieldId)
            }
            4 -> {
                return onChangeBannerAds(`object` as ShimmerLayoutBinding?, fieldId)
            }
            5 -> {
                return onChangeViewModelPositionCastImageShow(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0, the all-properties id, marks bit 0x1; property-specific ids are ignored.
     */
    private fun onChangeViewModelIsLoading(viewModelIsLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }
    private fun onChangeControlsBinding(controlsBinding: CastAudioBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }
    private fun onChangeInfoBinding(infoBinding: RecyclerListBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelListImageSearchCast(viewModelListImageSearchCast: ObservableField<MutableList<Hit>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                    return true
                }
        }
        return false
    }
    private fun onChangeBannerAds(bannerAds: ShimmerLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelPositionCastImageShow(viewModelPositionCastImageShow: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    /**
     * Passing the owner on lets the includes' LiveData observations follow the same lifecycle as
     * this layout's position LiveData.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
        super.setLifecycleOwner(lifecycleOwner)
        this.controlsBinding.setLifecycleOwner(lifecycleOwner)
        this.infoBinding.setLifecycleOwner(lifecycleOwner)
        this.bannerAds.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Describes the layouts included into root slot 0 and the ids mapped to extra slots; the
         * public constructor hands both to mapBindings.
         */
        private val includes = ViewDataBinding.IncludedLayouts(10)
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // The three included layouts fill binding slots 4, 5 and 6 in the order listed.
            includes.setIncludes(0, arrayOf<String?>("layout_control_image", "layout_bottom_cast_photo_preview", "banner_ads"), intArrayOf(4, 5, 6), intArrayOf(2131558677, 2131558674, 2131558466))
            sViewsWithIds = SparseIntArray()
            // Views found by these ids go to slots 7, 8 and 9 of the 10-slot array.
            sViewsWithIds.put(2131363789, 7)
            sViewsWithIds.put(2131362119, 8)
            sViewsWithIds.put(2131363658, 9)
        }
    }

    /**
     * mapBindings walks the view tree once and returns 10 slots, which the private constructor
     * casts in a fixed order matching setIncludes and sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, includes, sViewsWithIds))

    /**
     * Slots are passed to the base class by position, so reordering these casts would hand the
     * wrong views to the wrong properties.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(
        null,
        root,
        bindings[8] as ImageView?,
        bindings[3] as ShapeableImageView?,
        bindings[6] as ShimmerLayoutBinding?,
        bindings[5] as RecyclerListBinding?,
        bindings[4] as CastAudioBindingBase?,
        bindings[2] as LottieAnimationView?,
        bindings[1] as TextView?,
        bindings[7] as View?,
    ) {
        // The tags that mapBindings used to find bound views are cleared once mapping is done.
        artImage.setTag(null)
        val bannerAds = this.bannerAds
        if (bannerAds != null) {
            // setContainedBinding links each include to this parent, so its changes and rebinds go
            // through this binding.
            setContainedBinding(bannerAds)
        }
        val infoBinding = this.infoBinding
        if (infoBinding != null) {
            setContainedBinding(infoBinding)
        }
        val controlsBinding = this.controlsBinding
        if (controlsBinding != null) {
            setContainedBinding(controlsBinding)
        }
        this.equalizerAnimation.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        durationText.setTag(null)
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind with bit 0x80.
        setRootTag(root)
        invalidateAll()
    }

}
