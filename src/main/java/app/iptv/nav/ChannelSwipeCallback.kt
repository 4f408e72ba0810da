/*
 * Turns a left swipe on a channel row into a delete of that channel. onSwiped looks up the row's
 * channel in the fragment's adapter and asks the activity-scoped CastIPTVViewModel to delete it.
 * While the row slides, onChildDraw paints a colored strip and a delete label behind it.
 */
package app.iptv.nav

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.ListChannelIPTVFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel

/**
 * Drag directions are 0 and the only swipe direction is LEFT, so rows can't be dragged and right
 * swipes are ignored.
 */
class ChannelSwipeCallback(val fragment: ListChannelIPTVFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        val position = vh.layoutPosition
        // If peek gives null for this position, no delete request is made.
        val channel = fragment.channelIPTVAdapter.peek(position)
        if (channel != null) fragment.activityViewModels<CastIPTVViewModel>().value.deleteChannelIPTV(channel)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            val iconMargin = 40

            // Lấy kích thước của item
            val itemHeight = itemView.height.toFloat()
            val itemWidth = itemView.width.toFloat()

            // Chỉ vẽ nền khi người dùng vuốt sang trái
            if (dX < 0) {
                // Vẽ nền
                val backgroundColor = 2131099771
                val background = ColorDrawable(fragment.requireContext().getColor(backgroundColor))
                // The strip spans from right plus dX to right, so its width follows the swipe
                // distance: with right 1080 and dX -300 it covers 780 to 1080.
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background.draw(c)

                val deleteText = fragment.requireContext().getString(2132017499)
                val paint = Paint().apply {
                    color = Color.WHITE  // Màu chữ trắng
                    textSize = 40f
                }

                // Tính toán vị trí để vẽ chữ sao cho căn giữa
                val textWidth = paint.measureText(deleteText)
                // With itemWidth 1080 and a label 120 px wide, textX is 1080 - 120 - 40 = 920, a
                // fixed spot that does not move with dX.
                val textX = itemWidth - textWidth - iconMargin // Căn phải với margin
                // drawText positions text by its baseline, so adding half the 40 px text size
                // places the label below the middle: top 200 and height 160 give 200 + 80 + 20 =
                // 300.
                val textY = itemView.top + itemHeight / 2 + paint.textSize / 2 // Căn giữa theo chiều dọc

                // Vẽ chữ
                c.drawText(deleteText, textX, textY, paint)
            }

            // Vẽ item
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
