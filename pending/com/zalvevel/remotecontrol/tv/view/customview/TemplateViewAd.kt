/*
 * Renders a native ad into a template layout and binds the ad's assets to that template's child
 * views. A layout resource id is inflated into this FrameLayout, either from the gnt_template_type
 * XML attribute at construction or later through setGntTemplateType, and its view with id
 * native_id becomes adView. setNativeAd then reads the ad's fields, registers each template child
 * with adView, fills or hides each one, and hands the ad to adView last. A template must be
 * inflated first: while adView is null, every binding call is skipped by the safe calls, yet this
 * view is still made visible.
 */
package com.zalvevel.remotecontrol.tv.view.customview

import prefs.AppPreferences

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Xh
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R

class TemplateViewAd : FrameLayout {
    /**
     * Null until a template containing a view with id native_id is inflated, and replaced on every
     * re-inflation.
     */
    var adView: NativeAdView? = null

    /**
     * This two-argument constructor is the only one, so the view is built from XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        val templateType = attributes.getResourceId(
            R.styleable.TemplateView_gnt_template_type, -1
        )
        // The typed array can be recycled here because the resource id has already been copied out
        // of it.
        attributes.recycle()
        // -1 is the default passed above and means the attribute was absent, so nothing is
        // inflated and adView stays null until setGntTemplateType runs.
        if (templateType != -1) {
            LayoutInflater.from(context).inflate(templateType, this)
            adView = findViewById(R.id.native_id)
        }
    }

    fun setGntTemplateType(templateType: Int) {
        // Clearing first keeps two templates from stacking, so findViewById below resolves
        // native_id in the new layout only.
        this.removeAllViews()
        val inflater = LayoutInflater.from(this.context)
        inflater.inflate(templateType, this)
        adView = findViewById(R.id.native_id)
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        // Purchased users never see ads
        val purchase: Boolean =
            AppPreferences.get(false as Boolean, "is_purchase") as Boolean
        // An early return leaves any ad previously bound to adView attached but hidden.
        if (purchase || nativeAd == null) {
            this.visibility = GONE
            return
        } else
            this.visibility = VISIBLE
        var advertiser: String? = null
        val starRating: Double?
        val store: String?
        val price: String?
        val headline: String?
        val body: String?
        val cta: String?
        var icon: Xh? = null
        headline = nativeAd.e()
        body = nativeAd.c()
        advertiser = nativeAd.b()
        cta = nativeAd.d()
        starRating = nativeAd.j()
        store = nativeAd.k()
        price = nativeAd.h()
        icon = nativeAd.f()

        // Children are looked up by template id, so a template missing an id registers null and
        // the matching step below finds nothing to fill.
        this.adView?.setHeadlineView(this.adView?.findViewById(R.id.primary))
        this.adView?.setBodyView(this.adView?.findViewById(R.id.body))
        this.adView?.setCallToActionView(this.adView?.findViewById(R.id.cta))
        this.adView?.setIconView(this.adView?.findViewById(R.id.icon))
        this.adView?.setMediaView(this.adView?.findViewById(R.id.media_view))
        this.adView?.setPriceView(this.adView?.findViewById(R.id.price))
        this.adView?.setStarRatingView(this.adView?.findViewById(R.id.rating_bar))
        this.adView?.setStoreView(this.adView?.findViewById(R.id.store))
        this.adView?.setAdvertiserView(this.adView?.findViewById(R.id.secondary))

        val headlineView = this.adView?.headlineView
        // The headline gets no visibility toggle, so it keeps whatever visibility the template
        // gave it.
        if (headlineView is TextView) {
            headlineView.text = headline
        }

        // Each optional field below follows this pattern: text set and shown when present, hidden
        // when null so the empty slot collapses.
        if (body != null) {
            (this.adView?.bodyView as? TextView)?.text = body
            this.adView?.bodyView?.visibility = VISIBLE
        } else {
            this.adView?.bodyView?.visibility = GONE
        }

        if (nativeAd.g() != null) {
            this.adView?.mediaView?.setMediaContent(nativeAd.g())
        }


        if (advertiser != null) {
            (this.adView?.advertiserView as? TextView)?.text = advertiser
            this.adView?.advertiserView?.visibility = VISIBLE
        } else {
            this.adView?.advertiserView?.visibility = GONE
        }

        if (cta != null) {
            (this.adView?.callToActionView as? TextView)?.text = cta
            this.adView?.callToActionView?.visibility = VISIBLE
        } else {
            this.adView?.callToActionView?.visibility = GONE
        }

        if (icon != null) {
            (this.adView?.iconView as? ShapeableImageView)?.setImageDrawable(nativeAd.f()?.d as Drawable?)
            this.adView?.iconView?.visibility = VISIBLE
        } else {
            this.adView?.iconView?.visibility = GONE
        }


        if (price != null) {
            (this.adView?.priceView as? TextView)?.text = price
            this.adView?.priceView?.visibility = VISIBLE
        } else {
            this.adView?.priceView?.visibility = GONE
        }

        if (store != null) {
            (this.adView?.storeView as? TextView)?.text = store
            this.adView?.storeView?.visibility = VISIBLE
        } else {
            this.adView?.storeView?.visibility = GONE
        }

        if (starRating != null) {
            (this.adView?.starRatingView as? RatingBar)?.rating = starRating.toFloat()
            this.adView?.starRatingView?.visibility = VISIBLE
        } else {
            this.adView?.starRatingView?.visibility = GONE
        }

        // The ad is attached only after every asset view has been registered and filled.
        this.adView?.setNativeAd(nativeAd)
    }
}
