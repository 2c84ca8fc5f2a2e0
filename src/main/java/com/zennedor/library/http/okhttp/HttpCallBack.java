package com.zennedor.library.http.okhttp;

import java.io.IOException;

/** OkHttpManager's answer, delivered on the main thread. */
public interface HttpCallBack {
    void onSuccess(String body);

    void onError(IOException e);

    void notNet();
}
