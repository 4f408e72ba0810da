/*
 * Binds the tips bottom sheet. One Boolean, mChecked, picks which of two groups of images, buttons
 * and texts is visible. A full refresh also attaches press-feedback touch listeners and a fixed
 * image. setChecked() stores the value, sets bit 0x1, notifies the property and requests a rebind,
 * while invalidateAll() sets bit 0x2. executeBindings() takes and clears the bits under a lock,
 * applies visibility for either bit and attaches the listeners only for 0x2.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import adapters.BindingAdapters
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton
import touch.PressTouchListener

/**
 * The public constructor takes views that are already found and does not tag the root or
 * invalidate. The private constructor below does both.
 */
class RemoteControlBinding4(
    bindingComponent: DataBindingComponent?,
    viewRoot: View,
    imageView: ImageView,
    imageViewRepeat: ImageView,
    imageViewHome: ImageView,
    imageViewSource: ImageView,
    imageViewSettings: ImageView,
    imageViewOn: ImageView,
    buttonReplay: CircleButton,
    buttonOk: CircleButton,
    buttonOne: CircleButton,
    buttonTwo: CircleButton,
    buttonFour: CircleButton,
    buttonFive: CircleButton,
    textOne: TextView,
    textTwo: TextView,
    textFour: TextView
) : BaseRemoteButtonsBinding(
    bindingComponent,
    viewRoot,
    imageView,
    imageViewRepeat,
    imageViewHome,
    imageViewSource,
    imageViewSettings,
    imageViewOn,
    buttonReplay,
    buttonOk,
    buttonOne,
    buttonTwo,
    buttonFour,
    buttonFive,
    textOne,
    textTwo,
    textFour
) {
    @JvmField
    var dirtyFlags: Long = 0L

    // The slots of bottom_sheet_tips as the mapper reads them.
    private constructor(view: View, b: Array<Any?>) : this(null, view, b[5] as ImageView,
        b[2] as ImageView, b[8] as ImageView, b[6] as ImageView, b[1] as ImageView, b[3] as ImageView,
        b[14] as CircleButton, b[15] as CircleButton, b[13] as CircleButton, b[10] as CircleButton,
        b[12] as CircleButton, b[11] as CircleButton, b[4] as TextView, b[7] as TextView, b[9] as TextView) {
        // Because of these calls, a binding built through inflate() already has its first pass
        // pending.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings() fills 16 slots using VIEW_IDS, and the private constructor reads slots 1 to
     * 15.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 16, null, VIEW_IDS))

    override fun setChecked(checked: Boolean?) {
        // The value is stored before the bit is set, so a pass that sees 0x1 reads the new value.
        mChecked = checked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // notifies the bound property id
        notifyPropertyChanged(22)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val checked: Boolean? = mChecked
        var isVisible = 0
        val isGone: Int
        if (dirtyFlags and 0x3L != 0L) {
            // A null mChecked unboxes to false, which hides group one and shows group two.
            val isChecked = safeUnbox(checked)
            // These bits go into the local copy only: true adds 8 and 16, and false adds 4 and 32.
            dirtyFlags = dirtyFlags or if (isChecked) 8L else 4L
            dirtyFlags = dirtyFlags or if (!isChecked) 32L else 16L
            isVisible = if (isChecked) View.VISIBLE else View.GONE
            isGone = if (isChecked) View.GONE else View.VISIBLE
        } else {
            isGone = 0
        }
        // When checked, mImageOne, mImageFour, mButtonOne and mTextTwo show and mImageTwo,
        // mButtonTwo and mTextOne are gone. When unchecked, it is the reverse.
        if (dirtyFlags and 0x3L != 0L) {
            mImageOne.setVisibility(isVisible)
            mImageTwo.setVisibility(isGone)
            mImageFour.setVisibility(isVisible)
            mButtonOne.setVisibility(isVisible)
            mButtonTwo.setVisibility(isGone)
            mTextOne.setVisibility(isGone)
            mTextTwo.setVisibility(isVisible)
        }
        // Only a full refresh attaches the listeners, so toggling mChecked keeps the ones already
        // set.
        if (dirtyFlags and 0x2L != 0L) {
            // PressTouchListener gets 2 here and 0 below. Each touched view is paired with the two
            // other views of its own visibility group.
            mImageOne.setOnTouchListener(PressTouchListener(2, mImageFour, mTextTwo))
            BindingAdapters.setImageRes(mImageTwo, 2131231036)
            mImageTwo.setOnTouchListener(PressTouchListener(0, mButtonTwo, mTextOne))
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
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RemoteControlBinding4 {
            // Inflates without attaching and then adds the view by hand, so with a null parent the
            // add is skipped.
            val view = inflater.inflate(R.layout.bottom_sheet_tips, parent, false)
            if (attachToParent) parent?.addView(view)
            return RemoteControlBinding4(view)
        }

        init {
            VIEW_IDS.put(R.id.image_three, 8)
            VIEW_IDS.put(R.id.image_six, 9)
            VIEW_IDS.put(R.id.button_two, 10)
            VIEW_IDS.put(R.id.button_three, 11)
            VIEW_IDS.put(R.id.button_replay, 12)
            VIEW_IDS.put(R.id.button_four, 13)
            VIEW_IDS.put(R.id.button_five, 14)
            // These ids fill slots 8 to 15 for the private constructor. For example, button_six
            // lands in slot 15, which is the buttonOk argument.
            VIEW_IDS.put(R.id.button_six, 15)
        }
    }
}
