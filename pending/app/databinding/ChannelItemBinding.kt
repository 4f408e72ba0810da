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
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV

/** Binding of item_iptv, one channel row of an IPTV playlist: the channel's logo and name. */
public class ChannelItemBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, rootView, 0) {
  /** Setting a channel marks it dirty; it shows at the next rebind. */
  public var channel: ChannelIPTV? = null
    set(value) {
      field = value
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      requestRebind()
    }

  @JvmField
  public val logoImage: ShapeableImageView = bindings[1] as ShapeableImageView

  @JvmField
  public val nameText: TextView = bindings[2] as TextView

  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val rootLayout: RelativeLayout = bindings[0] as RelativeLayout

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

  init {
    logoImage.setTag(null)
    rootLayout.setTag(null)
    nameText.setTag(null)
    setRootTag(rootView)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    if ((dirtyFlags and 3L) != 0L) {
      val current = channel
      BindingAdapters.loadUrl(current?.logo, logoImage)
      BindingAdapters.setText(nameText, current?.channelName)
    }
  }

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChannelItemBinding {
      val view = inflater.inflate(R.layout.item_iptv, parent, false)
      if (attachToParent) {
        parent!!.addView(view)
      }
      return ChannelItemBinding(view)
    }
  }
}
