package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import androidx.databinding.ViewDataBinding

class CastItemBinding private constructor(view: View, bindings: Array<Any?>) : ViewDataBinding(null, view, 0) {

    var dirtyFlags: Long = 0
    var cast: TypeCast? = null
        set(value) {
            field = value
            // Bit 0x1 is set under the lock before notifyPropertyChanged(110) and requestRebind() are called.
            synchronized(this) { dirtyFlags = dirtyFlags.or(1) }
            notifyPropertyChanged(110)
            requestRebind()
        }

    val castBadge: TextView = bindings[4] as TextView
    val castIcon: ShapeableImageView = bindings[1] as ShapeableImageView
    val castTitle: TextView = bindings[2] as TextView
    val castSubtitle: TextView = bindings[3] as TextView

    /** The empty state's icon, which the media chooser uses to start a video capture. */
    val headerView: View get() = castIcon

    /**
     * The view properties are declared above this block, so they are already assigned when their
     * tags are cleared here.
     */
    init {
        dirtyFlags = -1
        castBadge.setTag(null)
        castIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        castTitle.setTag(null)
        castSubtitle.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * q gets 5 slots, matching indices 0–4 read above.
     */
    constructor(view: View) : this(
        view, mapBindings(null, view, 5, null, null)
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(fieldId: Int, value: Any?, flag: Int) = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var castFlag = dirtyFlags
        var visibility = 0
        val cast: TypeCast? = this.cast
        // Bit 0x1 comes from the cast setter and bit 0x2 from invalidateAll(), and either one rebinds all four
        // views. An audio cast hides the badge (8 is View.GONE), and any other cast shows it.
        val isAudio =
            (castFlag and 0x3L) != 0L && cast == TypeCast.AUDIO

        if ((castFlag and 0x3L) != 0L) {
            castFlag = castFlag or if (isAudio) 0x8L else 0x4L
            if (isAudio) visibility = 8
        }

        val icon: ShapeableImageView
        val title: TextView
        val subtitle: TextView
        if ((castFlag and 3L) != 0L) {
            this.castBadge.visibility = visibility
            icon = this.castIcon
            // A null cast, including in the first pass invalidateAll() requests from init, takes the else
            // branches. Any value other than AUDIO or VIDEO uses the
            // photo icon and texts.
            when (cast) {
                TypeCast.AUDIO -> icon.setImageResource(R.drawable.ic_audio_cast_icon)
                TypeCast.VIDEO -> icon.setImageResource(R.drawable.ic_video_cast_icon)
                else -> icon.setImageResource(R.drawable.img_cast_image)
            }

            title = this.castTitle
            when (cast) {
                TypeCast.AUDIO -> title.setText(R.string.casting_will_be_working)
                TypeCast.VIDEO -> title.setText(R.string.casting_will_be_working_video)
                else -> title.setText(R.string.casting_will_be_working_photo)
            }

            subtitle = this.castSubtitle
            when (cast) {
                TypeCast.AUDIO -> subtitle.setText(R.string.casting_will_be_working_audio)
                TypeCast.VIDEO -> subtitle.setText(R.string.casting_will_be_working_video_sub)
                else -> subtitle.setText(R.string.casting_will_be_working_photo_sub)
            }

        }
    }

    /** The empty state as a whole, which the lists show while they have no item. */
    val emptyView: View get() = root
}
