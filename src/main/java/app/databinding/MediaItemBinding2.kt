/*
 * Binds one media row. It sets fixed placeholder images, shows the media model's title in the
 * subtitle view, and makes the whole row clickable with a press-feedback touch listener over its
 * four views. A click on the row goes through the ClickListener to onClick(), which passes the
 * selected item to the MediaAction taken from longClickListener. Bits are taken and cleared under
 * a lock at the start of each pass. invalidateAll() sets 0x8, which covers both the fixed setup
 * and the title.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import callback.ClickHandler
import callback.ClickListener
import adapters.BindingAdapters
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.MediaModel
import app.callback.MediaAction
import app.media.ItemSelection
import touch.ItemPressTouchListener

/**
 * Slots 1 and 3 go to MediaItemBinding as images and slots 4 and 2 as text views. Slot 0 is the
 * root layout that init keeps.
 */
class MediaItemBinding2 private constructor(viewRoot: View, bindings: Array<out Any?>) : MediaItemBinding(
    null,
    viewRoot,
    bindings[1] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as AppCompatTextView,
    bindings[2] as AppCompatTextView
), ClickHandler {

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val root: RelativeLayout

    @JvmField
    val clickHandler: ClickListener

    constructor(viewRoot: View) : this(viewRoot, mapBindings(null, viewRoot, 5, null, VIEW_IDS))

    init {
        thumbnailView.setTag(null)
        iconView.setTag(null)
        root = bindings[0] as RelativeLayout
        root.setTag(null)
        subtitleText.setTag(null)
        // tags the root view with this binding
        setRootTag(viewRoot)
        clickHandler = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        // The MediaAction is taken from longClickListener and the selected item from
        // clickListener.
        val listener: MediaAction? = longClickListener?.action
        val selectedItem: ItemSelection? = clickListener
        if (listener != null) {
            // Without a listener a click is ignored. With a listener and no selected item, the !!
            // throws NullPointerException.
            listener.onItemSelect(selectedItem!!)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model: MediaModel? = mediaModel
        // 0x9 includes the full-refresh bit 0x8, so every full refresh rereads the title. A null
        // model binds a null title.
        val modelDirty = dirtyFlags and 0x9L
        val title: String? = if (modelDirty != 0L && model != null) model.title else null
        // Images and listeners are set only on a full refresh, so each invalidateAll() installs a
        // new ItemPressTouchListener in place of the previous one.
        if (dirtyFlags and 0x8L != 0L) {
            BindingAdapters.setImageRes(thumbnailView, 2131231900)
            BindingAdapters.setImageRes(iconView, 2131231501)
            root.setOnClickListener(clickHandler)
            val view: View = root
            view.setOnTouchListener(ItemPressTouchListener(thumbnailView, subtitleText, titleText, iconView))
        }
        if (modelDirty != 0L) {
            // The model's title goes into subtitleText. titleText gets no text in this pass.
            BindingAdapters.bindText(subtitleText, title)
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
            dirtyFlags = 0x8L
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

        init {
            // Maps placeholder to slot 4, which the constructor passes to MediaItemBinding as a
            // text view.
            VIEW_IDS.put(R.id.placeholder, 4)
        }
    }

}
