package web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.WebSearchYtFragment

/** The YouTube search page's chrome client: the title of the page shown is the video's title. */
class YtWebChromeClient(private val fragment: WebSearchYtFragment) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        fragment.title = title ?: ""
    }
}
