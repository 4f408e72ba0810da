/*
 * Binds a row of up to five media thumbnails and an overflow count to a ChooseCastMediaViewModel.
 * Two observable fields feed it: totalItemSelected decides which thumbnails, the count text and
 * the root are visible, and list3ItemBottomCastPhoto supplies the MediaModel for each of the five
 * thumbnails. Each field change sets one bit in dirtyFlags, and executeBindings applies only the
 * block that bit selects. The count and the list therefore update separately and are not checked
 * against each other. The constructor ends with invalidateAll, so the first pass applies both.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel

class CastMediaBinding4 : CastMediaBinding3 {
    @JvmField
    var dirtyFlags: Long = -0x1
    @JvmField
    val root: ConstraintLayout

    /**
     * Eight slots and no includes; sViewsWithIds places one view found by id into slot 7.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))

    /**
     * Positional casts must follow the base constructor's parameter order, and slot indexes must
     * match what mapBindings produced.
     */
    private constructor(view: View, bindings: Array<Any?>) : super(
        null,
        view,
        bindings[7] as TextView?,
        bindings[1] as ShapeableImageView?,
        bindings[2] as ShapeableImageView?,
        bindings[3] as ShapeableImageView?,
        bindings[4] as ShapeableImageView?,
        bindings[5] as ShapeableImageView?,
        bindings[6] as TextView?,
    ) {
        thumbnailOne.setTag(null)
        thumbnailTwo.setTag(null)
        thumbnailThree.setTag(null)
        thumbnailFour.setTag(null)
        thumbnailFive.setTag(null)
        root = bindings[0] as ConstraintLayout
        // Clearing the mapping tags and setting the root tag finish the view lookup before
        // invalidateAll schedules the first bind.
        root.setTag(null)
        countText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel: ChooseCastMediaViewModel? = this.viewModel
        var listSize: Int = 0
        var showThumbnailOne: Int = 0
        var showThumbnailTwo: Int = 0
        var showThumbnailThree: Int = 0
        var showThumbnailFour: Int = 0
        var showThumbnailFive: Int = 0
        var textCountVisibility: Int = 0
        var thumbnailOneMediaModel: MediaModel? = null
        var thumbnailTwoMediaModel: MediaModel? = null
        var thumbnailThreeMediaModel: MediaModel? = null
        var thumbnailFourMediaModel: MediaModel? = null
        var thumbnailFiveMediaModel: MediaModel? = null
        // 0xF means any of bits 0x1, 0x2, 0x4 or 0x8 is pending.
        if ((dirtyFlags and 0xFL) != 0L) {
            // 0xD selects a count change (0x1) plus 0x4 and the rebind bit.
            val totalItemSelectedFlags = dirtyFlags and 0xDL
            if (totalItemSelectedFlags != 0L) {
                val totalItemSelected: ObservableField<*>? = if (viewModel != null) {
                    viewModel.totalItemSelected as ObservableField<*>?
                } else {
                    null
                }
                // Local id 0 routes later changes of the count to
                // onChangeViewModelTotalItemSelected.
                updateRegistration(0, totalItemSelected)
                // A null view model or count unboxes to 0, which hides every thumbnail, the count
                // text and the root.
                listSize = ViewDataBinding.safeUnbox(totalItemSelected?.get() as Int?)
                // Thumbnail N shows when the count exceeds N minus 1, and the count text only when
                // it exceeds 5.
                val isTwoVisible: Boolean = listSize > 2
                val isZeroVisible: Boolean = listSize > 0
                val isFourVisible: Boolean = listSize > 4
                val isFiveVisible: Boolean = listSize > 5
                val isOneVisible: Boolean = listSize > 1
                val isThreeVisible: Boolean = listSize > 3
                if (totalItemSelectedFlags != 0L) {
                    if (isTwoVisible) {
                        dirtyFlags = dirtyFlags or 0x20
                    } else {
                        dirtyFlags = dirtyFlags or 0x10
                    }
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    if (isZeroVisible) {
                        dirtyFlags = dirtyFlags or 0x8000
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000
                    }
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    if (isFourVisible) {
                        dirtyFlags = dirtyFlags or 0x200
                    } else {
                        dirtyFlags = dirtyFlags or 0x100
                    }
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    if (isFiveVisible) {
                        dirtyFlags = dirtyFlags or 0x2000
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000
                    }
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    if (isOneVisible) {
                        dirtyFlags = dirtyFlags or 0x80
                    } else {
                        dirtyFlags = dirtyFlags or 0x40
                    }
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    if (isThreeVisible) {
                        dirtyFlags = dirtyFlags or 0x800
                    } else {
                        dirtyFlags = dirtyFlags or 0x400
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Example: a count of 3 shows thumbnails
                // one to three and hides four, five and the count text.
                if (isTwoVisible) {
                    showThumbnailThree = 0
                } else {
                    showThumbnailThree = 8
                }
                if (isZeroVisible) {
                    showThumbnailOne = 0
                } else {
                    showThumbnailOne = 8
                }
                if (isFourVisible) {
                    showThumbnailFive = 0
                } else {
                    showThumbnailFive = 8
                }
                if (isFiveVisible) {
                    textCountVisibility = 0
                } else {
                    textCountVisibility = 8
                }
                if (isOneVisible) {
                    showThumbnailTwo = 0
                } else {
                    showThumbnailTwo = 8
                }
                if (isThreeVisible) {
                    showThumbnailFour = 0
                } else {
                    showThumbnailFour = 8
                }
            }
            // 0xE selects a list change (0x2) plus 0x4 and the rebind bit; the count is not read
            // here.
            if ((dirtyFlags and 0xEL) != 0L) {
                val list3ItemBottomCastPhoto: ObservableField<*>? = if (viewModel != null) {
                    viewModel.list3ItemBottomCastPhoto as ObservableField<*>?
                } else {
                    null
                }
                // Local id 1 routes list changes to onChangeViewModelList3ItemBottomCastPhoto.
                updateRegistration(1, list3ItemBottomCastPhoto)
                val mediaModels = list3ItemBottomCastPhoto?.get() as List<*>?
                if (mediaModels != null) {
                    // getFromList returns null past the end, so a list of two leaves thumbnails
                    // three to five with a null model; a null list leaves all five null.
                    thumbnailFourMediaModel = ViewDataBinding.getFromList(mediaModels, 3) as MediaModel?
                    thumbnailTwoMediaModel = ViewDataBinding.getFromList(mediaModels, 1) as MediaModel?
                    thumbnailOneMediaModel = ViewDataBinding.getFromList(mediaModels, 0) as MediaModel?
                    thumbnailFiveMediaModel = ViewDataBinding.getFromList(mediaModels, 4) as MediaModel?
                    thumbnailThreeMediaModel = ViewDataBinding.getFromList(mediaModels, 2) as MediaModel?
                }
            }
        }
        if ((dirtyFlags and 0xEL) != 0L) {
            // All five views get loadMediaThumbnail, null models included, so every thumbnail is
            // refreshed on each list change.
            adapters.BindingAdapters.loadMediaThumbnail(
                this.thumbnailOne,
                thumbnailOneMediaModel,
            )
            adapters.BindingAdapters.loadMediaThumbnail(
                this.thumbnailTwo,
                thumbnailTwoMediaModel,
            )
            adapters.BindingAdapters.loadMediaThumbnail(
                this.thumbnailThree,
                thumbnailThreeMediaModel,
            )
            adapters.BindingAdapters.loadMediaThumbnail(
                this.thumbnailFour,
                thumbnailFourMediaModel,
            )
            adapters.BindingAdapters.loadMediaThumbnail(
                this.thumbnailFive,
                thumbnailFiveMediaModel,
            )
        }
        // Visibility and text are applied only for count-related bits; a list change alone leaves
        // them as they were.
        if ((dirtyFlags and 0xDL) != 0L) {
            this.thumbnailOne.setVisibility(showThumbnailOne)
            this.thumbnailTwo.setVisibility(showThumbnailTwo)
            this.thumbnailThree.setVisibility(showThumbnailThree)
            this.thumbnailFour.setVisibility(showThumbnailFour)
            this.thumbnailFive.setVisibility(showThumbnailFive)
            this.root.setVisibility(showThumbnailOne)
            // The text is formatted with the count minus five on every pass, so 8 selected gives
            // 3; below six it is still set, but the view is GONE.
            this.countText.setText(
                this.countText.getContext().getString(
                    2132017493,
                    listSize - 5,
                ),
            )
            this.countText.setVisibility(textCountVisibility)
        }
    }

    /**
     * Only this binding's own flags are checked, as it has no included layouts.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }

        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // 0x8 lies in both 0xD and 0xE, so a full rebind recomputes visibility and thumbnails.
            dirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Every variable id is rejected.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Ids 0 and 1 are the registrations made in executeBindings; a handler returning true makes
     * the framework request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTotalItemSelected(
                    `object` as ObservableField<Int>?,
                    fieldId,
                )
            }
            1 -> {
                return onChangeViewModelList3ItemBottomCastPhoto(
                    `object` as ObservableField<List<MediaModel>>?,
                    fieldId,
                )
            }
        }
        return false
    }

    private fun onChangeViewModelTotalItemSelected(
        viewModelTotalItemSelected: ObservableField<Int>?,
        fieldId: Int,
    ): Boolean {
        // fieldId 0 is the all-properties change id, and only that id marks the count dirty.
        if (fieldId == 0) {

            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelList3ItemBottomCastPhoto(
        viewModelList3ItemBottomCastPhoto: ObservableField<List<MediaModel>>?,
        fieldId: Int,
    ): Boolean {
        // The same rule applies to the list, which marks bit 0x2.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
                    return true
                }
        }
        return false
    }

    companion object {
        /**
         * Maps one view id to slot 7 for mapBindings.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply { put(2131362106, 7) }
    }
}
