/*
 * Observer for HttpResult streams that routes each answer to onSuccess or to onFailure with a
 * readable message. Body codes other than 200 are mapped to a message, and so are errors: HTTP
 * status, timeout, connection, DNS and JSON parsing failures. A 401 in either place first
 * broadcasts an intent whose action is the package name. The loading dialog, if any, is shown on
 * subscribe and dismissed before either callback.
 */
package com.zennedor.library.http;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.zennedor.library.BaseApplication;
import com.zennedor.library.BaseDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Turns a HttpResult into onSuccess(data) (code 200) or onFailure(e, message). A token-expired
 * answer (401 in the body or as HTTP status) also sends the broadcast whose action is the package
 * name. The Context form shows the loading dialog until the answer arrives.
 */
public abstract class MyObserver<T> implements Observer<HttpResult<T>> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_EXPIRED = 401;
    /**
     * Null in the no-arg form, so every dialog step is skipped.
     */
    private Dialog loadingDialog;

    public MyObserver() {
    }

    public MyObserver(Context context) {
        loadingDialog = BaseDialog.creatLoadingDialog(context);
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Dismissed before the callbacks so they run with the dialog gone.
        dismiss();
        if (result.code == CODE_SUCCESS) {
            onSuccess(result.data);
            return;
        }
        // The server's msg wins, and only an empty one falls back: code 502 with no msg gives
        // httpMessage's 502 text.
        String msg = TextUtils.isEmpty(result.msg) ? httpMessage(result.code) : result.msg;
        if (result.code == CODE_TOKEN_EXPIRED) sendOffline();
        // The exception carries the same message as onFailure's second argument.
        onFailure(new IllegalStateException(msg), msg);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        String msg;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // An HTTP 401 status broadcasts just as a 401 in the body does.
            if (code == CODE_TOKEN_EXPIRED) sendOffline();
            msg = httpMessage(code);
        } else if (e instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (e instanceof ConnectException) {
            msg = "请求超时，请刷新重试";
        } else if (e instanceof UnknownHostException) {
            msg = "请检查网络连接";
        } else if (e instanceof JsonParseException) {
            msg = "JSON数据解析异常";
        } else {
            // Any other error gets the generic message.
            msg = "请求失败";
        }
        onFailure(e, msg);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    private static void sendOffline() {
        // Uses the application context, which BaseApplication.onCreate must already have set.
        Context context = BaseApplication.getContext();
        context.sendBroadcast(new Intent(context.getPackageName()));
    }

    private static String httpMessage(int code) {
        switch (code) {
            case 400: return "无效的请求";
            case 401: return "您的账号正在别处登录，请重新登录";
            case 404: return "请检查路径";
            case 411: return "非法请求";
            case 413: return "请求实体过大";
            case 441: return "您的账号已被冻结，请联系客服";
            // 500 and 504 share the message that is also used for UnknownHostException.
            case 500:
            case 504: return "请检查网络连接";
            case 502: return "服务器维护中...";
            default: return "请求失败";
        }
    }
}
