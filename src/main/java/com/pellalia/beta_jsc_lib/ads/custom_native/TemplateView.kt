package com.pellalia.beta_jsc_lib.ads.custom_native

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import style.TemplateStyle

/**
 * Native ad template of the ad library. contentView shows the ad's headline, body and call to
 * action; the shimmers stand in for it while an ad loads. Until setNativeAd is called the
 * content stays hidden.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val headline = TextView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)

    val contentView: NativeAdView? = NativeAdView(context).apply {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(headline)
        column.addView(body)
        column.addView(callToAction)
        addView(column)
        headlineView = headline
        bodyView = body
        callToActionView = callToAction
        visibility = View.INVISIBLE
    }
    val primaryShimmer: ShimmerFrameLayout? = ShimmerFrameLayout(context).apply { visibility = View.GONE }
    val secondaryShimmer: ShimmerFrameLayout? = ShimmerFrameLayout(context).apply { visibility = View.GONE }

    private var templateStyle: TemplateStyle? = null

    init {
        addView(contentView)
        addView(primaryShimmer)
        addView(secondaryShimmer)
    }

    fun setStyles(styles: TemplateStyle) {
        templateStyle = styles
    }

    /** Fills the template from the ad and shows it in place of the shimmers. */
    fun setNativeAd(nativeAd: NativeAd) {
        headline.text = nativeAd.e()
        body.text = nativeAd.c()
        body.visibility = if (nativeAd.c() == null) View.GONE else View.VISIBLE
        callToAction.text = nativeAd.d()
        callToAction.visibility = if (nativeAd.d() == null) View.GONE else View.VISIBLE
        primaryShimmer?.stopShimmer()
        primaryShimmer?.visibility = View.GONE
        secondaryShimmer?.stopShimmer()
        secondaryShimmer?.visibility = View.GONE
        contentView?.setNativeAd(nativeAd)
        contentView?.visibility = View.VISIBLE
    }
}
