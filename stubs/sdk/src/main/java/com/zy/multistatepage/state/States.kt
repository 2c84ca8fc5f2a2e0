// Stand-in for MultiStatePage's SuccessState, EmptyState and ErrorState (not served by any registry).
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage

/** The container's own content. */
class SuccessState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateContainer): View = container.getChildAt(0)
}

class EmptyState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateContainer): View =
        messageView(context, MultiStatePage.emptyMsg)
}

class ErrorState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateContainer): View =
        messageView(context, MultiStatePage.errorMsg)
}

/**
 * The stub shows only grey centred text. MultiStatePage's empty and error states also show an
 * icon.
 */
private fun messageView(context: Context, msg: CharSequence) = TextView(context).apply {
    text = msg
    gravity = Gravity.CENTER
    setTextColor(Color.GRAY)
}
