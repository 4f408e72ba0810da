// Stand-in for com.tbuonomo:dotsindicator's WormDotsIndicator (the registry's 5.1.0 POM imports a
// Compose BOM that it does not serve, so Maven cannot use it): one dot per page of the attached
// ViewPager2, the current one wider and coloured; a tap on a dot moves the pager to that page.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class WormDotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Pager {
        val count: Int
        fun setCurrentItem(item: Int)
    }

    var dotsClickable = true
    var pager: Pager? = null
        private set

    fun attachTo(viewPager2: ViewPager2) {
        pager = object : Pager {
            override val count get() = viewPager2.adapter?.itemCount ?: 0
            override fun setCurrentItem(item: Int) = viewPager2.setCurrentItem(item, true)
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showDots(position)
        })
        showDots(viewPager2.currentItem)
    }

    private fun showDots(selected: Int) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until (pager?.count ?: 0)) {
            addView(View(context).apply {
                layoutParams = LayoutParams(if (i == selected) size * 2 else size, size).apply { marginEnd = size / 2 }
                background = GradientDrawable().apply {
                    cornerRadius = size / 2f
                    setColor(if (i == selected) 0xFF2962FF.toInt() else 0xFFB0BEC5.toInt())
                }
                setOnClickListener { if (dotsClickable) pager?.setCurrentItem(i) }
            })
        }
    }
}
