/*
 * Draws a button as a black rounded rectangle with a blurred inner glow in a stroke color, with
 * centered text on top. Construction reads the styled attributes once and builds the three Paints
 * that onDraw reuses on every frame. onMeasure takes its size from the parent's measure spec, and
 * the view listens to its own touches so it dims while pressed.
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
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalvevel.remotecontrol.tv.R
import kotlin.math.min

@SuppressLint("ViewConstructor")
class ButtonShadow(context: Context, attrs: AttributeSet) : View(context, attrs, 7), View.OnTouchListener {
    private val shadowPaint: Paint
    private val textPaint: Paint
    private val glowPaint: Paint

    private val cornerRadius: Int
    private var text: String? = null

    init {
        // Attributes are read by index into R.styleable.ButtonShadow, and every value must be
        // copied out before recycle(), after which the array cannot be used.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonShadow)
        val backgroundButton = typedArray.getDrawable(2)
        val strokeColor = typedArray.getColor(1, Color.WHITE)
        val textColor = typedArray.getColor(5, Color.WHITE)
        val textSize = typedArray.getInteger(6, 14)
        cornerRadius = typedArray.getInteger(0, 12)
        text = typedArray.getString(3)
        typedArray.recycle()
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            typeface = Typeface.create("Inter", Typeface.NORMAL)
            // The size is scaled by density and truncated to whole pixels, so the default 14 at
            // density 2.625 gives 36.75, kept as 36 px.
            this.textSize = (textSize * Resources.getSystem().displayMetrics.density).toInt().toFloat()
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
        }
        glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor
            // The stroke color fades inward from the rectangle edge over a 7 px blur, so it does
            // not show as a hard border.
            maskFilter = android.graphics.BlurMaskFilter(
                7f,
                android.graphics.BlurMaskFilter.Blur.INNER // glow chỉ ở rìa trong
            )
        }
        setOnTouchListener(this)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = measuredWidth / 2
        val cy = measuredHeight / 2
        val corner = (cornerRadius * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        canvas.drawRoundRect(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), corner, corner, shadowPaint)
        val inset = 1.5f
        canvas.drawRoundRect(
            inset,
            inset,
            getWidth() - inset,
            getHeight() - inset,
            corner,
            corner,
            glowPaint
        )
        text?.also {
            val lines = it.split("\n")
            // With several lines, the first baseline sits on the vertical center and each next
            // line steps down by descent minus ascent, so the block grows downward.
            if (lines.size > 1) {
                var y = cy.toFloat()
                for (line in it.split("\n")) {
                    canvas.drawText(line, cx.toFloat(), y.toFloat(),  textPaint)
                    y += textPaint.descent() - textPaint.ascent()
                }
            } else {
                // A single line is centered on its glyph box. Ascent is negative, so ascent -28
                // and descent 7 put the baseline at cy + 10.5.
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
        // Starts from the previous pass's size, which UNSPECIFIED keeps, AT_MOST caps at the spec
        // size and EXACTLY replaces.
        var width = measuredWidth
        var height = measuredHeight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            MeasureSpec.EXACTLY -> width = desiredWidth
            MeasureSpec.AT_MOST -> width = min(width, desiredWidth)
            MeasureSpec.UNSPECIFIED -> {}
            else -> width = desiredWidth
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = desiredHeight
            MeasureSpec.AT_MOST -> height = min(height, desiredHeight)
            MeasureSpec.UNSPECIFIED -> {}
            else -> height = desiredWidth
        }

        setMeasuredDimension(width, height)
    }
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (v != null) {
                    v.alpha = 0.7F
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (v != null) {
                    v.alpha = 1F
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs
        // after the alpha change.
        return false
    }

    /**
     * invalidate is enough here, with no requestLayout, since onMeasure never depends on the text.
     */
    fun setText(text: String) {
        this.text = text
        invalidate()
    }
}
