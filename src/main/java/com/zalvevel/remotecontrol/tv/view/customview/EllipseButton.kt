/*
 * Implements a two-part button that reports whether its top or bottom half was pressed. Three
 * styled drawables share the full view bounds set in onMeasure, and onDraw draws whichever one
 * currentDrawable points at. The view is its own touch listener: ACTION_DOWN picks the half and
 * shows its pressed image, and leaving the view cancels the press. ACTION_UP then tells the
 * EllipseButtonListener TOP or BOTTOM before going back to the normal image.
 */
package com.zalvevel.remotecontrol.tv.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalvevel.remotecontrol.tv.R
import androidx.annotation.Keep
import kotlin.math.min

/* Define EllipseButton */
class EllipseButton(context: Context, attrs: AttributeSet) : View(context, attrs),
    View.OnTouchListener {
    /**
     * Stays null until the first measure pass, so nothing is drawn before layout.
     */
    private var currentDrawable: Drawable? = null
    private val normalDrawable: Drawable? //define image false
    private val topPressedDrawable: Drawable? //define image true
    private val bottomPressedDrawable: Drawable? //define image true
    private var touchActive: Boolean //define status
    private var pressedTop: Boolean = true
    private var listener: EllipseButtonListener? = null

    @Keep
    enum class Status {
        TOP, BOTTOM
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EllipseButton)
        /*set UI and style*/
        normalDrawable = typedArray.getDrawable(0)
        topPressedDrawable = typedArray.getDrawable(2)
        bottomPressedDrawable = typedArray.getDrawable(1)
        typedArray.recycle()
        // touchActive is set again on each ACTION_DOWN, so this starting value only matters before
        // the first press.
        touchActive = true
        setOnTouchListener(this)
    }

    /*  draw frame on the view */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        currentDrawable?.draw(canvas)
    }

    /*  calculate the size of the view, called each time the layout changes */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size is 64 x 146 dp, used as the UNSPECIFIED size and as the AT_MOST cap. At
        // density 2.0 that is 128 x 292 px.
        var w = (64 * Resources.getSystem().displayMetrics.density).toInt()
        var h = (146 * Resources.getSystem().displayMetrics.density).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        when (widthMode) {
            MeasureSpec.UNSPECIFIED -> {}
            MeasureSpec.AT_MOST -> w = min(w, desiredWidth)
            MeasureSpec.EXACTLY -> w = desiredWidth
            else -> w = desiredWidth
        }
        when (heightMode) {
            MeasureSpec.UNSPECIFIED -> {}
            MeasureSpec.AT_MOST -> h = min(h, desiredHeight)
            MeasureSpec.EXACTLY -> h = desiredHeight
            else -> h = desiredHeight
        }
        setMeasuredDimension(w, h)

        normalDrawable?.setBounds(0, 0, w, h)
        topPressedDrawable?.setBounds(0, 0, w, h)
        bottomPressedDrawable?.setBounds(0, 0, w, h)

        // Every measure pass sets the normal image back as the one shown.
        currentDrawable = normalDrawable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == null) return true
        if (event == null) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchActive = true
                // A press exactly on the midline counts as bottom. With height 292, y 145 is top
                // and y 146 is bottom.
                pressedTop = event.y < (height / 2)
                if (pressedTop) {
                    // If the pressed drawable is missing, the previous image stays and no redraw
                    // is requested.
                    topPressedDrawable?.let {
                        currentDrawable = it
                        invalidate()
                    }
                } else {
                    bottomPressedDrawable?.let {
                        currentDrawable = it
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchActive) {
                    // Converts to parent coordinates to compare against the view's edges. A finger
                    // leaving the view clears touchActive, so the later ACTION_UP sends nothing.
                    val newX = event.x + v.left
                    val newY = event.y + v.top
                    if (newX > v.left && newX < v.right && newY > v.top && newY < v.bottom) {
                    } else {
                        touchActive = false
                        currentDrawable = normalDrawable
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (touchActive) {
                    currentDrawable = normalDrawable
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (touchActive) {
                    // The direction comes from where the finger went down, not where it lifts.
                    if (pressedTop) {
                        listener?.onStatusChanged(Status.TOP)
                    } else {
                        listener?.onStatusChanged(Status.BOTTOM)
                    }
                }
                // The normal image comes back on every release, whether or not the listener was
                // told.
                currentDrawable = normalDrawable
                invalidate()
            }
        }
        // Consuming every event means View.onTouchEvent, which handles click listeners, is skipped
        // for this view's touches.
        return true
    }

    fun setEllipseButtonListener(ellipseButtonListener: EllipseButtonListener) {
        listener = ellipseButtonListener
    }
}
