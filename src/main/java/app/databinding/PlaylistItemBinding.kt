/*
 * Binds one IPTV playlist row directly on ViewDataBinding. executeBindings reads the public
 * playlist field, fills the logo, name and url views and attaches a touch listener. No setter here
 * marks a dirty bit; invalidateAll sets bit 2, which passes the 3 mask and runs every block, so a
 * newly assigned playlist appears after invalidateAll. inflate builds the view and the binding
 * together.
 */
package app.databinding

import adapters.BindingAdapters
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import devicemap.ItemTouchListener

public class PlaylistItemBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, rootView, 0) {
  @JvmField
  public var playlist: PlayListIPTV? = null

  @JvmField
  public val logoImage: ShapeableImageView = bindings[1] as ShapeableImageView

  @JvmField
  public val nameText: TextView = bindings[2] as TextView

  @JvmField
  public val urlText: TextView = bindings[3] as TextView

  /**
   * 2 is the full-refresh bit. The value is all ones until init calls invalidateAll.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val rootLayout: RelativeLayout

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

  init {
    logoImage.setTag(null)
    // rootLayout is taken from slot 0 in init, after the property initializers above have read
    // slots 1 to 3.
    rootLayout = bindings[0] as RelativeLayout
    rootLayout.setTag(null)
    nameText.setTag(null)
    urlText.setTag(null)
    setRootTag(rootView)
    invalidateAll()
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
        mDirtyFlags = 2L
    }
    requestRebind()
}

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
}

  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
}

  public override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    var playListIPTVPlaylistName: String? = null
    var playListIPTVUrl: String? = null
    var playListIPTVLogo: String? = null
    val playlist: PlayListIPTV? = this.playlist
    // A null playlist leaves all three values null, and the views are still bound with them.
    if ((dirtyFlags and 3L) != 0L) {

        if (playlist != null) {
            // read playlist.playlistName
            playListIPTVPlaylistName = playlist.playlistName
            // read playlist.url
            playListIPTVUrl = playlist.url
            // read playlist.logo
            playListIPTVLogo = playlist.logo
        }
    }
    if ((dirtyFlags and 3L) != 0L) {
        // loadUrl takes the url first and the view second, the reverse of setText.
        BindingAdapters.loadUrl(playListIPTVLogo, this.logoImage)
        BindingAdapters.setText(this.nameText, playListIPTVPlaylistName)
        BindingAdapters.setText(this.urlText, playListIPTVUrl)
    }
    if ((dirtyFlags and 2L) != 0L) {
        // A new ItemTouchListener is built on each full refresh and replaces the previous one.
        this.rootLayout.setOnTouchListener(ItemTouchListener(logoImage, nameText, urlText, 0))
    }
}

  public companion object {
    public const val DEFAULT_FLAG: Int = 0

    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlaylistItemBinding {
      // The view is inflated with attachToParent false and then added by hand. parent must be
      // non-null when attachToParent is true.
      val view = inflater.inflate(R.layout.item_playlist_iptv, parent, false)
      if (attachToParent) {
        parent!!.addView(view)
      }
      return PlaylistItemBinding(view)
    }
  }
}
