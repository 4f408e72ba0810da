package adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver
import java.util.Locale
import touch.ItemPressTouchListener

/**
 * The app's static binding adapters, called from the generated bindings in app.databinding.
 */
object BindingAdapters {

    /** Alpha of a pressed icon or label, the same 102 of 255 that CircleButton uses. */

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /** Sets a drawable resource as the image; 0 clears it. */
    @JvmStatic
    fun setImageRes(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /** Loads a resource id, a Drawable or a URL into the view through Glide. */
    @JvmStatic
    fun loadImage(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }

    /** Loads the image at [url] into the view through Glide. */
    @JvmStatic
    fun loadUrl(url: String?, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }

    /** Shows a centre-cropped thumbnail of a local photo or video. */
    @JvmStatic
    fun loadMediaThumbnail(view: ImageView, media: MediaModel?) {
        Glide.with(view).load(media?.uri ?: media?.file).centerCrop().into(view)
    }

    /** Loads a web image hit's preview into the view. */
    @JvmStatic
    fun loadHit(view: ImageView, hit: Hit?) {
        Glide.with(view).load(hit?.previewURL).into(view)
    }

    /**
     * A device row: [label] shows the device's name when [showName], else its IP address; [logo]
     * shows its brand's art.
     */
    @JvmStatic
    fun bindDevice(label: TextView, device: Device?, logo: ImageView, showName: Boolean) {
        label.text = if (showName) device?.name else device?.ip
        logo.setImageResource(
            when (device?.typeDevices) {
                TypeDevices.SAMSUNG, TypeDevices.SAMSUNG_LOWER -> R.drawable.img_samsung
                TypeDevices.LG -> R.drawable.img_lg
                TypeDevices.ROKU -> R.drawable.img_roku_on
                TypeDevices.ANDROID_TV -> R.drawable.ic_img_android_tv_device_on
                else -> R.drawable.img_device_option_tv
            }
        )
    }

    /** Words the network state; with no state yet (null or IDLE) the text is cleared. */
    @JvmStatic
    fun setNetworkStatus(view: TextView, status: ConnectivityObserver.StatusNetwork?) {
        view.text = when (status) {
            null, ConnectivityObserver.StatusNetwork.IDLE -> ""
            ConnectivityObserver.StatusNetwork.Available -> view.context.getString(R.string.network_available)
            ConnectivityObserver.StatusNetwork.SlowWifi -> view.context.getString(R.string.network_slow_wifi)
            else -> view.context.getString(R.string.network_unavailable)
        }
    }

    /** Tints the image with a colour resource. */
    @JvmStatic
    fun setTintRes(view: ImageView, colorRes: Int) {
        view.setColorFilter(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun setTextColorRes(colorRes: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** VISIBLE when [visible], else INVISIBLE, so the view keeps its place. */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun setDisabled(view: View, disabled: Boolean) {
        view.isEnabled = !disabled
    }

    /** Plays the Lottie animation while [play] is true, pauses it otherwise. */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView, play: Boolean) {
        if (play) view.playAnimation() else view.pauseAnimation()
    }

    @JvmStatic
    fun setCurrentPage(pager: ViewPager2, index: Int) {
        pager.currentItem = index
    }

    /** Shows a time in milliseconds as mm:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun setTimeText(view: TextView, timeMs: Long) {
        val totalSeconds = timeMs / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        view.text = if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /** Shows a 0-based [position] in a list of [count] as "position+1/count". */
    @JvmStatic
    fun setPositionText(view: TextView, position: Int, count: Int) {
        view.text = String.format(Locale.US, "%d/%d", position + 1, count)
    }

    /** Adds the status bar height to the view's top margin. */
    @JvmStatic
    fun addStatusBarMargin(view: View, add: Boolean) {
        if (!add) return
        val resources = view.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin += height
        view.layoutParams = params
    }

    /** Dims the view while it is pressed. */
    @JvmStatic
    fun addPressEffect(view: View) {
        dimWhilePressed(view, view)
    }

    /** Dims [icon] and [label] while [view] is pressed, whatever the [style]. */
    @JvmStatic
    fun addPressEffect(view: View, icon: View, label: View, style: Int) {
        dimWhilePressed(view, icon, label)
    }

    /** Dims [overlay] while [view] is pressed, whatever the [style]. */
    @JvmStatic
    fun addPressEffect(view: View, overlay: View, style: Int) {
        dimWhilePressed(view, overlay)
    }

    private fun dimWhilePressed(view: View, vararg dimmed: View) {
        view.setOnTouchListener(ItemPressTouchListener(*dimmed))
    }
}
