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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.io.File

/**
 * README's start command, not a test (Surefire's default patterns do not pick it up): Robolectric
 * creates the Application named in the manifest and launches the MAIN/LAUNCHER activity, as a
 * phone would, then follows the screens the app opens and prints, for each, its class, the texts
 * it shows and a screenshot's path (and the top open dialog's, target/screens/dialog-<class>.png). Options (-D): start.returning=true starts as a returning user,
 * start.seconds=N how long to follow the app (60); remoteconfig.file names a Remote Config file;
 * start.log=true prints Android's log; <brand>.standin=true (roku, samsung, ...) starts that brand's stand-in
 * (stubs/<brand>/) in this process and points the TV search, and the phone's address (phone.ip), at this machine;
 * start.media=<folder> puts its files in the phone's MediaStore (cast.PhoneMedia);
 * start.taps="A;B" taps, in turn, the views that show the texts (or descriptions) A, B, ... once
 * shown (in the open dialog, if one is up; texts that can be tapped are marked [tap]), or "#name" the
 * shown view with the id R.id.name (keys that show no text); "back" presses the back key; "wait" waits two
 * seconds for a TV's answer; "#name=text" types text into the shown view R.id.name.
 * start.pick=<file> answers the file picker (GET_CONTENT) with that file. "say:PHRASE" speaks PHRASE into the
 * speech recognizer the app listens to (the voice sheet).
 * start.webpage=<url> plays the phone's WebView: the first WebView shown is reported that page (openWebPage).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the remotes' pages fit it
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        if (System.getProperty("start.log") == "true") org.robolectric.shadows.ShadowLog.stream = System.out
        if (System.getProperty("start.returning") == "true") {
            AppPreferences.put(false, "is_first_open_app")
        }
        // -Dstart.media=<folder>: the phone's pictures, videos and songs (cast.PhoneMedia), which the app may read.
        System.getProperty("start.media")?.let { com.zalvevel.remotecontrol.tv.cast.PhoneMedia.install(File(it)).onWifi(app).grantStorage(app) }
        // -D<brand>.standin=true starts the stand-in <brand>/*StandIn (stubs/<brand>/) in this process.
        System.getProperties().stringPropertyNames().filter { it.endsWith(".standin") && System.getProperty(it) == "true" }.forEach { key ->
            val brand = key.removeSuffix(".standin")
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("phone.ip", System.getProperty("phone.ip") ?: "127.0.0.1")
            val folder = File(javaClass.classLoader.getResource(brand)!!.toURI())
            val standIn = folder.list()!!.first { it.endsWith("StandIn.class") }.removeSuffix(".class")
            val main = Class.forName("$brand.$standIn").getMethod("main", Array<String>::class.java)
            Thread { main.invoke(null, arrayOf<String>()) }.apply { isDaemon = true }.start()
        }
        val taps = ArrayDeque((System.getProperty("start.taps") ?: "").split(';').filter { it.isNotBlank() })
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Frames only as app time goes on in steps: a screen's endless animation (the Vizio and VIDAA remotes'
        // voice icon) would otherwise move the clock on with each frame, and no step would end.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // The screens opened so far, the current one last, as the phone's back stack holds them.
        val screens = ArrayDeque<ActivityController<Activity>>()
        screens.add(Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup())
        show(screens.last().get())
        val seconds = (System.getProperty("start.seconds") ?: "60").toInt()
        repeat(seconds * 4) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            HostNsd.report(app)
            val current = screens.last()
            val next = shadowOf(current.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && next.component == null) println("Intent (not a screen of the app): $next")
            // -Dstart.pick=<file>: the phone's file picker answers a GET_CONTENT with that file.
            if (next?.action == android.content.Intent.ACTION_GET_CONTENT && System.getProperty("start.pick") != null) {
                val picked = android.net.Uri.fromFile(File(System.getProperty("start.pick")).absoluteFile)
                println("Picker: $picked")
                shadowOf(current.get()).receiveResult(next, Activity.RESULT_OK, android.content.Intent().setData(picked))
            }
            if (next?.component != null) {
                current.pause().stop()
                if (current.get().isFinishing) screens.removeLast().destroy()
                screens.add(Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup())
                show(screens.last().get())
            } else if (current.get().isFinishing) {
                screens.removeLast().pause().stop().destroy()
                if (screens.isEmpty()) return
                screens.last().restart().resume()
                show(screens.last().get())
            }
            val activity = screens.last().get()
            System.getProperty("start.webpage")?.let { page ->
                windows(activity).firstNotNullOfOrNull { webView(it) }?.let { openWebPage(it, page); System.clearProperty("start.webpage"); show(activity) }
            }
            if (taps.firstOrNull() == "back") {
                println("Tap: back")
                taps.removeFirst()
                (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                return@repeat
            }
            // "wait" gives a TV two seconds (of app and real time) to answer; "#name=text" types text into the view R.id.name.
            if (taps.firstOrNull() == "wait") {
                println("Tap: ${taps.removeFirst()}")
                repeat(8) { ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(250) }
                return@repeat show(activity)
            }
            val typed = taps.firstOrNull()?.takeIf { it.startsWith("#") && '=' in it }
            (typed?.let { windows(activity).firstNotNullOfOrNull { root -> byId(root, it.drop(1).substringBefore('=')) } } as? TextView)?.let { field ->
                println("Tap: ${taps.removeFirst()}")
                field.text = typed.substringAfter('=')
                return@repeat show(activity)
            }
            // "type:TEXT" types TEXT in the shown text field (${name}: the system property name, e.g. the code a stand-in shows).
            taps.firstOrNull()?.takeIf { it.startsWith("type:") }?.let { tap ->
                val field = windows(activity).firstNotNullOfOrNull { editText(it) }
                val text = Regex("\\$\\{([^}]+)}").replace(tap.removePrefix("type:")) { System.getProperty(it.groupValues[1]) ?: "" }
                if (field != null && text.isNotEmpty()) println("Tap: type \"$text\"").also { taps.removeFirst(); field.setText(text); show(activity) }
            }
            // "say:PHRASE": the phone's speech recognizer that the app listens to (the voice sheet) hears PHRASE.
            val recognizer = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            if (taps.firstOrNull()?.startsWith("say:") == true && recognizer != null && !shadowOf(recognizer).isDestroyed) {
                val phrase = taps.removeFirst().removePrefix("say:").also { println("Tap: say \"$it\"") }
                shadowOf(recognizer).triggerOnResults(android.os.Bundle().apply {
                    putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase))
                })
                return@repeat show(activity)
            }
            val target = taps.firstOrNull()?.let { text -> windows(activity).firstNotNullOfOrNull { tappable(it, text) } }
            if (target != null) {
                val word = taps.removeFirst()
                println("Tap: $word")
                if (!touchKeyUnder(activity, word, target)) target.performClick()
                try {
                    settle(500) // the work that the tap and the lift started runs before the screen is drawn
                } catch (e: NullPointerException) {
                    // The screen restarted itself (Activity.recreate, as a language change does): its controller
                    // made the new activity and resumed it, then wanted its window's focus before the paused frames
                    // had drawn it. The new activity goes on, as on a phone, once a frame has drawn it.
                    if (e.stackTrace.none { it.methodName == "recreate" }) throw e
                    ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
                    screens.last().windowFocusChanged(true).topActivityResumed(true)
                    println("Restarted: ${screens.last().get().javaClass.name}")
                }
                show(screens.last().get())
            }
        }
    }

    private fun show(activity: Activity) {
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("Screen: ${activity.javaClass.name}")
        texts.forEach { println("  text: $it" + (if (tappable(root, it) != null) " [tap]" else "")) }
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { dialog ->
            val shown = mutableListOf<String>()
            collect(dialog.window!!.decorView, shown)
            println("  dialog: ${dialog.javaClass.simpleName}")
            shown.forEach { println("    text: $it") }
            picture(dialog.window!!.decorView, "dialog-${dialog.javaClass.simpleName}")?.let { println("    screenshot: $it") }
        }
        picture(root, activity.javaClass.simpleName)?.let { println("  screenshot: $it") }
    }

    /** Draws [view] (a screen's or a dialog's window) into target/screens/<name>.png; its path, or null while it has no size. */
    private fun picture(view: View, name: String): String? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** The shown views whose text is text, then those it describes (image buttons), in screen order; a word on a page off the screen (a pager's next page) is not shown. */
    private fun find(view: View, text: String, described: Boolean, out: MutableList<View> = mutableListOf()): List<View> {
        if (view.visibility != View.VISIBLE) return out
        if ((if (described) view.contentDescription?.toString() == text else view is TextView && view.text.toString() == text) &&
            view.getGlobalVisibleRect(android.graphics.Rect())) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, described, out)
        return out
    }

    /** The first of those views that can be tapped: it, or the nearest parent with a click listener. */
    private fun tappable(root: View, text: String): View? =
        (if (text.startsWith("#")) listOfNotNull(byId(root, text.drop(1))) else find(root, text, false) + find(root, text, true)).firstNotNullOfOrNull { view ->
            generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        } ?: (if (text.startsWith("#")) null else find(root, text, false).firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: under(root, v) })

    /** The topmost shown view with a click listener under the middle of [view]: where a finger on a word laid over its key lands. */
    private fun under(root: View, view: View): View? = viewsUnder(root, view).lastOrNull { it.hasOnClickListeners() }

    /** The middle of [view] in its window: where a finger on it lands. */
    private fun middle(view: View): FloatArray =
        IntArray(2).also { view.getLocationInWindow(it) }.let { floatArrayOf(it[0] + view.width / 2f, it[1] + view.height / 2f) }

    /** The shown views under the middle of [view], in drawing order (the topmost last). */
    private fun viewsUnder(root: View, view: View): List<View> {
        val (x, y) = middle(view)
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val p = IntArray(2).also { v.getLocationInWindow(it) }
            if (x < p[0] || x >= p[0] + v.width || y < p[1] || y >= p[1] + v.height) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * A word laid over a key that is not its parent (a d-pad that reads where it is touched, a picture key): a finger on
     * the word touches the key under it, so the touch goes through the window at the word's middle. False when the word's
     * view is the tapped view itself or lies over no other view.
     */
    private fun touchKeyUnder(activity: Activity, word: String, target: View): Boolean {
        if (word.startsWith("#")) return false
        val view = windows(activity).flatMap { find(it, word, false) + find(it, word, true) }
            .firstOrNull { v -> generateSequence(v) { it.parent as? View }.any { it === target } } ?: return false
        if (view === target) return false
        val parents = generateSequence(view) { it.parent as? View }.toSet()
        val root = view.rootView
        viewsUnder(root, view).lastOrNull { it !is ViewGroup && it !in parents && it.isEnabled } ?: return false
        val (x, y) = middle(view)
        val time = android.os.SystemClock.uptimeMillis()
        android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        settle(100) // a finger holds the key a short spell: the press's own work (a database read, a hold's start) runs first
        android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        return true
    }

    /** Lets [millis] pass in app and real time, in 50 ms steps: the app's main-thread tasks and its background work (database reads, sends) run as on a phone. */
    private fun settle(millis: Int) = repeat(millis / 50) {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /** The shown view with the id R.id.name, if any. */
    private fun byId(root: View, name: String): View? {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        return if (id == 0) null else root.findViewById<View>(id)?.takeIf { it.isShown }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun editText(view: View): android.widget.EditText? =
        if (!view.isShown) null else view as? android.widget.EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    /** The open dialogs' windows, the top one first, then the screen's. */
    private fun windows(activity: Activity): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + activity.window.decorView

    private fun webView(view: View): android.webkit.WebView? =
        if (!view.isShown) null else view as? android.webkit.WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    companion object {
        /**
         * The WebView's part, which Robolectric's WebView does not play (it loads no page): the page
         * at url is loaded here and the app's clients are told what a phone's WebView tells them, the
         * page opened (WebViewClient.doUpdateVisitedHistory) and its title (WebChromeClient.onReceivedTitle).
         */
        @JvmStatic
        fun openWebPage(webView: android.webkit.WebView, url: String) {
            val title = org.jsoup.Jsoup.connect(url).ignoreHttpErrors(true).get().title()
            println("WebView: $url \"$title\"")
            shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, url, false)
            shadowOf(webView).webChromeClient?.onReceivedTitle(webView, title)
        }
    }
}
