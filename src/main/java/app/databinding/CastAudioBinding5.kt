/*
 * Binds a strip of up to five hit thumbnails and an overflow count label to a CastAudioViewModel.
 * executeBindings() registers two observable fields: the hit list in slot 0 and the selected count
 * in slot 1. When either field changes, onFieldChange() sets its bit, and the next pass reloads
 * the images or recomputes visibility. The count decides how many thumbnails show, and above five
 * the label shows the remainder.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import adapters.BindingAdapters
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel

/**
 * Receives views that are already resolved and hands them to CastAudioBinding4. This constructor
 * itself neither tags the root nor calls invalidateAll().
 */
class CastAudioBinding5(
    bindingComponent: DataBindingComponent?,
    viewRoot: View,
    closeView: TextView,
    searchView: ShapeableImageView,
    searchText: ShapeableImageView,
    castView: ShapeableImageView,
    castText: ShapeableImageView,
    previewView: ShapeableImageView,
    castTextView: TextView
) : CastAudioBinding4(
    bindingComponent,
    viewRoot,
    closeView,
    searchView,
    searchText,
    castView,
    castText,
    previewView,
    castTextView
) {

    /**
     * Starts at 0, so nothing is pending until invalidateAll() or onFieldChange() sets a bit.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    // The layout's views by their role here; CastAudioBinding4 holds them in this order.
    private val searchView: ShapeableImageView get() = thumbnailOne
    private val searchText: ShapeableImageView get() = thumbnailTwo
    private val castView: ShapeableImageView get() = thumbnailThree
    private val castText: ShapeableImageView get() = thumbnailFour
    private val previewView: ShapeableImageView get() = thumbnailFive
    private val castTextView: TextView get() = countText

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // With a null view model both fields are null, so every hit stays null and safeUnbox()
        // turns the missing count into 0. That hides all thumbnails and the label.
        val model: CastAudioViewModel? = viewModel
        var firstHit: Hit? = null
        var secondHit: Hit? = null
        var thirdHit: Hit? = null
        var fourthHit: Hit? = null
        var fifthHit: Hit? = null
        var count = 0
        var previewVisibility = 0
        var castVisibility = 0
        var searchTextVisibility = 0
        var castTextVisibility = 0
        var searchViewVisibility = 0
        var countVisibility = 0
        // Bit 0x1 tracks the hit list and 0x2 the count. Bits 0x4 and 0x8 fall in both 0xd and
        // 0xe, so either one rebinds images and visibility. invalidateAll() sets 0x8.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val hitsField: ObservableField<List<Any>>? =
                    if (model != null) model.list5ItemBottomCastImage else null
                // Slot 0 matches case 0 in onFieldChange(), which raises bit 0x1 when this field changes.
                updateRegistration(0, hitsField)
                @Suppress("UNCHECKED_CAST") val hits: List<Hit>? = hitsField?.get() as List<Hit>?
                if (hits != null) {
                    // getFromList() returns null for an index past the end, so a list of two hits
                    // fills only firstHit and secondHit.
                    firstHit = getFromList(hits, 0)
                    thirdHit = getFromList(hits, 2)
                    fifthHit = getFromList(hits, 4)
                    secondHit = getFromList(hits, 1)
                    fourthHit = getFromList(hits, 3)
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                val countField: ObservableField<Int>? =
                    if (model != null) model.totalPositionSelected else null
                // Slot 1 matches case 1 in onFieldChange(), which raises bit 0x2.
                updateRegistration(1, countField)
                count = safeUnbox(countField?.get())
                // Each comparison sets one bit of a pair in the local copy. For example, count 3
                // adds 1024, 512, 4096, 16384, 32 and 128.
                dirtyFlags = dirtyFlags or if (count > 5) 2048L else 1024L
                dirtyFlags = dirtyFlags or if (count > 1) 512L else 256L
                dirtyFlags = dirtyFlags or if (count > 3) 8192L else 4096L
                dirtyFlags = dirtyFlags or if (count > 4) 32768L else 16384L
                dirtyFlags = dirtyFlags or if (count > 2) 32L else 16L
                dirtyFlags = dirtyFlags or if (count > 0) 128L else 64L
                // Each view has its own threshold. With count 3, the previewView, castView and
                // searchText thumbnails are visible, while castText, searchView and the label are
                // gone.
                countVisibility = if (count > 5) View.VISIBLE else View.GONE
                castTextVisibility = if (count > 3) View.VISIBLE else View.GONE
                searchTextVisibility = if (count > 2) View.VISIBLE else View.GONE
                castVisibility = if (count > 1) View.VISIBLE else View.GONE
                previewVisibility = if (count > 0) View.VISIBLE else View.GONE
                searchViewVisibility = if (count > 4) View.VISIBLE else View.GONE
            }
        }
        // Bit 0x2 is outside this mask, so a change to the count alone leaves the images as they
        // are.
        if (dirtyFlags and 0xdL != 0L) {
            // Hits fill the thumbnails in the same order as the visibility thresholds: first to
            // previewView, second to castView, through fifth to searchView. So the nth visible
            // image holds the nth hit.
            BindingAdapters.loadHit(previewView, firstHit)
            BindingAdapters.loadHit(castView, secondHit)
            BindingAdapters.loadHit(searchText, thirdHit)
            BindingAdapters.loadHit(castText, fourthHit)
            BindingAdapters.loadHit(searchView, fifthHit)
        }
        // Bit 0x1 is outside this mask, so a new hit list alone does not change visibility or the
        // label.
        if (dirtyFlags and 0xeL != 0L) {
            previewView.setVisibility(previewVisibility)
            castView.setVisibility(castVisibility)
            searchText.setVisibility(searchTextVisibility)
            castText.setVisibility(castTextVisibility)
            searchView.setVisibility(searchViewVisibility)
            val view: TextView = castTextView
            // For example, count 7 formats as 2. The label is visible only above 5, so the
            // smallest number shown is 1.
            val context: Context = view.context
            // number of images beyond the ones shown
            view.setText(context.getString(2132017493, count - 5))
            castTextView.setVisibility(countVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns only 0x8 and drops any pending field bits. Because 0x8 passes both masks,
            // images and visibility are all rebound.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * The slot numbers match the updateRegistration() calls in executeBindings(). An
     * ObservableField reports fieldId 0 for a change of its value, and any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val `object` = `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }

            1 -> {
                val `object` = `object` as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // Maps the multi_lan view id to binding slot 7.
            VIEW_IDS.put(R.id.multi_lan, 7)
        }
    }

}
