/*
 * Turns raw touches on a touchpad view into cursor moves and clicks for either the LG or the
 * Samsung touchpad fragment, chosen by type. A first down runs a down action. Each move sends the
 * offset from the previous point and raises touchCount. A second finger sends a click action with
 * false. The final up sends a click with true only if touchCount stayed at 5 or below. The
 * fragment's saveCoords, directoryCoords and touchCount hold the state between calls, and the
 * free_us preference counts accepted ups for the access check.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import prefs.AppPreferences
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.TouchpadSamsungFragment

class TouchpadTouchListener(
    val fragment: BaseFragment<*>,
    val tvText: TextView?,
    val tvImage: ImageView?,
    val lottieAnimationView: LottieAnimationView?,
    val type: Int
) : View.OnTouchListener {
    /**
     * Always returns true, including for events that no branch handles, so the view keeps
     * receiving the rest of each gesture.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // 0: LG touchpad, anything else: Samsung touchpad
        when (type) {
            0 -> {
                // Type 0 requires an LgTouchPadFragment; any other fragment makes this cast throw
                // ClassCastException.
                val fragment = fragment as LgTouchPadFragment
                // actionMasked strips the pointer index, so a second finger arrives as
                // ACTION_POINTER_DOWN.
                val actionMasked = event.actionMasked
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // This flag is true when locale_tier1 is set or when free_us has reached
                        // 10. For example, with free_us at 9 it is false unless locale_tier1 is
                        // set; once an accepted up raises free_us to 10, it stays true.
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        if (fragment.lgViewModel.checkPurchase(isTrial)) {
                            fragment.checkCurrentDeviceAndRun(
                                TouchPadDownAction(
                                    fragment,
                                    event,
                                    tvText,
                                    tvImage,
                                    lottieAnimationView
                                )
                            )
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Moves in the LG branch read is_purchase directly instead of calling
                        // checkPurchase, so a move can be refused while the down and up are
                        // accepted, or the other way round.
                        val isPurchase = AppPreferences.get(false, "is_purchase")
                        if (isPurchase) {
                            // Each move raises touchCount. More than five moves before release
                            // turn the gesture into a drag with no click.
                            fragment.touchCount++
                            fragment.directoryCoords.x = event.x - fragment.saveCoords.x
                            fragment.directoryCoords.y = event.y - fragment.saveCoords.y

                            // Each axis is truncated to Int, and a value below -50 becomes 0,
                            // while positive values pass unchanged. For example, with saveCoords.x
                            // at 200, event.x 120 gives -80 and sends 0, event.x 180 sends -20,
                            // and -50.7 truncates to -50 and is still sent.
                            fragment.sendMove(
                                if (fragment.directoryCoords.x.toInt() < -50) 0
                                else fragment.directoryCoords.x.toInt(),
                                if (fragment.directoryCoords.y.toInt() < -50) 0
                                else fragment.directoryCoords.y.toInt()
                            )
                            // Storing the current point after the send makes the next move
                            // relative to this one, not to the first touch.
                            fragment.saveCoords.x = event.x
                            fragment.saveCoords.y = event.y
                            Log.e("LgTouchPadFragment", "ACTION_MOVE")
                        }
                    }

                    MotionEvent.ACTION_POINTER_DOWN -> {
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        if (fragment.lgViewModel.checkPurchase(isTrial)) {
                            // A value of 5 sits exactly at the click limit, so an up with no
                            // further move still clicks, but one more move pushes it past.
                            fragment.touchCount = 5
                            fragment.checkCurrentDeviceAndRun(LgClickAction(false, fragment))
                            Log.e("LgTouchPadFragment", "ACTION_POINTER_DOWN $event.")
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        if (fragment.lgViewModel.checkPurchase(isTrial)) {
                            Log.e("LgTouchPadFragment", "checkClick ${fragment.touchCount}")
                            // A touchCount from 0 to 5 counts as a tap and sends the click with
                            // true. At 6 or more, no click is sent. The count is then reset for
                            // the next gesture.
                            if (fragment.touchCount <= 5) {
                                fragment.checkCurrentDeviceAndRun(LgClickAction(true, fragment))
                            }
                            fragment.touchCount = 0
                            Log.e("LgTouchPadFragment", "ACTION_UP")
                            tvText?.visibility = View.VISIBLE
                            tvImage?.visibility = View.VISIBLE
                            lottieAnimationView?.visibility = View.INVISIBLE

                            // Each accepted up adds one to free_us, the counter that the access
                            // flag compares with 10.
                            val freeUs = AppPreferences.get(0, "free_us")
                            AppPreferences.put(freeUs + 1, "free_us")
                        } else {
                            // On refusal, checkPurchase is called a second time with the same
                            // flag, and its result is not used.
                            fragment.lgViewModel.checkPurchase(isTrial)
                        }
                    }
                }
                return true
            }

            else -> {
                // Any type other than 0 requires a TouchpadSamsungFragment, or this cast throws.
                val fragment = fragment as TouchpadSamsungFragment
                val actionMasked = event.actionMasked
                // A null tvImage stays null; a non-null image that is not an AppCompatImageView
                // makes the cast throw.
                val image = tvImage as AppCompatImageView?
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        if (fragment.samSungViewModel.checkPurchase(isTrial)) {
                            fragment.checkCurrentDeviceAndRun(
                                TouchpadDownAction(
                                    tvText,
                                    image,
                                    lottieAnimationView,
                                    fragment,
                                    event
                                )
                            )
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        // Unlike the LG branch, Samsung moves use the same checkPurchase gate as
                        // the down and the up.
                        if (fragment.samSungViewModel.checkPurchase(isTrial)) {
                            fragment.touchCount++
                            fragment.directoryCoords.x =
                                event.x - fragment.saveCoords.x
                            fragment.directoryCoords.y =
                                event.y - fragment.saveCoords.y
                            val x =
                                if (fragment.directoryCoords.x.toInt() < -50) 0
                                else fragment.directoryCoords.x.toInt()
                            val y =
                                if (fragment.directoryCoords.y.toInt() < -50) 0
                                else fragment.directoryCoords.y.toInt()

                            // The Samsung branch routes the move through checkCurrentDeviceAndRun
                            // as a samsungMoveCursor action, while the LG branch calls sendMove
                            // directly. Both use the same clamp below -50.
                            fragment.checkCurrentDeviceAndRun(
                                samsungMoveCursor(
                                    fragment,
                                    x,
                                    y
                                )
                            )
                            fragment.saveCoords.x = event.x
                            fragment.saveCoords.y = event.y
                            Log.e("TouchpadSamsungFragment", "ACTION_MOVE")
                        }
                    }

                    MotionEvent.ACTION_POINTER_DOWN -> {
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        if (fragment.samSungViewModel.checkPurchase(isTrial)) {
                            fragment.touchCount = 5
                            fragment.checkCurrentDeviceAndRun(
                                ClickAction(
                                    false,
                                    fragment
                                )
                            )
                            Log.e("TouchpadSamsungFragment", "ACTION_POINTER_DOWN $event.")
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val isTrial =
                            AppPreferences.get(false, "locale_tier1")
                                || AppPreferences.get(0, "free_us") >= 10
                        if (fragment.samSungViewModel.checkPurchase(isTrial)) {
                            // In this branch the views are reset before the click is sent; the LG
                            // branch resets them after it.
                            tvText?.visibility = View.VISIBLE
                            image?.visibility = View.VISIBLE
                            lottieAnimationView?.visibility = View.INVISIBLE

                            Log.e("TouchpadSamsungFragment", "checkClick ${fragment.touchCount}")
                            if (fragment.touchCount <= 5) {
                                fragment.checkCurrentDeviceAndRun(
                                    ClickAction(
                                        true,
                                        fragment
                                    )
                                )
                            }
                            fragment.touchCount = 0
                            Log.e("TouchpadSamsungFragment", "ACTION_UP")
                            val freeUs = AppPreferences.get(0, "free_us")
                            AppPreferences.put(freeUs + 1, "free_us")
                        } else {
                            // On refusal, the Samsung branch runs a TouchpadCheckPurchaseAction
                            // with the same flag through checkCurrentDeviceAndRun, instead of
                            // calling checkPurchase directly.
                            fragment.checkCurrentDeviceAndRun(
                                TouchpadCheckPurchaseAction(
                                    fragment,
                                    isTrial
                                )
                            )
                        }
                    }
                }
                return true
            }
        }

    }

}
