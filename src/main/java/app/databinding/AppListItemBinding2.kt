/*
 * Binds one row of the app list. setItem stores a ResponseListAppItem and marks bit 2, and
 * executeBindings loads its thumbnail into shapeImage and its name into titleText. A full pass
 * (bit 4) also sets the fixed icon and attaches callback1, whose clicks reach onClick and from
 * there the adapter's callback.
 */
package app.databinding

import adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.AppListAdapter2
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

public class AppListItemBinding2 private constructor(
    rootView: View,
    bindings: Array<Any?>
) : BaseAppItemBinding(
    null,
    rootView,
    bindings[4] as View,
    bindings[2] as ImageView,
    bindings[3] as TextView,
    bindings[1] as ShapeableImageView
), ClickHandler {
  /**
   * Bits are 2 for the item and 4 for a full refresh. The value is all ones until init calls
   * invalidateAll.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val callback1: ClickListener

  public constructor(view: View) : this(view,
      ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))

  init {
    imageView.setTag(null)
    shapeImage.setTag(null)
    (bindings[0] as RelativeLayout).setTag(null)
    titleText.setTag(null)
    backgroundView.setTag(null)
    setRootTag(rootView)
    // Created before invalidateAll, so it exists by the first pass that attaches it. onClick
    // ignores its index 1.
    callback1 = ClickListener(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
        mDirtyFlags = 4L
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

  /**
   * Does nothing when viewModel is null. Otherwise an item must already be set, because it is
   * passed with a non-null assertion.
   */
  public override fun onClick(sourceIndex: Int): Unit {
    val detail: ResponseListAppItem? = this.item
    val adapter: AppListAdapter2? = viewModel
    if (adapter != null) {
        adapter.callback.invoke(detail!!)
    }
}

  public override fun setItem(item: ResponseListAppItem?): Unit {
    this.mItem = item
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
    }
    requestRebind()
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
    val item: ResponseListAppItem? = this.item
    var javaLangStringItemThumbnail: String? = null
    var appListLocalViewModelItemName: String? = null
    // 6 = 4 + 2. A null item leaves both values null, and they are bound as null.
    if ((dirtyFlags and 6L) != 0L) {
        if (item != null) {
            // read item.thumbnail
            javaLangStringItemThumbnail = item.thumbnail
            // read item.name
            appListLocalViewModelItemName = item.name
        }
    }
    // Only a full refresh sets the icon and the click listener; a new item alone skips this block.
    if ((dirtyFlags and 4L) != 0L) {
        BindingAdapters.setImageRes(this.imageView, R.drawable.ic_tv_connect)
        this.backgroundView.setOnClickListener(this.callback1)
    }
    if ((dirtyFlags and 6L) != 0L) {
        BindingAdapters.loadImage(this.shapeImage, javaLangStringItemThumbnail)
        BindingAdapters.setText(this.titleText, appListLocalViewModelItemName)
        }
}

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        // fmeLoading gets slot 5; it is found by id and not passed to the parent.
        put(R.id.fmeLoading, 5)
    }
  }
}
