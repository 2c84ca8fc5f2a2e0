// Stand-in for MultiStatePage's MultiStateContainer (not served by any registry): a frame whose
// first child is the content (SuccessState); show() swaps it for a state's view, made once per state.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MultiStateContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val states = HashMap<Class<*>, Pair<MultiState, View>>()

    fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean, onNotify: (T) -> Unit) {
        val (state, view) = states.getOrPut(clazz) {
            val state = clazz.getDeclaredConstructor().newInstance()
            val view = state.onCreateView(context, this)
            if (view.parent == null) addView(view)
            state to view
        }
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (getChildAt(i) === view) View.VISIBLE else View.GONE
        }
        if (enableAnimator) {
            view.alpha = 0f
            view.animate().alpha(1f).duration = 300
        }
        @Suppress("UNCHECKED_CAST")
        onNotify(state as T)
    }

    inline fun <reified T : MultiState> show(enableAnimator: Boolean, noinline onNotify: (T) -> Unit) =
        show(T::class.java, enableAnimator, onNotify)
}
