/*
 * Makes an image view pinch-zoomable: onTouchEvent hands every event to a ScaleGestureDetector,
 * whose onScale keeps the total zoom between 1 and MAX_SCALE and applies each step to a matrix.
 */
package com.zalvevel.remotecontrol.tv.utils.scalingImage

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the media preview that the user can pinch to zoom (1x to [MAX_SCALE]) around the
 * fingers' focus; the picture starts fitted to the view.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoom = 1f
    private val zoomMatrix = Matrix()
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each step is the clamped ratio: zoom 3.5 times 1.5 clamps to 4, so the matrix scales
            // by 4/3.5, about 1.14.
            val next = (zoom * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = next / zoom
            zoom = next
            if (zoom == 1f) {
                scaleType = ScaleType.FIT_CENTER
                return true
            }
            // The first step after FIT_CENTER copies the fitted image matrix, so zooming continues
            // from the picture as shown.
            if (scaleType != ScaleType.MATRIX) {
                zoomMatrix.set(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = zoomMatrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }

    companion object {
        const val MAX_SCALE = 4f
    }
}
