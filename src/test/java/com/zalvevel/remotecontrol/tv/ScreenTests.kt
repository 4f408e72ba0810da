package com.zalvevel.remotecontrol.tv

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit

// What the screen tests share: app time in steps, views by their text, the fragment on show, and the stand-ins'
// log (each stand-in prints what reaches it on stdout).

private val standInLog = ByteArrayOutputStream()
private var stdoutCaptured = false

/** From now on what is printed on stdout is also kept for [log]; call it before the stand-ins start. */
@Synchronized
fun captureStdout() {
    if (stdoutCaptured) return
    stdoutCaptured = true
    val console = System.out
    System.setOut(PrintStream(object : java.io.OutputStream() {
        override fun write(b: Int) {
            console.write(b)
            synchronized(standInLog) { standInLog.write(b) }
        }
    }, true))
}

fun log() = synchronized(standInLog) { standInLog.toString() }

/** Lets app time run in steps of 250 ms (and the stand-ins a little real time) until [until] holds. */
fun idle(steps: Int, until: () -> Boolean = { false }) {
    for (step in 0 until steps) {
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
        if (until()) break
    }
}

fun awaitLog(vararg lines: String) {
    idle(40) { lines.all { it in log() } }
    lines.forEach { assertTrue("stand-in log has $it", it in log()) }
}

fun find(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
}

fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
    for (fragment in manager.fragments) {
        if (type.isInstance(fragment) && fragment.isVisible) return type.cast(fragment)
        shown(fragment.childFragmentManager, type)?.let { return it }
    }
    return null
}

inline fun <reified T : Fragment> shown(manager: FragmentManager): T? = shown(manager, T::class.java)

fun recycler(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) recycler(view.getChildAt(i))?.let { return it }
    return null
}

fun touch(view: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}

/** The shown view that text describes (its content description), as a user's screen reader or the start command finds it. */
fun described(view: View, text: String): View? {
    if (!view.isShown) return null
    if (view.contentDescription?.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) described(view.getChildAt(i), text)?.let { return it }
    return null
}
