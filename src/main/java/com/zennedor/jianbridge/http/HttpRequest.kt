/*
 * Subscribes the given Observable after composing it with RxHelper.observableIO2Main(context), so
 * a caller hands over a request and its observer in one call.
 */
package com.zennedor.jianbridge.http

import android.content.Context
import com.zennedor.library.http.RxHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {

    fun <T : Any> send(
        context: Context,
        observable: Observable<T>,
        observer: Observer<T>
    ) {
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(observer)
    }

}
