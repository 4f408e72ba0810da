/*
 * Turns a left swipe on a playlist row into a delete of that playlist and its channels. While the
 * row slides, it paints a colored strip with a delete label behind the row, using the same layout
 * as the channel list's swipe callback.
 */
package app.iptv.nav

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.HomeIPTVFragment

class PlaylistSwipeCallback(val fragment: HomeIPTVFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        val position = vh.layoutPosition
        // If no playlist is found at the swiped position, neither delete request is sent.
        val playlist = fragment.playlistIPTVAdapter.peek(position)
        if (playlist != null) {
            // The playlist is deleted first, then its channels are removed by its name, and a null
            // playlistName is passed on as an empty string.
            fragment.viewModel.deletePlaylistIPTV(playlist)
            fragment.viewModel.deleteChannelsByPlaylistName(playlist.playlistName.orEmpty())
        }
    }

    override fun onChildDraw(
        c: Canvas,
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        state: Int,
        active: Boolean
    ) {
        if (state == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = vh.itemView
            val width = itemView.width.toFloat()
            val height = itemView.height.toFloat()

            if (dX < 0) {
                val background = ColorDrawable(fragment.requireContext().getColor(2131099771)).apply {
                    setBounds(
                        itemView.right + dX.toInt(),
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                }
                background.draw(c)

                val paint = Paint().apply {
                    color = Color.WHITE
                    textSize = 40f
                }
                val deleteText = fragment.requireContext().getString(2132017499)
                // The label's right edge sits 40 px inside the row width: width 720 and a label
                // 100 px wide give x = 580.
                val x = width - paint.measureText(deleteText) - 40
                val y = itemView.top + height / 2 + paint.textSize / 2
                c.drawText(deleteText, x, y, paint)
            }
            // super runs only in the swipe state, and it applies the dX offset that slides the row
            // over the strip.
            super.onChildDraw(c, rv, vh, dX, dY, state, active)
        }
    }
}
