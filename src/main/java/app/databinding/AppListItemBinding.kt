/*
 * Binds one app card row (a thumbnail, a title and a favorite icon) from the selectedItem held by
 * the base class, and routes taps on two views back to the holder's action. Dirty bits gate each
 * pass: invalidateAll() sets 0x4, and executeBindings() takes and clears the bits under the lock.
 * Content is rebound when 0x1 or 0x4 is set, and the click listeners are attached only on 0x4. The
 * thumbnail is loaded with Glide in a way chosen by the ordinal of the card's type. The two
 * ClickListener objects carry ids 1 and 2, the same values onClick branches on, so a tap hands
 * either the card or a ClickApp wrapping it to the holder's action.
 */
package app.databinding

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.AppCardViewHolder
import callback.ClickHandler
import callback.ClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import prefs.AppPreferences

/**
 * The view array comes from mapBindings with six slots. Index 0 is the root RelativeLayout,
 * indices 1 to 4 are passed to the base class, and index 5 is the slot sViewsWithIds gives to
 * removeTopView.
 */
class AppListItemBinding private constructor(
    view: View, bindings: Array<Any?>
) : AppItemBindingBase(
    null, view,
    bindings[3] as View, bindings[4] as ImageView,
    bindings[2] as TextView, bindings[1] as ShapeableImageView
), ClickHandler {

    /**
     * All bits are set until init calls invalidateAll(), which narrows them to 0x4.
     */
    var dirtyFlags = -1L

    /**
     * Reports pending work while any bit remains, including the all-bits value the field holds
     * before init runs invalidateAll().
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() =
        synchronized(this) {
            // The flags are replaced, not ORed, so any bit set earlier is dropped. requestRebind()
            // runs in also, after the lock is released.
            dirtyFlags = 0x4L
        }.also { requestRebind() }

    /**
     * Returns false for every id, so no variable can be set by id through the generic binding API.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    override fun onFieldChange(fieldId: Int, value: Any?, flag: Int) = false

    override fun executeBindings() {
        // Copying and clearing the bits in one locked step means a change made while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        var appCard = selectedItem
        // Bits 0x1 and 0x4 both rebind the card content. 0x4 is the bit invalidateAll() sets, so the first
        // pass always fills the row.
        var title = 0x5L and dirtyFlags
        // With a null card these defaults stay, so the row gets the no-favorite icon and a null
        // title.
        var selected = false
        var titleApp: String? = null

        if (title != 0L) {
            if (appCard != null) {
                titleApp = appCard.name
                selected = appCard.isFavorite
            }
        }

        if (title != 0L) {
            if (appCard == null) {
                // A null card clears the thumbnail but still reaches the icon and title updates
                // below.
                this.thumbnailView.setImageBitmap(null)
            } else {
                val type: TypeDevices = appCard.type
                val ordinal = type.ordinal
                val load: RequestBuilder<Drawable?>
                val priority = Priority.LOW
                // Branches on the numeric ordinal of the card's type. Ordinals with no branch
                // clear the thumbnail, as a null card does.
                when (ordinal) {
                    1 -> {
                        // Reads the ss_new preference with false as the other argument. It chooses
                        // between passing icon straight to Glide and decoding it as Base64 bytes.
                        val ssNew: Boolean = AppPreferences.get(false, "ss_new")
                        if (ssNew) {
                            load = Glide.with(thumbnailView).load(appCard.icon)
                                .priority(Priority.NORMAL) as RequestBuilder<Drawable?>
                            load.into(thumbnailView)
                            // Only these two names switch to CENTER_INSIDE. Any other name keeps
                            // whatever scale type the view had before this pass.
                            if (appCard.name == "HBOMax" || appCard.name == "Hulu") {
                                thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                            }

                            if (appCard.name == "Prime Video") {
                                thumbnailView.setBackgroundResource(R.color.bgr_gray_prime)
                            } else {
                                thumbnailView.setBackgroundResource(R.color.cl_bgr)
                            }

                            // Padding is 20, 10, 20 and 50 dp for left, top, right and bottom,
                            // converted with the system density. At density 2.0 that is 40, 20, 40
                            // and 100 px, truncated by toInt().
                            thumbnailView.setPadding(
                                (20f * Resources.getSystem().displayMetrics.density).toInt(),
                                (10f * Resources.getSystem().displayMetrics.density).toInt(),
                                (20f * Resources.getSystem().displayMetrics.density).toInt(),
                                (50f * Resources.getSystem().displayMetrics.density).toInt()
                            )

                        } else {
                            // the icon is sent as a Base64-encoded image
                            val bytess = try {
                                val decodedString = Base64.decode(appCard.icon, Base64.DEFAULT)
                                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                            } catch (e: Exception) {
                                // A malformed string makes decode throw, so the trace is printed
                                // and the result is null. Bytes BitmapFactory cannot read give
                                // null without an exception. Either way nothing is loaded and the
                                // previous image stays.
                                e.printStackTrace()
                                null
                            }
                            bytess?.let {
                                // This is 104 dp in pixels, which is 312 at density 3.0.
                                val along =
                                    (104 * Resources.getSystem().displayMetrics.density).toInt()
                                thumbnailView.setMinimumHeight(along)
                                thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY)
                                // The override is square, using the larger of 104 dp and the
                                // measured width for both sides. Before layout the measured width
                                // is 0, so at density 3.0 the target is 312 by 312.
                                Glide.with(thumbnailView).`as`(Drawable::class.java).load(bytess)
                                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).priority(priority)
                                    .centerInside()
                                    .override(
                                        Integer.max(
                                            along,
                                            thumbnailView.getMeasuredWidth()
                                        ), Integer.max(
                                            along, thumbnailView.getMeasuredWidth()
                                        )
                                    ).into(thumbnailView)
                            }
                        }
                    }

                    2 -> {
                        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY)
                        thumbnailView.setBackgroundResource(R.color.cl_bgr)
                        // The icon string is rewritten before loading: replace() changes every
                        // https to http and every 3001 to 3000, wherever they occur in the string,
                        // not only in the scheme and port.
                        Glide.with(thumbnailView)
                            .load(
                                appCard.icon.replace("https", "http").replace("3001", "3000")
                            ).into(thumbnailView)
                    }

                    3 -> {
                        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY)
                        load = Glide.with(thumbnailView).load(
                            appCard.icon
                        ).priority(priority) as RequestBuilder<Drawable?>
                        load.into(thumbnailView)
                    }

                    // Ordinals 4 and 5 load the icon as the ss_new branch of ordinal 1 does, but
                    // with LOW instead of NORMAL priority. They then apply the same name-based
                    // scale type, background and padding.
                    4, 5 -> {
                        load = Glide.with(thumbnailView).load(
                            appCard.icon
                        ).priority(priority) as RequestBuilder<Drawable?>
                        load.into(thumbnailView)
                        if (appCard.name == "HBOMax" || appCard.name == "Hulu") {
                            thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        }

                        if (appCard.name == "Prime Video") {
                            thumbnailView.setBackgroundResource(R.color.bgr_gray_prime)
                        } else {
                            thumbnailView.setBackgroundResource(R.color.cl_bgr)
                        }

                        thumbnailView.setPadding(
                            (20f * Resources.getSystem().displayMetrics.density).toInt(),
                            (10f * Resources.getSystem().displayMetrics.density).toInt(),
                            (20f * Resources.getSystem().displayMetrics.density).toInt(),
                            (50f * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    }

                    // Ordinals 6, 9 and 11 share the same FIT_XY load at LOW priority, without
                    // touching background or padding.
                    6 -> {
                        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY)
                        Glide.with(thumbnailView)
                            .load(appCard.icon).priority(priority).into(thumbnailView)
                    }

                    9 -> {
                        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY)
                        Glide.with(thumbnailView)
                            .load(appCard.icon).priority(priority).into(thumbnailView)
                    }

                    11 -> {
                        thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY)
                        Glide.with(thumbnailView)
                            .load(appCard.icon).priority(priority).into(thumbnailView)
                    }


                    else -> {
                        this.thumbnailView.setImageBitmap(null)
                    }
                }
            }

            // The icon follows isFavorite, which stays false when the card is null.
            if (selected) iconView.setImageResource(R.drawable.ic_benefit_fav)
            else iconView.setImageResource(R.drawable.ic_benefit_nofav)

            // This adapter leaves the TextView untouched when the new text has the same contents
            // as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleApp)
        }
        // Only bit 0x4 attaches listeners, so they are set on passes requested by invalidateAll() and not on
        // every content change.
        if ((dirtyFlags and 4) != 0L) {
            // A tap on the icon sends id 2, which wraps the card in ClickApp. A tap on the overlay
            // sends id 1, which passes the card itself.
            this.iconView.setOnClickListener(appClickListener)
            this.overlayView.setOnClickListener(deviceClickListener)
        }
    }

    val deviceClickListener: ClickListener
    val appClickListener: ClickListener

    init {
        thumbnailView.setTag(null)
        iconView.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        titleView.setTag(null)
        overlayView.setTag(null)
        setRootTag(view)
        // Each listener gets this binding as its handler and an id that matches a branch of
        // onClick.
        deviceClickListener = ClickListener(this, 1)
        appClickListener = ClickListener(this, 2)
        // Both listeners are assigned before invalidateAll(), because the pass that sees bit 0x4 attaches
        // them.
        invalidateAll()
    }

    constructor(view: View) : this(
        view, mapBindings(null, view, 6, null, sViewsWithIds)
    )

    /**
     * When a holder is set, its action and the selected item must be non-null, because both are
     * unwrapped with !!. With no holder a tap does nothing, and ids other than 1 and 2 are
     * ignored.
     */
    override fun onClick(value: Int) {
        when (value) {
            1 -> {
                val modelDevice = selectedItem
                val callback: AppCardViewHolder? = holder
                if (callback != null) {
                    callback.action!!.invoke(modelDevice!!)
                }
            }

            2 -> {
                val image = selectedItem
                val callback: AppCardViewHolder? = holder
                if (callback != null) {
                    callback.action!!.invoke(ClickApp(image!!))
                }
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            // Puts removeTopView at binding index 5, so mapBindings stores it in that slot by its
            // id.
            put(R.id.removeTopView, 5)
        }
    }

}
