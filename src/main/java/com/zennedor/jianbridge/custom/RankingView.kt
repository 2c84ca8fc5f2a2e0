/*
 * Draws five fixed-width bars side by side, each taller and more opaque than the one before, with
 * a numeral 1–5 or a check/uncheck bitmap under each one. onMeasure creates rectDef. onDraw then
 * moves rectDef across the view as the current bar and records each bar's tap area in
 * coordinateList. On release, touch handling tests the press point against those areas and passes
 * a 1-based index to the registered OnCallback. setLevel and updateShowType change the highlighted
 * item or label style and request a redraw.
 */
package com.zennedor.jianbridge.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.bean.CoordinateBean
import com.zennedor.library.callback.OnCallback
import kotlin.math.min

class RankingView : View {

    /**
     * Every constructor runs initView, so the sizes, ratios, bitmaps and paints are ready before
     * the first measure or draw.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private var wid = 0f
    private var magin = 0f
    private var ratio = arrayListOf<Float>()
    private lateinit var rectDef: RectF
    /**
     * Alpha rises from 4A to FF across the five entries, so the fill grows more opaque from left
     * to right.
     */
    private val colors: ArrayList<Int> = arrayListOf(
        Color.parseColor("#4AD02F35"),
        Color.parseColor("#7DD02F35"),
        Color.parseColor("#B8D02F35"),
        Color.parseColor(
            "#E6D02F35"
        ),
        Color.parseColor("#FFD02F35")
    )
    private lateinit var paintDef: Paint
    private lateinit var paintText: Paint
    private var checkBitmap: Bitmap? = null
    private var unCheckBitmap: Bitmap? = null

    /**
     * This is 1-based to match the bar numerals; -1 highlights nothing because level - 1 never
     * equals an index from 0 to 4.
     */
    private var level = -1
    /**
     * Only "1" switches the labels to bitmaps; any other value draws numerals.
     */
    private var showType: String = ""

    private fun initView() {
        // Bar width is 38dp and magin, the gap between bars, is 8dp.
        wid = SizeUtils.dp2px(38f).toFloat()
        magin = SizeUtils.dp2px(8f).toFloat()

        // Each value is the fraction of the bar area left empty above a bar, so its height is (1 -
        // ratio) * top. With top = 200px, the first bar is 60px tall and the fifth is the full
        // 200px.
        ratio = arrayListOf(0.7f, 0.55f, 0.35f, 0.2f, 0.0f)

        checkBitmap = ImageUtils.getBitmap(R.drawable.icon_circle_xz)
        unCheckBitmap = ImageUtils.getBitmap(R.drawable.icon_circle_un_xz)

        initPaint()
    }

