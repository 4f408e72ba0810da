/*
 * Turns touches on a touchpad image into remote-control commands for one of five TV platforms,
 * picked by the mode number given at construction. Each platform branch stores the raw screen
 * position on ACTION_DOWN and counts ACTION_MOVE events in a counter field kept on the fragment.
 * On ACTION_UP it either sends a select key, when fewer than five moves were counted, or sends one
 * of four directions picked from the start and end positions. Three optional views are shown or
 * hidden to switch between an idle look and a touching look. Down and up handling in every branch
 * depends on the view model's checkPurchase, which is fed a flag read from AppPreferences, and
 * four branches raise the stored "free_us" count after each release that passes.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.github.kunal52.remote.Remotemessage
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.TouchPadFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.TouchPadFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.TouchPadVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.TouchPadVizioFragment
import prefs.AppPreferences

/**
 * Holds the fragment whose coordinate fields, counters and send methods it drives, the touchpad
 * image whose size scales a swipe, and three optional views toggled between looks. mode picks the
 * branch in onTouch: 0 Android TV, 1 Fire, 2 Roku, 3 Vidaa, any other value Vizio. The fragment,
 * and for Roku the views, must be of the type that branch casts to, or the first touch throws
 * ClassCastException.
 */
class TouchPadListener(val fragment: BaseFragment<*>,
                       val view: ImageView,
                       val firstView: View?,
                       val secondView: View?,
                       val thirdView: View?,
                       val mode: Int) : View.OnTouchListener {
    /**
     * Shortcut for Fire screens: fixes mode to 1 and takes the touchpad image last, reordering the
     * arguments into the primary constructor's order.
     */
    constructor(
        fragment: TouchPadFireFragment,
        firstView: TextView?,
        secondView: ImageView?,
        thirdView: LottieAnimationView?,
        view: ImageView
    ) : this(fragment, view, firstView, secondView, thirdView, 1)

    /**
     * Returns true for every event in every branch, so the view keeps receiving the MOVE and UP
     * events of a gesture after its DOWN; actions not matched below, such as ACTION_CANCEL, are
     * consumed with no other effect.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            // Android TV
            0 -> {
                val fragment = fragment as BaseControlAndroidFragment<*>
                val view = view
                // Masking drops the pointer-index bits, so the action compares equal to the plain
                // MotionEvent constants whichever finger caused it.
                val action = event.action and MotionEvent.ACTION_MASK

                val firstView = firstView
                val secondView = secondView
                val thirdView = thirdView

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The flag is true when the "locale_tier1" preference is set or "free_us"
                        // has reached 10; with locale_tier1 false, free_us at 9 gives false and 10
                        // gives true. The gesture goes on only when checkPurchase returns true for
                        // this flag.
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // The start position and the switch to the touching look happen only
                            // inside the block handed to runWhenDeviceReady; if that block is not
                            // run, firstCoords keeps the previous gesture's start.
                            fragment.runWhenDeviceReady {
                                // rawX and rawY are screen coordinates, not relative to the view,
                                // so start and end stay comparable even if the finger leaves the
                                // touchpad.
                                fragment.firstCoords.value.x = event.rawX
                                fragment.firstCoords.value.y = event.rawY
                                firstView?.visibility = View.INVISIBLE
                                secondView?.visibility = View.INVISIBLE
                                // Touching look: first and second views hidden, third shown; a
                                // passing release restores the opposite.
                                thirdView?.visibility = View.VISIBLE
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // Android TV counts moves only while the check passes, so a drag made
                            // while the check fails keeps looking like a tap.
                            fragment.touchCounter++
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            fragment.lastCoords.value.x = event.rawX
                            fragment.lastCoords.value.y = event.rawY

                            // Fewer than five MOVE events count as a tap and send DPAD_CENTER;
                            // five or more count as a swipe, however short the distance moved.
                            if (fragment.touchCounter < 5) {
                                fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER, false)
                            } else {
                                val xPixelAxis = fragment.firstCoords.value.x
                                val yPixelAxis = fragment.firstCoords.value.y

                                //deltas
                                val screenWidth = view.width
                                val screenHeight = view.height

                                // Dividing by the view's width and height turns pixel distances
                                // into fractions of the pad, so the axes are compared in
                                // proportion to its shape. Example: on a 1000×500 pad, moving from
                                // (100,100) to (300,300) gives deltaX 0.2 and deltaY 0.4, so the
                                // swipe is vertical though both pixel distances are 200. A zero
                                // width or height gives an infinite or NaN delta.
                                val deltaX =
                                    (fragment.lastCoords.value.x - xPixelAxis) / screenWidth
                                val deltaY =
                                    (fragment.lastCoords.value.y - yPixelAxis) / screenHeight

                                //check x or y greater
                                if (Math.abs(deltaX) * 100 > Math.abs(deltaY) * 100) {
                                    // Reached only when the horizontal share is strictly larger;
                                    // equal shares go to the vertical branch. A positive x
                                    // difference sends RIGHT, zero or less sends LEFT.
                                    if (fragment.lastCoords.value.x - fragment.firstCoords.value.x > 0.0f) {
                                        fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT, false)
                                    } else {
                                        fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT, false)
                                    }
                                } else {
                                    // Screen y grows downward, so a positive difference is a
                                    // downward swipe; a zero difference sends UP.
                                    if (fragment.lastCoords.value.y - fragment.firstCoords.value.y > 0.0f) {
                                        fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN, false)
                                    } else {
                                        fragment.sendKey(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP, false)
                                    }
                                }
                            }

                            // Cleared so the next gesture counts from zero; this branch's
                            // ACTION_DOWN does not clear the counter, so after a release that
                            // fails the check the old moves carry into the next gesture.
                            fragment.touchCounter = 0
                            // This branch never adds to "free_us", so Android TV gestures handled
                            // here do not move the gate flag toward 10.
                            firstView?.visibility = View.VISIBLE
                            secondView?.visibility = View.VISIBLE
                            thirdView?.visibility = View.INVISIBLE
                        } else {
                            // On a failing release, checkPurchase is asked again inside
                            // runWhenDeviceReady; its result is not used.
                            fragment.runWhenDeviceReady {
                                fragment.viewModel.checkPurchase(requiresPremium)
                            }
                        }
                    }
                }

                return true
            }
            // Roku
            2 -> {
                val fragment = fragment as TouchPadFragment
                val view = view
                Log.e("TAG:::", "addListenerTouchPadRk: $event")
                // ACTION_POINTER_DOWN for a second finger matches only after masking, since the
                // raw action also carries the pointer index.
                val action = event.action and MotionEvent.ACTION_MASK

                // These casts fix the Roku view roles: a TextView first, a LottieAnimationView
                // second, an AppCompatImageView third; null passes, a view of another type throws.
                val firstView = firstView as TextView?
                val secondView = secondView as LottieAnimationView?
                val thirdView = thirdView as AppCompatImageView?

                when (action) {
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // A second finger sets the counter straight to the swipe threshold, so the
                        // release is handled as a direction rather than a select.
                        fragment.touchState = 5
                    }
                    MotionEvent.ACTION_DOWN -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.rokuViewModel.checkPurchase(requiresPremium)) {
                            fragment.ensureDeviceThen {
                                // Roku clears its counter only here, inside the ensureDeviceThen
                                // block, and after a passing release.
                                fragment.touchState = 0
                                fragment.firstCoords.x = event.rawX
                                fragment.firstCoords.y = event.rawY
                                firstView?.visibility = View.INVISIBLE
                                // Roku's touching look differs: the Lottie second view shows while
                                // the first and third hide.
                                secondView?.visibility = View.VISIBLE
                                thirdView?.visibility = View.INVISIBLE
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Roku counts moves with no purchase check.
                        fragment.touchState++
                    }
                    MotionEvent.ACTION_UP -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.rokuViewModel.checkPurchase(requiresPremium)) {
                            fragment.lastCoords.x = event.rawX
                            fragment.lastCoords.y = event.rawY

                            // Same threshold as the other branches: under five counted moves is a
                            // tap and sends Select.
                            if (fragment.touchState < 5) {
                                fragment.sendKey(KeyCodeRoku.Select, false)
                            } else {
                                val xPixelAxis = fragment.firstCoords.x
                                val yPixelAxis = fragment.firstCoords.y

                                //deltas
                                val screenWidth = view.width
                                val screenHeight = view.height

                                // Example: on a 720×1280 pad, moving from (100,600) to (400,700)
                                // gives deltaX about 0.417 and deltaY about 0.078, so "Right" is
                                // sent.
                                val deltaX =
                                    (fragment.lastCoords.x - xPixelAxis) / screenWidth
                                val deltaY =
                                    (fragment.lastCoords.y - yPixelAxis) / screenHeight
                                // Roku sends the direction as a word through sendCommandHttp,
                                // while the tap goes through sendKey with KeyCodeRoku.Select.
                                val message: String

                                //check x or y greater
                                if (Math.abs(deltaX) * 100 > Math.abs(deltaY) * 100) {
                                    message =
                                        if (fragment.lastCoords.x - fragment.firstCoords.x > 0.0f) {
                                            "Right"
                                        } else {
                                            "Left"
                                        }
                                } else {
                                    message =
                                        if (fragment.lastCoords.y - fragment.firstCoords.y > 0.0f) {
                                            "Down"
                                        } else {
                                            "Up"
                                        }
                                }
                                fragment.sendCommandHttp(message)
                            }

                            fragment.touchState = 0
                            firstView?.visibility = View.VISIBLE
                            secondView?.visibility = View.INVISIBLE
                            // Restores Roku's idle look: text and image shown, animation hidden.
                            thirdView?.visibility = View.VISIBLE

                            // Each passing release, tap or swipe, adds one to "free_us"; starting
                            // from zero, after ten such releases the flag read on the next touch
                            // is true.
                            AppPreferences.put(
                                AppPreferences.get(0, "free_us") + 1,
                                "free_us"
                            )
                        }
                        // Runs after every release whether the check passed or failed, while
                        // Android TV, Vidaa and Vizio re-check only on failure.
                        fragment.ensureDeviceThen {
                            fragment.rokuViewModel.checkPurchase(requiresPremium)
                        }
                    }
                }

                return true
            }
            // Fire
            1 -> {
                // Fire keeps its counter in repeatCount and sends keys with a third flag, passed
                // false like the second.
                val fragment = fragment as TouchPadFireFragment
                val view = view
                val action = event.action and MotionEvent.ACTION_MASK

                val firstCoords = fragment.firstCoords
                val firstView = firstView
                val secondView = secondView
                val thirdView = thirdView

                when (action) {
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // As with Roku, a second finger forces the swipe path on release.
                        fragment.repeatCount = 5
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Fire clears its counter before the check, so even a gesture whose start
                        // fails the check counts moves from zero.
                        fragment.repeatCount = 0
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // Fire does not wrap the start in a device block: it vibrates and
                            // records the position at once when the check passes.
                            fragment.vibrate()
                            firstCoords.x = event.rawX
                            firstCoords.y = event.rawY
                            firstView?.visibility = View.INVISIBLE
                            secondView?.visibility = View.INVISIBLE
                            thirdView?.visibility = View.VISIBLE
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Fire counts moves with no purchase check.
                        fragment.repeatCount++
                    }
                    MotionEvent.ACTION_UP -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            fragment.lastCoords.x = event.rawX
                            fragment.lastCoords.y = event.rawY

                            // Under five moves sends select; otherwise the normalized deltas below
                            // pick one of four directions.
                            if (fragment.repeatCount < 5) {
                                fragment.sendKey(KeyCodeFire.select, false, false)
                            } else {
                                val xPixelAxis = firstCoords.x
                                val yPixelAxis = firstCoords.y

                                //deltas
                                val screenWidth = view.width
                                val screenHeight = view.height

                                // Example: on a 1080×1920 pad, moving from (500,400) to (540,900)
                                // gives deltaX about 0.037 and deltaY about 0.26, so dpad_down is
                                // sent.
                                val deltaX =
                                    (fragment.lastCoords.x - xPixelAxis) / screenWidth
                                val deltaY =
                                    (fragment.lastCoords.y - yPixelAxis) / screenHeight

                                //check x or y greater
                                if (Math.abs(deltaX) * 100 > Math.abs(deltaY) * 100) {
                                    if (fragment.lastCoords.x - firstCoords.x > 0.0f) {
                                        fragment.sendKey(KeyCodeFire.dpad_right, false, false)
                                    } else {
                                        fragment.sendKey(KeyCodeFire.dpad_left, false, false)
                                    }
                                } else {
                                    if (fragment.lastCoords.y - firstCoords.y > 0.0f) {
                                        fragment.sendKey(KeyCodeFire.dpad_down, false, false)
                                    } else {
                                        fragment.sendKey(KeyCodeFire.dpad_up, false, false)
                                    }
                                }
                            }
                            // Fire clears the counter after a release that passed the check.
                            // ACTION_DOWN also resets it.
                            fragment.repeatCount = 0
                            firstView?.visibility = View.VISIBLE
                            secondView?.visibility = View.VISIBLE
                            thirdView?.visibility = View.INVISIBLE

                            // Adds one to "free_us" for each passing Fire release.
                            AppPreferences.put(
                                AppPreferences.get(0, "free_us") + 1,
                                "free_us"
                            )
                        }

                        // Re-checks after every release, passing or failing, through
                        // checkCurrentDeviceNull.
                        fragment.checkCurrentDeviceNull {
                            fragment.viewModel.checkPurchase(requiresPremium)
                        }
                    }
                }

                return true
            }
            // Vidaa
            3 -> {
                // Vidaa follows the Android TV pattern, with runOnCurrentDevice as the device
                // wrapper and touchState as the counter, but also adds to "free_us".
                val fragment = fragment as TouchPadVidaaFragment
                val view = view
                val action = event.action and MotionEvent.ACTION_MASK

                val firstView = firstView
                val secondView = secondView
                val thirdView = thirdView

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // Start position and touching look are applied only inside the block
                            // passed to runOnCurrentDevice.
                            fragment.runOnCurrentDevice {
                                fragment.firstCoords.value.x = event.rawX
                                fragment.firstCoords.value.y = event.rawY
                                firstView?.visibility = View.INVISIBLE
                                secondView?.visibility = View.INVISIBLE
                                thirdView?.visibility = View.VISIBLE
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // Moves are counted only while the check passes.
                            fragment.touchState++
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            fragment.lastCoords.value.x = event.rawX
                            fragment.lastCoords.value.y = event.rawY

                            // Under five moves sends KEY_OK; otherwise a direction key chosen by
                            // the larger normalized delta.
                            if (fragment.touchState < 5) {
                                fragment.sendKey(KeyCodeVidaa.KEY_OK, false, false)
                            } else {
                                val xPixelAxis = fragment.firstCoords.value.x
                                val yPixelAxis = fragment.firstCoords.value.y

                                //deltas
                                val screenWidth = view.width
                                val screenHeight = view.height

                                // Same scaling by pad width and height as the other branches;
                                // equal shares fall to the vertical keys.
                                val deltaX =
                                    (fragment.lastCoords.value.x - xPixelAxis) / screenWidth
                                val deltaY =
                                    (fragment.lastCoords.value.y - yPixelAxis) / screenHeight

                                //check x or y greater
                                if (Math.abs(deltaX) * 100 > Math.abs(deltaY) * 100) {
                                    if (fragment.lastCoords.value.x - fragment.firstCoords.value.x > 0.0f) {
                                        fragment.sendKey(KeyCodeVidaa.KEY_RIGHT, false, false)
                                    } else {
                                        fragment.sendKey(KeyCodeVidaa.KEY_LEFT, false, false)
                                    }
                                } else {
                                    if (fragment.lastCoords.value.y - fragment.firstCoords.value.y > 0.0f) {
                                        fragment.sendKey(KeyCodeVidaa.KEY_DOWN, false, false)

                                    } else {
                                        fragment.sendKey(KeyCodeVidaa.KEY_UP, false, false)
                                    }
                                }
                            }

                            // Vidaa's ACTION_DOWN does not reset touchState, so only this passing
                            // release clears it.
                            fragment.touchState = 0
                            firstView?.visibility = View.VISIBLE
                            secondView?.visibility = View.VISIBLE
                            thirdView?.visibility = View.INVISIBLE

                            // Each passing Vidaa release adds one to "free_us".
                            AppPreferences.put(
                                AppPreferences.get(0, "free_us") + 1,
                                "free_us"
                            )
                        } else {
                            // On a failing release, checkPurchase is asked again inside
                            // runOnCurrentDevice; the result is not used.
                            fragment.runOnCurrentDevice {
                                fragment.viewModel.checkPurchase(requiresPremium)
                            }
                        }
                    }
                }

                return true
            }
            // Vizio
            else -> {
                // The else branch takes every mode other than 0 to 3, so any unexpected mode is
                // handled as Vizio and throws unless the fragment is a TouchPadVizioFragment.
                val fragment = fragment as TouchPadVizioFragment
                val view = view
                val action = event.action and MotionEvent.ACTION_MASK

                val firstView = firstView
                val secondView = secondView
                val thirdView = thirdView

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // Start position and touching look are applied only inside the block
                            // passed to runIfDeviceConnected.
                            fragment.runIfDeviceConnected {
                                fragment.firstCoords.x = event.rawX
                                fragment.firstCoords.y = event.rawY
                                firstView?.visibility = View.INVISIBLE
                                secondView?.visibility = View.INVISIBLE
                                thirdView?.visibility = View.VISIBLE
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            // Vizio counts moves in keyRepeatCount, only while the check passes.
                            fragment.keyRepeatCount++
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        val requiresPremium = AppPreferences.get(false, "locale_tier1") ||
                                AppPreferences.get(0, "free_us") >= 10
                        if (fragment.viewModel.checkPurchase(requiresPremium)) {
                            fragment.lastCoords.x = event.rawX
                            fragment.lastCoords.y = event.rawY

                            // Under five moves sends OK; otherwise one of four direction keys from
                            // the normalized deltas.
                            if (fragment.keyRepeatCount < 5) {
                                fragment.sendKey(KeyCodeVizio.OK, false)
                            } else {
                                val xPixelAxis = fragment.firstCoords.x
                                val yPixelAxis = fragment.firstCoords.y

                                //deltas
                                val screenWidth = view.width
                                val screenHeight = view.height

                                // Example: on a 1000×1000 pad, moving from (600,300) to (200,350)
                                // gives deltaX -0.4 and deltaY 0.05, so LEFT is sent.
                                val deltaX =
                                    (fragment.lastCoords.x - xPixelAxis) / screenWidth
                                val deltaY =
                                    (fragment.lastCoords.y - yPixelAxis) / screenHeight

                                //check x or y greater
                                if (Math.abs(deltaX) * 100 > Math.abs(deltaY) * 100) {
                                    if (fragment.lastCoords.x - fragment.firstCoords.x > 0.0f) {
                                        fragment.sendKey(KeyCodeVizio.RIGHT, false)
                                    } else {
                                        fragment.sendKey(KeyCodeVizio.LEFT, false)
                                    }
                                } else {
                                    if (fragment.lastCoords.y - fragment.firstCoords.y > 0.0f) {
                                        fragment.sendKey(KeyCodeVizio.DOWN, false)
                                    } else {
                                        fragment.sendKey(KeyCodeVizio.UP, false)
                                    }
                                }
                            }
                            // Cleared only here; Vizio's ACTION_DOWN does not reset
                            // keyRepeatCount.
                            fragment.keyRepeatCount = 0
                            firstView?.visibility = View.VISIBLE
                            secondView?.visibility = View.VISIBLE
                            thirdView?.visibility = View.INVISIBLE

                            // Each passing Vizio release adds one to "free_us".
                            AppPreferences.put(
                                AppPreferences.get(0, "free_us") + 1,
                                "free_us"
                            )
                        } else {
                            // On a failing release, checkPurchase is asked again inside
                            // runIfDeviceConnected; the result is not used.
                            fragment.runIfDeviceConnected {
                                fragment.viewModel.checkPurchase(requiresPremium)
                            }
                        }
                    }
                }

                return true
            }
        }

    }

}
