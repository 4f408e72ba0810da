/*
 * Binds six observable fields of a CastViewModel to cast control views. Two time values become
 * text through setTimeText, and typeOfService sets the seek bar's progress. visibleUi sets a
 * button's selected state, visibleVolume another button's visibility, and volumeService picks the
 * icon image and tint. Each field owns one dirty bit from 0x1 to 0x20, setViewModel() raises 0x40
 * and invalidateAll() raises 0x80. executeBindings() re-reads and re-registers only the fields
 * whose bit, 0x40 or 0x80 is set, and writes each view under the same mask that computed its
 * value, while onFieldChange() turns a registered field's change back into its bit.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import androidx.databinding.ViewDataBinding

class CastControlBinding private constructor(root: View, bindings: Array<Any?>) : CastControlsBinding(null, root, bindings[8] as CircleButton, bindings[3] as CircleButton, bindings[7] as CircleButton, bindings[2] as ImageView, bindings[1] as ImageView, bindings[4] as SeekBar, bindings[5] as TextView) {
    /**
     * Starts with every bit set and is reduced to 0x80 when init calls invalidateAll().
     */
    var dirtyFlags: Long = -1L
    val elapsedText: TextView

    constructor(view: View) : this(view, mapBindings(null, view, 9, null, sViewsWithIds))

    init {
        this.volumeDownButton.tag = null
        this.castIcon.tag = null
        this.volumeUpButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Assigned before invalidateAll(), so the field is set before the full-rebind bits are raised.
        this.elapsedText = bindings[6] as TextView
        this.elapsedText.tag = null
        this.volumeSeekBar.tag = null
        this.deviceNameText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setViewModel(model: CastViewModel?) {
        mViewModel = model
        synchronized(this) {
            // 0x40 is in every field mask, from 0xc1 to 0xe0, so a new model makes every field be
            // read again and registered on the new model's fields.
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(112)
        requestRebind()
    }

    /**
     * 128 is 0x80, which is in every mask in executeBindings(), so the next pass reads every field and writes
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No variable id is accepted, so the model reaches this binding only through setViewModel().
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * localFieldId 0 to 5 match the ids passed to z in executeBindings(). The handlers set bits 0x1 to 0x20 in
     * the same order.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelTimeDuration(`object` as ObservableField<*>?, fieldId)
            1 -> onChangeViewModelTimeRemain(`object` as ObservableField<*>?, fieldId)
            2 -> onChangeViewModelTypeOfService(`object` as ObservableField<*>?, fieldId)
            3 -> onChangeViewModelVisibleUi(`object` as ObservableField<*>?, fieldId)
            4 -> onChangeViewModelVisibleVolume(`object` as ObservableField<*>?, fieldId)
            5 -> onChangeViewModelVolumeService(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelTimeDuration(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the field dirty; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelTimeRemain(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelTypeOfService(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelVisibleUi(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelVisibleVolume(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelVolumeService(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        val volumeService: Int
        val timeDuration: Long
        val timeRemain: Long
        val progress: Int
        val visibleUi: Boolean
        val visibleVolume: Boolean
        // 0xff covers every bit this class raises. If none is set, all values take the defaults in
        // the else branch and none of the view writes below match.
        if (0xffL and dirtyFlags != 0L) {
            // Example: after only timeRemain changes, dirtyFlags is 0x2. Only 0xc2 matches, so
            // timeRemain is read, the other five values keep their defaults, and only
            // deviceNameText is rewritten.
            if (dirtyFlags and 0xc1L != 0L) {
                val field = viewModel?.timeDuration
                // Registering under id 0 is what brings a later change of this field back as
                // localFieldId 0 in onFieldChange().
                updateRegistration(0, field)
                // A missing model or a null value gives 0.
                val duration = field?.get() as Long?
                timeDuration = duration ?: 0L
            } else {
                timeDuration = 0L
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val field = viewModel?.timeRemain
                updateRegistration(1, field)
                val remain = field?.get() as Long?
                timeRemain = remain ?: 0L
            } else {
                timeRemain = 0L
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val field = viewModel?.typeOfService
                updateRegistration(2, field)
                // safeUnbox turns a null Int into 0, and a null Boolean below into false.
                progress = safeUnbox(field?.get() as Int?)
            } else {
                progress = 0
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val field = viewModel?.visibleUi
                updateRegistration(3, field)
                visibleUi = safeUnbox(field?.get() as Boolean?)
            } else {
                visibleUi = false
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val field = viewModel?.visibleVolume
                updateRegistration(4, field)
                visibleVolume = safeUnbox(field?.get() as Boolean?)
            } else {
                visibleVolume = false
            }
            if (dirtyFlags and 0xe0L != 0L) {
                val field = viewModel?.volumeService
                updateRegistration(5, field)
                volumeService = safeUnbox(field?.get() as Int?)
            } else {
                volumeService = 0
            }
        } else {
            timeDuration = 0L
            timeRemain = 0L
            volumeService = 0
            visibleUi = false
            visibleVolume = false
            progress = 0
        }
        // Each write mask equals the mask that read its value, so a default from above is never
        // written over a real value.
        if (0xd0L and dirtyFlags != 0L) {
            adapters.BindingAdapters.setVisibleOrInvisible(volumeDownButton, visibleVolume)
        }
        if (0xe0L and dirtyFlags != 0L) {
            val icon = castIcon
            // volumeService 0 and 1 share one image with different color filters. Any other value
            // sets a second image and leaves the current color filter as it is.
            if (volumeService != 0) {
                if (volumeService != 1) {
                    icon.setImageResource(2131231614)
                } else {
                    icon.setImageResource(2131231613)
                    icon.setColorFilter(icon.context.getColor(2131099723))
                }
            } else {
                icon.setImageResource(2131231613)
                icon.setColorFilter(icon.context.getColor(2131100663))
            }
        }
        if (dirtyFlags and 0xc8L != 0L) {
            adapters.BindingAdapters.setSelected(volumeUpButton, visibleUi)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            adapters.BindingAdapters.setTimeText(elapsedText, timeDuration)
        }
        if (0xc4L and dirtyFlags != 0L) {
            val bar: ProgressBar = volumeSeekBar
            // The progress is set only when it differs from the bar's current value.
            if (progress != bar.progress) {
                bar.progress = progress
            }
        }
        if (dirtyFlags and 0xc2L != 0L) {
            adapters.BindingAdapters.setTimeText(deviceNameText, timeRemain)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slots 7 and 8 are the two views that the constructor casts to CircleButton, as its
            // third and first view arguments.
            sViewsWithIds.put(R.id.deviceNameText, 7)
            sViewsWithIds.put(R.id.scrollContainer, 8)
        }
    }
}
