// Stand-in for MultiStatePage's MultiState base and its global texts (not served by any registry).
package com.zy.multistatepage

import android.content.Context
import android.view.View

abstract class MultiState {
    abstract fun onCreateView(context: Context, container: MultiStateContainer): View
}

/** The texts of the empty and error views, set once by the application. */
object MultiStatePage {
    var emptyMsg: CharSequence = ""
    var errorMsg: CharSequence = ""
}
