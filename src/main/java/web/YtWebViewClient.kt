package web

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.findFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.WebSearchYtFragment

/**
 * The YouTube search page's WebView client: each page the WebView opens (YouTube moves between
 * pages by history, so every move comes here) is kept as the page to cast, with the video id of a
 * video page ("/watch?v=<id>"); other pages leave the id empty.
 */
class YtWebViewClient : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val fragment = view.findFragment<WebSearchYtFragment>()
        val page = Uri.parse(url ?: "")
        fragment.url = url ?: ""
        fragment.videoId = (if (page.path?.endsWith("/watch") == true) page.getQueryParameter("v") else null) ?: ""
    }
}
