package ui.adapter

import android.view.View

class BoolClickListener(private val holder: DeviceViewHolder, private val clickType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A click type of 0 sets selected (the more panel) to true, and any other value sets it to false.
        when (clickType) {
            0 -> {
                holder.binding.selected = true

            }

            else -> {
                holder.binding.selected = false
            }

        }
    }
}
