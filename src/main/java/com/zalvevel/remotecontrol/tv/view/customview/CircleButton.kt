/*
 * Draws a round control button from styled drawables: a background that swaps to a pressed
 * variant, a centered image, an optional corner badge and centered text. Attributes come through
 * lazy delegates over one TypedArray, which init forces and then recycles. onMeasure gives the
 * drawables their bounds, and onDraw recomputes the centered image bounds on every frame. The view
 * is its own touch listener. A press dims the content and reports onLongClick(true) to the
 * ControlListener, a release reports false, and the click fires only if the finger never left the
 * view.
 */
package com.zalvevel.remotecontrol.tv.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalvevel.remotecontrol.tv.R
import kotlin.math.min
import listener.ControlListener

@SuppressLint("ViewConstructor")
class CircleButton(context: Context, attrs: AttributeSet) : View(context, attrs), View.OnTouchListener {
    private var iconVisible = false

    /**
     * One TypedArray backs every lazy value below. init reads all of them and then recycles it.
     */
    private val typedArrayLazy:Lazy<TypedArray> = lazy {
        context.obtainStyledAttributes(attrs, R.styleable.CircleButton)
    }
    /**
     * Every lazy below reads from this array, so any new one must also be forced in init before
     * recycle(). Reading it later would hit a recycled array.
     */
    private val typedArray: TypedArray by typedArrayLazy

    private val backgroundLazy:Lazy<Drawable?> = lazy {
        typedArray.getDrawable(0)
    }
    private val mBackground: Drawable? by backgroundLazy

    private val backgroundClickedLazy:Lazy<Drawable?> = lazy {
        typedArray.getDrawable(1)
    }

    private val mBackgroundClicked by backgroundClickedLazy
    private val iconLazy:Lazy<Drawable?> = lazy {
        typedArray.getDrawable(2)
    }

    /**
     * This badge is drawn in the top-right corner when iconVisible is set. It is separate from
     * icon, which is drawn centered.
     */
    private val mIcon by iconLazy

    private val textLazy:Lazy<String?> = lazy {
        typedArray.getString(7)
    }

    private val mText by textLazy

    private val textSizeLazy:Lazy<Int> = lazy {
        typedArray.getInteger(9, 14)
    }

    private val mTextSize by textSizeLazy

    private val ratioLazy: Lazy<Float> = lazy {
        typedArray.getFloat(6,0.375f)
    }

    private val ratioImage by ratioLazy

    private val textPaint: Paint

    private val textColorLazy:Lazy<Int> = lazy {
        typedArray.getColor(8,Color.WHITE)
    }

    private val mTextColor by textColorLazy

    /**
     * The centered image, read from attribute index 5 in init and replaceable through setImage.
     */
    private var icon: Drawable? = null
    private val iconRatio: Float
    private var pressed = false
    private var touchInside = false
    private var controlListener: ControlListener? = null

    init {
        // Reading mTextColor and mTextSize here forces those two lazies, which is why init does
        // not force them again before recycling.
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mTextColor
            textSize = (mTextSize * Resources.getSystem().displayMetrics.density).toInt().toFloat()
            typeface = Typeface.create("Inter", Typeface.NORMAL)
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }

