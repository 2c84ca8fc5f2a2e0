/*
 * Builds and runs reusable view animations: tween slides and rotations, an endless rotation
 * ObjectAnimator, and ValueAnimators that grow or shrink a view's layout height. The tween
 * builders return an Animation for the caller to start. expandAnim and the two height animators
 * start their own animation. initAnim creates the rotator, and updateAnimStatus later starts,
 * resumes or pauses that same instance, so the caller keeps the returned ObjectAnimator and passes
 * it back on each play-state change.
 */
package com.zennedor.jianbridge.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

object AnimUtils {
    /**
     * 竖直方向平移（相对父控件）
     */
    fun getTranslateVerticalAnimation(fromYValue : Float, toYValue : Float, durationMillis : Long):Animation {
        // Only the Y pair changes, as fractions of the parent's height, so 0f to 1f slides the
        // view down one full parent height; without fillAfter the view is drawn back at its start
        // once it ends.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,Animation.RELATIVE_TO_PARENT, fromYValue,Animation.RELATIVE_TO_PARENT, toYValue)
        animation.duration = durationMillis
        return animation
    }
    fun bottomToTop(): Animation? {
        // Moves up by exactly the view's own height (-1.0 of self) in 450 ms; fillAfter keeps it
        // drawn there, though a tween never moves the view's real layout bounds.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f)
        animation.duration = 450
        animation.fillAfter = true
        return animation
    }
    fun topToBottom(): Animation? {
        // Mirror of bottomToTop: starts one own-height above and settles at rest, and is not held
        // by fillAfter.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 450
        return animation
    }

    /**
     * 图片无限匀速旋转动画
     */
    fun initAnim(view: View?): ObjectAnimator? {
        if (null == view) return null
        // Ending at 359 rather than 360 keeps the last frame one degree short of the restarted
        // first frame, which is 0.
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f)
        // One full turn every 20 seconds at constant speed, repeating until paused or cancelled.
        objectAnimator.duration = 20 * 1000
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.RESTART
        objectAnimator.interpolator = LinearInterpolator()
        return objectAnimator
    }

    /**
     * * 不同的播放状态设置动画
     */
    fun updateAnimStatus(isPlay: Boolean, objectAnimator: ObjectAnimator?) {
        if (isPlay) {
            if (null != objectAnimator) {
                // isStarted stays true while paused, so a paused animator resumes at its current
                // angle; start() runs only the first time. A null animator makes the whole call do
                // nothing.
                if (objectAnimator.isStarted) {
                    objectAnimator.resume()
                } else {
                    objectAnimator.start()
                }
            }
        } else {
            if (null != objectAnimator) {
                objectAnimator.pause()
            }
        }
    }


    fun expandAnim(
        imageView: ImageView?,
        fromDegrees: Float,
        toDegrees: Float
    ) {
        // Clearing first drops any running rotation so the new one begins at fromDegrees; a null
        // imageView still builds the animation but nothing runs.
        imageView?.clearAnimation()
        //旋转
        val rotate =
            RotateAnimation(
                fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )

        //动画执行完后是否停留在执行完的状态
        rotate.fillAfter = true
        //动画时长与重复次数
        rotate.duration = 250
        // Pivot is the view's centre, so 0f to 180f flips an arrow in place in 250 ms, and
        // fillAfter keeps it flipped.
        rotate.repeatCount = 0
        //动画的执行效果 匀速
        rotate.interpolator = LinearInterpolator()
        //开始动画
        imageView?.startAnimation(rotate)
    }

    /**
     * 平移动画
     */
    fun transAnimation(fromYValue: Float, toYValue: Float): TranslateAnimation? {
        // These values are absolute pixel offsets, not fractions: 0f to 200f moves the view 200 px
        // down over 1000 ms and holds it there.
        val translateAnimation = TranslateAnimation(0f, 0f, fromYValue, toYValue)
        translateAnimation.duration = 1000
        translateAnimation.isFillEnabled =
            true //使其可以填充效果从而不回到原地
        translateAnimation.fillAfter = true
        return translateAnimation
    }

    /**
     * 显示
     */
    fun visibleAnimator(target: View?) {
        if (target == null) {
            return
        }
        // A view that has not been laid out, or was shrunk to 0, reports height 0, so it is
        // measured with UNSPECIFIED specs to get its natural content height.
        var height: Int = target.height
        if (height == 0) {
            target.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            height = target.getMeasuredHeight()
        }
        // Each frame writes the current int into layoutParams.height and reapplies it, which
        // relayouts the view; for a natural height of 300 px it grows 0 to 300 over the default
        // duration.
        val valueAnimator = ValueAnimator.ofInt(0, height)
        valueAnimator.addUpdateListener { animation ->
            val layoutParams = target.layoutParams
            layoutParams.height = (animation.getAnimatedValue()?.toString()?:"0").toInt()
            target.setLayoutParams(layoutParams)
        }
        valueAnimator.start()
    }

    /**
     * 隐藏
     */
    fun invisibleAnimator(target: View?) {
        if (target == null) {
            return
        }
        var measuredHeight: Int = target.height
        if (measuredHeight == 0) {
            target.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            measuredHeight = target.getMeasuredHeight()
        }
        // Shrinks to height 0 but leaves visibility unchanged; because height is then 0, a later
        // visibleAnimator call remeasures instead of reusing it.
        val valueAnimator = ValueAnimator.ofInt(measuredHeight, 0)
        valueAnimator.addUpdateListener { animation ->
            val layoutParams = target.layoutParams
            layoutParams.height = (animation.getAnimatedValue()?.toString()?:"0").toInt()
            target.setLayoutParams(layoutParams)
        }
        valueAnimator.start()
    }
}
