/*
 * Binds one category row whose item pairs a category with its list of apps. The category's name
 * goes to a text view, a progress bar hides once the list has at least one app, and clicks on the
 * title view go to the presenter's owner. The constructor fills five view slots through
 * mapBindings and the static id table. Init clears their tags before raising bit 4, so the first
 * executeBindings() pass writes every view. Bits are taken and cleared under the binding's lock,
 * and onClick reads selectedItem and presenter only when a click arrives.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem
import androidx.databinding.ViewDataBinding

class AppCategoryBinding private constructor(root: View, bindings: Array<Any?>) : RokuAppListBindingBase(null, root, bindings[2] as TextView, bindings[3] as ProgressBar, bindings[4] as RecyclerView, bindings[1] as TextView), ClickHandler {
    /**
     * Starts at -1, with every bit set, and is replaced by 4 when init calls invalidateAll().
     */
    var dirtyFlags: Long = -1L
    val clickCallback: ClickListener

    constructor(view: View) : this(view, mapBindings(null, view, 5, null, sViewsWithIds))

    init {
        this.titleView.tag = null
        (bindings[0] as RelativeLayout).tag = null
        this.loadingBar.tag = null
        this.emptyView.tag = null
        setRootTag(root)
        // Built before invalidateAll(), so it exists before the full-rebind bits are raised.
        this.clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is inside both masks tested in executeBindings(), 4 and 5, so one call redoes
            // the click listener, the bar's visibility and the name text.
            dirtyFlags = 4L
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
     * Reads selectedItem at click time, so the current item is passed even if it changed after binding.
     * With no presenter the click is dropped, and sourceId is not checked.
     */
    override fun onClick(sourceId: Int) {
        val item = selectedItem
        val presenter = presenter
        if (presenter != null) {
            presenter.owner.onCategoryClick.invoke(item)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bit raised during this pass for the
            // next one instead of dropping it.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item = selectedItem
        // Mask 5 covers bits 1 and 4; after invalidateAll() the value is 4, so 4 and 5 gives 4 and
        // the item is read.
        val itemFlags = dirtyFlags and 5L
        var categoryName: String? = null
        var loadingVisibility = View.VISIBLE
        if (itemFlags != 0L) {
            val response: List<ResponseListAppItem>?
            val category: ResponseCategoriesItem?
            if (item != null) {
                response = item.response
                category = item.category
            } else {
                category = null
                response = null
            }
            // Example: a response list of 3 apps gives responseSize 3 and hides the bar. A null
            // item or an empty list gives 0, so the bar stays visible and the name text is null.
            val responseSize = response?.size ?: 0
            if (category != null) {
                categoryName = category.name
            }
            val hasApps = responseSize > 0
            if (itemFlags != 0L) {
                dirtyFlags = dirtyFlags or if (hasApps) 16L else 8L
            }
            if (hasApps) {
                loadingVisibility = View.INVISIBLE
            }
        }
        if (4L and dirtyFlags != 0L) {
            titleView.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 5L != 0L) {
            loadingBar.visibility = loadingVisibility
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emptyView, categoryName)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /** Inflates item_category; the row's binding is this class. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppCategoryBinding =
            RokuAppListBindingBase.inflate(inflater, parent, attachToParent) as AppCategoryBinding

        init {
            // Slot 4 is the view that the constructor casts to RecyclerView.
            sViewsWithIds.put(R.id.loadingBar, 4)
        }
    }
}
