/*
 * Makes a view draggable and reports on release whether the press was short. move installs a touch
 * listener. While dragging, the view follows the finger, with its top clamped between two
 * view-widths from the top and the screen height less 200dp. On release, it snaps against the
 * right side. Gesture state lives in this singleton's fields, so every view passed to move shares
 * them.
 */
package com.zennedor.jianbridge.utils

import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.library.callback.OnCallback
import kotlin.math.abs

object TouchUtils {
    private var mTouchStartX = 0f
    private var mTouchStartY = 0f
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    private var startTime: Long= 0
    private var endTime: Long= 0
    private var isclick = false
    var mRootMeasuredWidth = 0
    var mRootMeasuredHeight = 0
    /**
     * Limits are recomputed on each call: the right limit is screen width less 50dp, and the
     * bottom limit is screen height less 200dp; viewWid is 60dp in px, so the top limit is 120dp.
     */
    fun move(fv: View?, onclickListener: OnCallback<Boolean>?) {
        val viewWid = SizeUtils.dp2px(60f)
        mRootMeasuredWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)
        mRootMeasuredHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(200f)
        fv?.setOnTouchListener { v, event ->
            isclick = false
            val rawX = event?.rawX?.toInt() ?: 0
            val rawY = event?.rawY?.toInt() ?: 0
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTime = System.currentTimeMillis();
                    // The finger's offset inside the view is subtracted later, so the view keeps
                    // its grab point instead of jumping its corner under the finger.
                    mTouchStartX = event.x
                    mTouchStartY = event.y
                    mLastRawX = event.rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    mLastRawX = event.rawX
                    val moveX: Float = event.x
                    val moveY: Float = event.y
                    // The view moves only when the finger has shifted more than 3 px on both axes;
                    // with rawX 500 and a start x of 20, the view's left edge goes to 480.
                    if (abs(mTouchStartX - moveX) > 3 && abs(mTouchStartY - moveY) > 3) {
                        v?.x = rawX - mTouchStartX
                        // Clamp example: at density 3 the top limit is 360 px, so rawY 200 places
                        // the view at y 360.
                        if (rawY > mRootMeasuredHeight) {
                            v?.y = mRootMeasuredHeight.toFloat()
                        } else if (rawY < viewWid * 2) {
                            v?.y = (viewWid * 2).toFloat()
                        } else {
                            v?.y = rawY - mTouchStartY
                        }
                        return@setOnTouchListener false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    endTime = System.currentTimeMillis()
                    if (rawY > mRootMeasuredHeight) {
                        v?.y = mRootMeasuredHeight.toFloat()
                    } else if (rawY < viewWid * 2) {
                        v?.y = (viewWid * 2).toFloat()
                    } else {
                        v?.y = rawY - mTouchStartY
                    }
                    // Snaps so the view's right edge sits 50dp from the screen's right edge.
                    v?.x = (mRootMeasuredWidth - v.width).toFloat()
                    //按下到松开的时间不超过200毫秒就视为点击事件
                    if ((endTime - startTime) > 200) {
                        isclick = false
                        onclickListener?.callback(false)
                    }else{
                        onclickListener?.callback(true)
                        isclick = true
                    }
                }
            }
            // Returning true consumes the event, so the view keeps getting the rest of the gesture
            // and its own click handling never runs.
            return@setOnTouchListener true
        }
    }
}
