/*
 * Drives a WebView through a web form to fetch video links. getResults sets up and loads the page,
 * registers the HtmlViewer bridge built from this object and the callback, and stores the WebView.
 * When a page finishes loading, the client writes the requested URL into sf_url, clicks sf_submit
 * one second later, and then sends the page HTML to the bridge every three seconds. releaseWebView
 * destroys the WebView and ends those loops through isStop and runId.
 */
package com.zalvevel.remotecontrol.tv.network.youtube

import android.content.Context
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvevel.remotecontrol.tv.view.fragment.base.VideoLinkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import webbridge.HtmlViewerInterface
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GetLinkVideo(
    private val context: Context,
) {
    /**
     * Cleared by each getResults call and set by releaseWebView; loops check it together with
     * runId.
     */
    @Volatile
    private var isStop: Boolean = false

    /** Advanced by releaseWebView so loops started before it end even after isStop is cleared. */
    @Volatile
    private var runId: Int = 0

    /**
     * This is null before getResults and after releaseWebView.
     */
    var webView: WebView? = null
    private fun setupWebView(
        webSource: CoroutineScope,
        url: String,
        webView: WebView,
    ): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, pageUrl: String?) {
                // The run number is captured when the page finishes, so a loop that starts with
                // run 0 ends once a release raises runId to 1.
                val run = runId
                webSource.launch(Dispatchers.Main) {
                    // The first HTML dump happens right after the load, before the form is
                    // touched.
                    view.evaluateJavascript(
                        "javascript:window.HtmlViewer.showHTML" +
                                "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');",
                        null
                    )
                    // JSONObject.quote wraps the URL as an escaped string literal, so a quote
                    // inside the URL cannot break the script.
                    view.evaluateJavascript(
                        "javascript:var uselessvar = document.getElementById('sf_url').value=${JSONObject.quote(url)};",
                        null
                    )
                    delay(1000)
                    view.evaluateJavascript(
                        "javascript:var uselessvar = document.getElementById('sf_submit').click();",
                        null
                    )
                    // Hands the page HTML to the JS bridge every 3 seconds until the WebView is released
                    repeatWhileNotStopped(run) {
                        // WebView calls are made on the main thread; webView here is the same
                        // instance the client is installed on.
                        withContext(Dispatchers.Main) {
                            webView.evaluateJavascript(
                                "javascript:window.HtmlViewer.showHTML" +
                                        "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');",
                                null
                            )
                        }
                        // The loop condition is checked again only after this wait, so a release
                        // stops the loop on its next pass.
                        delay(3000)
                    }

                }
            }
        }
    }

    suspend fun getResults(webSource: CoroutineScope, url: String, callback: VideoLinkCallback) {
        withContext(Dispatchers.Main) {
            // Clearing the flag lets new loops run after an earlier release.
            isStop = false
            val webView = WebView(context)
            val settings = webView.settings
            settings.setSupportZoom(true)
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            // The user agent combines the device's Android release, manufacturer and model with a
            // fixed mobile browser string.
            settings.userAgentString =
                "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; $manufacturer $model) " +
                        "AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile " +
                        "Safari/535.19"
            // Cached resources are used when present, even if expired, and the network is used
            // otherwise.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Required for the evaluateJavascript calls and the HtmlViewer bridge to work.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowContentAccess = true
            settings.setLoadsImagesAutomatically(true)
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            webView.setInitialScale(1)
            webView.isLongClickable = true
            // Exposes the bridge as window.HtmlViewer, the name the showHTML scripts call.
            webView.addJavascriptInterface(HtmlViewerInterface(this@GetLinkVideo, callback), "HtmlViewer")
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = setupWebView(
                webSource,
                url,
                webView
            )

            webView.loadUrl("https://en1.savefrom.net/2ol/")
            // releaseWebView reads this field to stop and destroy the view.
            this@GetLinkVideo.webView = webView
            // The continuation resumes at once, so getResults returns right after loading starts
            // and results arrive only through the bridge.
            suspendCoroutine<Any?> { continuation -> continuation.resume(null) }
        }
    }

    suspend fun releaseWebView() {
        withContext(Dispatchers.Main) {
            // If there is no WebView, this step is skipped, but the stop flags below are still
            // set.
            webView?.let {
                it.stopLoading()
                it.destroy()
                webView = null
            }
            isStop = true
            // Raising runId ends every loop that captured the previous value, even if a later
            // getResults clears isStop.
            runId++
        }
    }

    /**
     * Runs the block again and again while the object is not stopped and run still matches runId;
     * the block must suspend, as the 3-second delay does, or this would spin.
     */
    suspend fun repeatWhileNotStopped(run: Int, webSource: suspend () -> Unit) {
        while (!isStop && run == runId) {
            webSource()
        }
    }

}
