/*
 * Cycles a list of strings through a TextSwitcher, one line at a time. setResources shows the
 * first string without animation and resets the position. Nothing scrolls until setTextStillTime
 * posts the runnable, which then advances the text with the in and out animations and reposts
 * itself until the view is detached from the window.
 */
package com.zennedor.jianbridge.custom

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import com.zennedor.jianbridge.R

/**
 * A one-line vertical ticker: shows each text for the still time, then scrolls the next one up.
 */
class TextSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSwitcher(context, attrs) {

    private var texts: List<String> = emptyList()
    private var index = 0
    private var stillTime = 3000L

    private val next = object : Runnable {
        override fun run() {
            if (texts.size > 1) {
                // The index wraps: with three texts it goes 0, 1, 2, 0. With one text or none it
                // only reposts.
                index = (index + 1) % texts.size
                setText(texts[index])
            }
            postDelayed(this, stillTime)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(Color.parseColor("#333333"))
                textSize = 14f
            }
        }
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.content_to_top)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.content_to_out)
    }

    fun setResources(list: List<String>) {
        texts = list
        index = 0
        setCurrentText(list.firstOrNull() ?: "")
    }

    fun setTextStillTime(time: Long) {
        stillTime = time
        // Removing the pending run first means a second call restarts the timer instead of running
        // two loops at once.
        removeCallbacks(next)
        postDelayed(next, time)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
