package com.zennedor.jianbridge.update

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zennedor.library.R

/**
 * A bar with the percentage drawn where the reached part ends (style UpdateAppNumberProgressBar_Red).
 */
class NumberProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val reachedColor: Int
    private val unreachedColor: Int
    private val barHeight = resources.displayMetrics.density * 2

    /** 0..100 */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UpdateAppNumberProgressBar)
        reachedColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_reached_color, 0xFFE94339.toInt())
        unreachedColor = a.getColor(R.styleable.UpdateAppNumberProgressBar_progress_unreached_color, 0xFFCCCCCC.toInt())
        paint.textSize = a.getDimension(R.styleable.UpdateAppNumberProgressBar_progress_text_size, barHeight * 6)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (paint.fontSpacing + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val text = "$progress%"
        val textWidth = paint.measureText(text)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val end = left + (right - left - textWidth) * progress / 100
        val cy = height / 2f
        paint.color = reachedColor
        canvas.drawRect(left, cy - barHeight / 2, end, cy + barHeight / 2, paint)
        canvas.drawText(text, end, cy - (paint.descent() + paint.ascent()) / 2, paint)
        paint.color = unreachedColor
        canvas.drawRect(end + textWidth, cy - barHeight / 2, right, cy + barHeight / 2, paint)
    }
}
