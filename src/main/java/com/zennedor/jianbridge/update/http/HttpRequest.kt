/*
 * Connects an Observable to a BaseObservableSubscriber. The upstream subscribes on the IO
 * scheduler, passes through the single scheduler and is finally observed on the Android main
 * thread, so onSuccess and onFailed run there.
 */
package com.zennedor.jianbridge.update.http

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object HttpRequest {

    /**
     * 封装不添加dialog的方法
     */
    fun <T : Any> send(observable: Observable<T>, subscriber: BaseObservableSubscriber<T>) {
        observable.compose { upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single()).doOnSubscribe { }
                    .observeOn(AndroidSchedulers.mainThread())
        }.subscribe(subscriber)
    }

}