    private fun initPaint() {
        paintDef = Paint()
        paintDef.isAntiAlias = true
        paintDef.color = Color.parseColor("#B5D02F35")
        paintDef.strokeCap = Paint.Cap.ROUND //设置笔触样式
        paintDef.style = Paint.Style.FILL //设置填充样式

        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.color = Color.parseColor("#FF333333")
        paintText.style = Paint.Style.FILL
        paintText.textSize = SizeUtils.sp2px(12f).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec)
        when (widthMeasureMode) {
            MeasureSpec.EXACTLY -> {
                //精确尺寸
            }
            else -> {
                // Unless the size is EXACTLY, the view shrinks to its padding (capped by an
                // AT_MOST limit), which leaves no room for bars.
                var result = paddingLeft + paddingRight
                if (widthMeasureMode == MeasureSpec.AT_MOST) {
                    result = min(result, widthMeasureSize)
                }
                widthMeasureSize = result
            }
        }
        when (heightMeasureMode) {
            MeasureSpec.EXACTLY -> {
                //精确尺寸
            }
            else -> {
                var result = paddingTop + paddingBottom
                if (heightMeasureMode == MeasureSpec.AT_MOST) {
                    result = min(result, heightMeasureSize)
                }
                heightMeasureSize = result
            }
        }
        setMeasuredDimension(widthMeasureSize, heightMeasureSize)
        val height = measuredHeight
        val width = measuredWidth
        // rectDef is created only here, so onDraw depends on a measure pass having run first.
        rectDef = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    private var coordinateList: ArrayList<CoordinateBean> = arrayListOf()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bottom = measuredHeight.toFloat()
        // Bars end 30dp above the bottom, leaving room for the labels below them
        val top = measuredHeight.toFloat() - SizeUtils.dp2px(30f)
        // The first bar starts 30dp from the left and each later one moves by wid + magin = 46dp.
        // The fifth bar therefore spans 214dp to 252dp.
        rectDef.left = SizeUtils.dp2px(30f).toFloat()
        rectDef.top = top * ratio[0]
        rectDef.right = rectDef.left + wid
        rectDef.bottom = top
        coordinateList.clear()
        // The tap area runs from the bar's top to the view's bottom, so a tap on the label under
        // the bar also counts.
        coordinateList.add(CoordinateBean(rectDef.left, rectDef.right, rectDef.top, bottom))
        for (index in 0 until 5) {
            paintDef.color = colors[index]
            canvas.drawRect(rectDef, paintDef)
            // rectDef.right - wid / 2 is the bar's horizontal centre. Each bitmap is centred on it
            // and sits on the view's bottom edge.
            if (showType == "1") {
                if (level - 1 == index) {
                    checkBitmap?.let {
                        canvas.drawBitmap(
                            it,
                            rectDef.right - wid / 2 - it.width / 2,
                            bottom - it.height,
                            paintText
                        )
                    }
                } else {
                    unCheckBitmap?.let {
                        canvas.drawBitmap(
                            it,
                            rectDef.right - wid / 2 - it.width / 2,
                            bottom - it.height,
                            paintText
                        )
                    }
                }
            } else {
                if (level - 1 == index) {
                    // The highlighted numeral is drawn in the bars' full red, and all others in
                    // dark grey.
                    paintText.color = Color.parseColor("#FFD02F35")
                } else {
                    paintText.color = Color.parseColor("#FF333333")
                }
                canvas.drawText(
                    "${index + 1}",
                    rectDef.right - wid / 2,
                    bottom - SizeUtils.dp2px(2f),
                    paintText
                )
            }
            // The rectangle does not advance after the fifth bar, so coordinateList ends with
            // exactly five entries.
            if (index < 4) {
                rectDef.left += (wid + magin)
                rectDef.top = top * ratio[index + 1]
                rectDef.right += (wid + magin)
                rectDef.bottom = top
                coordinateList.add(CoordinateBean(rectDef.left, rectDef.right, rectDef.top, bottom))
            }
            canvas.save()
        }

    }

    fun setLevel(level: Int) {
        this.level = level
        // postInvalidate lets these setters be called from a thread other than the UI thread.
        postInvalidate()
    }

    fun getLevel(): Int {
        return level
    }

    fun updateShowType(type: String) {
        showType = type
        postInvalidate()
    }

    private var onClickListener: OnCallback<Int>? = null

    fun setOnItemClickListener(click: OnCallback<Int>) {
        onClickListener = click
    }

    private var isDown = false
    private var targetX = 0f
    private var targetY = 0f

    /**
     * Returning true for every event makes this view receive the whole gesture, including the
     * later UP event.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isDown = true
                targetX = event.x
                targetY = event.y
                LogUtils.e("===按下==${targetX},$targetY")
            }
            MotionEvent.ACTION_MOVE -> {

            }
            MotionEvent.ACTION_UP -> {
                LogUtils.e("===拿起==${event.x},${event.y}，===$targetX,$targetY")
                // The hit test uses the DOWN coordinates, not the UP ones, so a tap counts for the
                // bar where the finger first landed.
                if (isDown) {
                    var index = 0
                    coordinateList.forEach {
                        // The counter increments before the test, so the reported index is
                        // 1-based, like level and the numerals.
                        index++
                        if (
                            targetX >= it.left ?: 0f &&
                            targetX <= it.right ?: 0f &&
                            targetY >= it.top ?: 0f &&
                            targetY <= it.bottom ?: 0f
                        ) {
                            LogUtils.e("===点击了==$index")
                            onClickListener?.callback(index)
                        }
                    }
                }
                isDown = false
            }
        }
        return true
    }

}