        icon = typedArray.getDrawable(5)
        iconRatio = typedArray.getFloat(3, 0.18f)
        iconVisible = typedArray.getBoolean(4, false)
        backgroundLazy.value
        backgroundClickedLazy.value
        iconLazy.value
        textLazy.value
        ratioLazy.value
        typedArray.recycle()
        touchInside = true
        setOnTouchListener(this)
    }

    companion object {
        @JvmStatic
        fun applyIconVisibility(view: CircleButton, visible: Boolean) {
            view.setIconVisibility(visible)
        }
    }

    fun resetAppearance() {
        pressed = false
        icon?.alpha = 255
        mIcon?.alpha = 255
        textPaint.alpha = 255
        invalidate() // important: triggers redraw
    }

    /**
     * Makes icon a centered square whose side is viewWidth times ratioImage. A 160 x 160 view with
     * the default 0.375 gets a 60 px square spanning 50..110 on both axes.
     */
    fun updateImageBounds(viewWidth: Int, viewHeight: Int) {
        val size = (viewWidth * ratioImage).toInt()
        val half = size / 2

        val centerX = viewWidth / 2
        val centerY = viewHeight / 2

        val left = centerX - half
        val right = centerX + half
        val top = centerY - half
        val bottom = centerY + half
        icon?.setBounds(left, top, right, bottom)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = if (pressed) mBackgroundClicked else mBackground
        drawable?.draw(canvas)
        (if (pressed) mBackgroundClicked else mBackground)?.draw(canvas)

        val cx = measuredWidth / 2
        val cy = measuredHeight / 2

        // Bounds are recomputed every frame, so a drawable swapped in through setImage is centered
        // without a new measure pass.
        updateImageBounds(measuredWidth, measuredHeight)
        icon?.draw(canvas)

        if (iconVisible) {
            val w = measuredWidth
            val h = measuredHeight
            // The badge is a square of side width times iconRatio, pinned to the top edge and 3 px
            // from the right. A width of 160 with 0.18 gives 28 px, spanning x 129..157.
            val size = (w * iconRatio).toInt()
            val margin = 3
            val scale = size

            val drawable = mIcon
            drawable?.setBounds(
                w - scale - margin,
                0,
                w - margin,
                scale
            )

            mIcon?.draw(canvas)
        }

        mText?.also {
            val lines = it.split("\n")
            if (lines.size > 1) {
                var y = cy.toFloat()
                for (line in it.split("\n")) {
                    canvas.drawText(line, cx.toFloat(), y.toFloat(),  textPaint)
                    y += textPaint.descent() - textPaint.ascent()
                }
            } else {
                canvas.drawText(
                    it,
                    cx.toFloat(),
                    cy - (textPaint.descent() + textPaint.ascent()) / 2,
                    textPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = measuredWidth
        var h = measuredHeight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        when (widthMode) {
            MeasureSpec.EXACTLY -> w = desiredWidth
            MeasureSpec.AT_MOST -> w = min(w, desiredWidth)
            MeasureSpec.UNSPECIFIED -> {}
            else -> w = desiredWidth
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> h = desiredHeight
            MeasureSpec.AT_MOST -> h = min(h, desiredHeight)
            MeasureSpec.UNSPECIFIED -> {}
            else -> h = desiredHeight
        }

        setMeasuredDimension(w, h)
        // The background drawables only get bounds here, so onDraw depends on at least one measure
        // pass having run.
        mBackground?.setBounds(0, 0, w, h)
        mBackgroundClicked?.setBounds(0, 0, w, h)
        updateImageBounds(w,h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    controlListener?.onLongClick(true)
                    touchInside = true
                    pressed = true
                    // Alpha 102 is 40% of 255, and resetAppearance puts all three back to 255.
                    icon?.alpha = 102
                    mIcon?.alpha = 102
                    textPaint.alpha = 102
                    invalidate()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (touchInside) {
                        // Adding left and top moves the event into parent coordinates to compare
                        // it with the view's edges. This amounts to 0 < x < width and 0 < y <
                        // height.
                        val newX = event.x + v.left
                        val newY = event.y + v.top
                        // finger moved outside the view: cancel the press
                        if (!(newX > v.left && newX < v.right && newY > v.top && newY < v.bottom)) {
                            // Once cleared, touchInside stays false until the next ACTION_DOWN, so
                            // lifting the finger afterwards no longer clicks.
                            touchInside = false
                            resetAppearance()
                        }
                    }
                    return false
                }

                MotionEvent.ACTION_CANCEL -> {
                    // The listener hears false on every cancel and release, whether or not the
                    // finger stayed inside.
                    controlListener?.onLongClick(false)
                    if (touchInside) {
                        resetAppearance()
                    }
                    return false
                }

                MotionEvent.ACTION_UP -> {
                    controlListener?.onLongClick(false)
                    if (touchInside) {
                        resetAppearance()
                        // This goes to View.performClick, skipping this class's override, and so
                        // runs any OnClickListener set on the view.
                        super.performClick()
                        return true
                    }
                }
            }
        }
        // ACTION_DOWN, an ACTION_UP outside the view and null input end here consuming the event,
        // so View.onTouchEvent is skipped for them.
        return true
    }

    /**
     * Always reports the click as handled, whatever the superclass returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setControlListener(controlListener: ControlListener) {
        this.controlListener = controlListener
    }

    fun setIconVisibility(v: Boolean) {
        iconVisible = v
        invalidate() // redraw icon
    }

    fun setImage(image: Drawable) {
        icon = image
        invalidate()
    }
}
