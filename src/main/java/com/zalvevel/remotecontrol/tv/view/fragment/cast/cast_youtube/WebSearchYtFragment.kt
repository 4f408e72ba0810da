/*
 * Shows a web page in a WebView for casting, loading the url from the navigation arguments with
 * JavaScript enabled and custom clients. The public fields url, videoId, title and isAutoplay are
 * mutable, and the Yt*Action classes read them when a cast runs. The listener methods at the end
 * hand out those actions as () -> Unit for other code to run. The YouTube view model is shared
 * with the activity, so its state outlives this fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import android.content.res.Resources
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import app.databinding.BaseWebViewBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastYoutubeViewMode
import web.WebSearchYtFragmentArgs
import web.YtWebChromeClient
import web.YtWebViewClient

class WebSearchYtFragment : BaseCastFragment<BaseWebViewBinding>(BaseWebViewBinding::inflate) {
    private val viewModel: CastYoutubeViewMode by activityViewModels()
    private val navArgs: WebSearchYtFragmentArgs by navArgs()
    /**
     * These start empty or false; the play actions read whatever values they hold when invoked.
     */
    var isAutoplay = false
    var url = ""
    var videoId = ""
    var title = ""

    fun getYoutubeViewModel() = viewModel

    private val chromeClient: YtWebChromeClient =
        YtWebChromeClient(this)


    /**
     * Lazy for Chrome client
     */
    private val webChromeClient: WebChromeClient by lazy {
        chromeClient
    }

    override fun initAdapters() {
        binding.toolbar.btnBack.setOnClickListener(YtSearchClickListener(this@WebSearchYtFragment, 0))
        binding.titleText.setOnClickListener(YtSearchClickListener(this@WebSearchYtFragment, 1))
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, YtSearchBackCallback(this@WebSearchYtFragment))
    }

    override fun initListeners() {
        binding.text = getString(R.string.cast)
        addStatusBarMargin(
             binding.toolbar.btnBack
        )
        addNavBarMarginToList(listOf(
             binding.webView
        ))

        binding.webView.apply {
            webViewClient = YtWebViewClient()
            webChromeClient = this@WebSearchYtFragment.webChromeClient
            settings.javaScriptEnabled = true
            loadUrl(navArgs.url)
        }
    }

    fun adjustBottomMargin() {
        // Converts 15 * 3 = 45 dp with the system density; at density 2.0 that gives 90 px for the
        // title's bottom margin.
        val pixelsFromDp = (15 * 3 * Resources.getSystem().displayMetrics.density)
        val params = binding.titleText.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            pixelsFromDp.toInt()
        )
        binding.titleText.layoutParams = params
    }

    override fun initObservers() {
    }

    override fun initData2() {
    }

    /**
     * Whenever the fragment stops, the WebView steps back one page if it has history.
     */
    override fun onStop() {
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        super.onStop()
    }

    /** What the Cast button runs after its ad (YtSearchClickListener, YtSearchBackCallback). */
    fun listenerLocaleTier1(): () -> Unit = YtFinishAction(this)

    fun listenerNoDevice(): () -> Unit = YtShowIrAction(this)

    fun listener2(devices: TypeDevices?): () -> Unit = YtPlayAction(this, devices)

    fun listenerFreeCast(devices: TypeDevices?): () -> Unit = YtPlayCopyAction(this, devices)

    fun listenerBackPressed(): () -> Unit = YtBackFinishAction(this)
}
