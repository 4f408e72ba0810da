package com.zalvevel.remotecontrol.tv

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.io.File

/**
 * README's start command, not a test (Surefire's default patterns do not pick it up): Robolectric
 * creates the Application named in the manifest and launches the MAIN/LAUNCHER activity, as a
 * phone would, then follows the screens the app opens and prints, for each, its class, the texts
 * it shows and a screenshot's path. Options (-D): start.returning=true starts as a returning user,
 * start.seconds=N how long to follow the app (60); remoteconfig.file names a Remote Config file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        if (System.getProperty("start.returning") == "true") {
            AppPreferences.put(false, "is_first_open_app")
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(activity)
        val seconds = (System.getProperty("start.seconds") ?: "60").toInt()
        repeat(seconds * 4) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && next.component == null) println("Intent (not a screen of the app): $next")
            if (next?.component != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                show(activity)
            }
        }
    }

    private fun show(activity: Activity) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("Screen: ${activity.javaClass.name}")
        texts.forEach { println("  text: $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val file = File("target/screens/${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.absolutePath}")
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
