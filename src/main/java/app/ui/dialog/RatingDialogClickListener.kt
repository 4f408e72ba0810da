/*
 * Handles clicks on the rating dialog, with mode choosing the action. Mode 0 only dismisses, mode
 * 1 submits the star rating, and any other mode dismisses and passes false to callbackRate. Mode 1
 * passes null for four or more stars and true for one to three.
 */
package app.ui.dialog

import app.databinding.RatingItemBinding
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog

class RatingDialogClickListener(
    val target: ModeDialog,
    val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                val dialogB = target
                dialogB.dismiss()
            }

            1 -> {
                val dialogB = target
                val typeC = dialogB.binding
                val binding = typeC as RatingItemBinding
                val dialogD = binding.ratingBar
                // toInt truncates, so a rating of 3.5 counts as 3 and goes to the true branch. A
                // rating below 1 becomes 0 and the click is ignored.
                val numStars = dialogD.rating.toInt()
                val weightIt = numStars
                if (numStars == 0) return
                val typeA = dialogB.callbackRate
                if (weightIt >= 4) {
                    // Dismissal sits inside let, so with callbackRate null a rated click leaves
                    // the dialog open.
                    typeA?.let {
                        dialogB.dismiss()
                        it.invoke(null)
                    }
                } else {
                    typeA?.let {
                        it.invoke(true)
                        dialogB.dismiss()
                    }
                }
            }

            else -> {
                val dialogB = target
                dialogB.dismiss()
                dialogB.callbackRate?.let {
                    it.invoke(false)
                }
            }
        }
    }
}
