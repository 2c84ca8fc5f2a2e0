/*
 * Wraps one shared OkHttpClient to send GET, form-encoded POST and JSON POST requests, each
 * carrying the same signature headers and the stored token. A public execut method checks
 * connectivity, then the matching do...Requst method builds the request, enqueues it and routes
 * the response code to succeed or faild. Those post the callback onto the main thread through
 * mHandler, and noNet does the same when there is no network. A 401 also sends a local broadcast
 * of ACTION_FLAG, while the synchronous post skips the connectivity check and hands the raw
 * Response to its caller.
 */
package com.zennedor.library.http.okhttp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.zennedor.library.gson.GsonUtils;
import com.zennedor.library.http.SetingsSSlUtil;
import com.zennedor.library.utils.MD5Utils;
import com.zennedor.library.utils.NetworkUtils;
import com.zennedor.library.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpManager {
    private static final String TAG = "okhttp";
    /**
     * volatile lets a thread that sees a non-null reference in the unlocked check in getInstance
     * also see a fully constructed manager.
     */
    private static volatile OkHttpManager okHttpManager = null;
    private OkHttpClient mOkHttpClient;
    /**
     * In seconds: 5 × 24 × 3600 = 432000. Only dogetArguBuilder reads it, as the max-stale of GET
     * requests.
     */
    private int cacheTime = 432000;//默认离线缓存时间5天
    private Handler mHandler;
    private Context context;
    public static final String ACTION_FLAG = "com.scys.exit";//退出登录
    /**
     * Certificate source passed to SetingsSSlUtil; initOkhttp installs the custom socket factory
     * and trust manager only when this is non-empty.
     */
    private static final String SSL ="";

    /**
     * Double-checked singleton: only the context from the first call is kept, and contexts passed
     * to later calls are ignored.
     */
    public static OkHttpManager getInstance(Context context) {
        if (okHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpManager == null) {
                    okHttpManager = new OkHttpManager(context);
                }
            }
        }
        return okHttpManager;
    }

    private OkHttpManager(Context context) {
        // initOkhttp reads its parameter, not the field, so it can run before this.context is
        // assigned.
        initOkhttp(context);
        this.context = context;
        // OkHttp delivers callbacks on its own threads, so succeed, faild and noNet post through
        // this main-looper handler to reach the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化okhttp板块
     *
     * @param context
     */
    private void initOkhttp(Context context) {
        // Its own folder: the cache empties its whole directory when it finds its journal broken.
        File sdcache = new File(context.getFilesDir(), "okhttp");
        // Disk cache capped at 20 * 1024 * 1024 bytes = 20 MiB.
        Cache cache = new Cache(sdcache, 20 * 1024 * 1024);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.cache(cache);

        if (!TextUtils.isEmpty(SSL)) {
            /**
             *设置可访问的证书
             */
            builder.sslSocketFactory(SetingsSSlUtil.createSSLSocketFactory(context, SSL), new SetingsSSlUtil.MyX509TrustManager(context, SSL));//配置
        }

        mOkHttpClient = builder.build();
    }

    /**
     * 修改离线缓存时间
     */
    public void setCacheTime(int time) {
        // Applies to GET requests built after the call, since dogetArguBuilder reads the field
        // each time it runs.
        this.cacheTime = time;
    }

    /// <summary>
    /// 构造get方法参数
    /// </summary>
    private Request dogetArguBuilder(String url, Map<String, String> arg, Map<String, String> header) {
        if (arg != null) {
            Set<String> keys = arg.keySet();
            StringBuilder args = new StringBuilder();
            for (String key : keys) {
                args.append(Uri.encode(key) + "=" + Uri.encode(arg.get(key)) + "&");
            }
            String params = args.toString();
            // Strips the trailing '&'; with an empty map params stays empty and the url still
            // gains a bare '?' or '&'.
            if (params.lastIndexOf("&") != -1)
                params = params.substring(0, params.lastIndexOf("&"));
            url = url + (url.contains("?") ? "&" : "?") + params;
        }
        Request.Builder build = new Request.Builder();
        // max-stale allows the cache to answer with a stored response up to cacheTime seconds past
        // its freshness lifetime.
        CacheControl cacheControl = new CacheControl.Builder()
                .maxStale(cacheTime, TimeUnit.SECONDS)
                .build();
        build.cacheControl(cacheControl);//设置缓存
        build.url(url);
        if (header != null) {
            for (String key : header.keySet()) {
                // addHeader appends rather than replaces, so a caller header with the same name as
                // a built-in one, such as token, is sent twice.
                build.addHeader(key, header.get(key));
            }
        }
        // apiSecret is MD5 applied twice to timestamp + fixed string + rand; timestamp and rand
        // also go out as their own headers, so the value can be rebuilt from the request.
        long currentTime = System.currentTimeMillis();
        String rand = Math.random()+"";
        String compoundString = currentTime + "ccys"+rand;//加密机密因子
        String verifySecretVal = MD5Utils.MD5(MD5Utils.MD5(compoundString));
        build.addHeader("api-version", "1");
        build.addHeader("apiSecret", verifySecretVal);
        build.addHeader("timestamp", currentTime+"");
        build.addHeader("rand", rand);
        // Read from SharedPreferences on every request, with "" as the default, so a token saved
        // later applies from the next request on.
        build.addHeader("token", (String) SharedPreferencesUtils.getParam("token",""));
        LogUtils.e("====请求builder==="+ url);
        return build.build();
    }

    /// <summary>
    /// 构造post方法参数
    /// </summary>
    private Request dopostArguBuilder(String url, Map<String, String> arg, Map<String, String> header) {
        // Each map entry becomes one form field; no cacheControl is set here, unlike the GET
        // builder.
        FormBody.Builder formbody = new FormBody.Builder();
        if (arg != null) {
            for (String key : arg.keySet()) {
                formbody.add(key, arg.get(key));
            }
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formbody.build());

        if (header != null) {
            for (String key : header.keySet()) {
                builder.addHeader(key, header.get(key));
            }
        }

        builder.addHeader("api-version", "1");
        long currentTime = System.currentTimeMillis();
        String rand = Math.random() + "";
        String compoundString = currentTime + "ccys" + rand;//加密机密因子
        String verifySecretVal = MD5Utils.MD5(MD5Utils.MD5(compoundString));
        builder.addHeader("apiSecret", verifySecretVal);
        builder.addHeader("timestamp", currentTime+"");
        builder.addHeader("rand", rand);
        builder.addHeader("token", (String) SharedPreferencesUtils.getParam("token",""));
        LogUtils.e("====请求builder==="+ url);
        return builder.build();
    }

    /// <summary>
    /// 构造post方法参数(json)
    /// </summary>
    private Request dopostArguBuilderjson(String url, Map<String, Object> arg, Map<String, String> header) {
        RequestBody body = null;
        if (arg != null) {
            // Values are Objects, so nested maps and lists serialize as nested JSON.
            String json = GsonUtils.gsonToString(arg);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json);
        } else {
            // A null map still sends an empty body with the JSON media type, because OkHttp's
            // post() needs a non-null body.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "");
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);

        if (header != null) {
            for (String key : header.keySet()) {
                builder.addHeader(key, header.get(key));
            }
        }

        builder.addHeader("api-version", "1");
        long currentTime = System.currentTimeMillis();
        String rand = Math.random() + "";
        String compoundString = currentTime + "ccys" + rand;//加密机密因子
        String verifySecretVal = MD5Utils.MD5(MD5Utils.MD5(compoundString));
        builder.addHeader("apiSecret", verifySecretVal);
        builder.addHeader("timestamp", currentTime+"");
        builder.addHeader("rand", rand);
        builder.addHeader("token", (String) SharedPreferencesUtils.getParam("token",""));
        LogUtils.e("====请求builder==="+ url);
        return builder.build();
    }

    /**
     * Returns the Call as soon as it is enqueued, and executGet discards it; the outcome arrives
     * only through back, via succeed or faild.
     */
    private Call doGetRequst(String url, Map<String, String> arg, Map<String, String> header, final HttpCallBack back) {
        Request build = dogetArguBuilder(url, arg, header);
        Call call = mOkHttpClient.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only exactly 200 counts as success; other 2xx codes such as 204 fall to the
                // error branch with their code in the message.
                if (200 == response.code()) {
                    // string() reads the whole body on the OkHttp thread, so only the finished
                    // String is posted to the main thread.
                    final String result = response.body().string();
                    succeed(result, back);
                } else if (response.code() == 401) {
                    // The caller gets an error first, then any receiver registered with
                    // LocalBroadcastManager for ACTION_FLAG is notified.
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    final int code = response.code();
                    faild(new IOException("请求错误code=" + code), back);
                }
                // Closes the response on each branch that returns normally, including the ones
                // that never read the body.
                response.close();

            }
        });
        return call;
    }


    /**
     * Same response-code handling as doGetRequst, applied to a form-encoded POST.
     */
    private Call dopostRequst(String url, Map<String, String> arg, Map<String, String> header, final HttpCallBack back) {
        Request build = dopostArguBuilder(url, arg, header);
        Call call = mOkHttpClient.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (200 == response.code()) {
                    final String result = response.body().string();
                    succeed(result, back);
                } else if (401 == response.code()) {
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    final int code = response.code();
                    faild(new IOException("请求错误code=" + code), back);
                }
                response.close();

            }
        });
        return call;
    }

    /**
     * Same response-code handling as doGetRequst, applied to a JSON-body POST.
     */
    private Call dopostRequstjson(String url, Map<String, Object> arg, Map<String, String> header, final HttpCallBack back) {
        Request build = dopostArguBuilderjson(url, arg, header);
        Call call = mOkHttpClient.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (200 == response.code()) {
                    final String result = response.body().string();
                    succeed(result, back);
                } else if (401 == response.code()) {
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    final int code = response.code();
                    faild(new IOException("请求错误code=" + code), back);
                }
                response.close();

            }
        });
        return call;
    }

    /**
     * 同步方式
     *
     * @param url
     * @param arg
     * @param header
     */
    private Response synchrReqeust(String url, HashMap<String, String> arg, HashMap<String, String> header) throws IOException {
        // Reuses the form POST builder and blocks the calling thread in execute(); the caller owns
        // the returned Response and has to close it.
        Request build = dopostArguBuilder(url, arg, header);
        Call call = mOkHttpClient.newCall(build);
        return call.execute();
    }

    /**
     * 成功的操作
     */
    private void succeed(final String result, final HttpCallBack back) {
        // A null callback posts nothing, so a request can be sent without anyone listening for the
        // result.
        if (back == null)//如果为空
            return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onSuccess(result);
            }
        });
    }

    /**
     * 失败的操作
     */
    private void faild(final IOException e, final HttpCallBack back) {
        if (back == null)//如果为空
            return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onError(e);
            }
        });
    }

    /**
     * 无网络的操作
     */
    private void noNet(final HttpCallBack back) {
        if (back == null)//如果为空
            return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.notNet();
            }
        });
    }

    public void executGet(String url, Map<String, String> arg, Map<String, String> header, final HttpCallBack back) {
        // When isOpenNetwork is false no request is built at all, and only back.notNet is called.
        if (NetworkUtils.isOpenNetwork())
            doGetRequst(url, arg, header, back);
        else
            noNet(back);
    }


    public void executGet(String url, Map<String, String> arg, final HttpCallBack back) {
        // Passes a null header map, so only the built-in signature and token headers are sent.
        executGet(url, arg, null, back);
    }

    /**
     * 使用同步方式发送请求
     *
     * @param url
     * @param arg
     * @param header
     * @return
     * @throws IOException
     */
    public Response executsynchrPost(String url, HashMap<String, String> arg, HashMap<String, String> header) throws IOException {
        // Unlike the asynchronous methods, this runs no connectivity check; network failures
        // surface as an IOException thrown from execute.
        return synchrReqeust(url, arg, header);
    }


    public void executPost(String url, Map<String, String> arg, HashMap<String, String> header, final HttpCallBack back) {
        // When isOpenNetwork is false no request is built at all, and only back.notNet is called.
        if (NetworkUtils.isOpenNetwork())
            dopostRequst(url, arg, header, back);
        else
            noNet(back);
    }

    public void executPostJson(String url, Map<String, Object> arg, Map<String, String> header, final HttpCallBack back) {
        // When isOpenNetwork is false no request is built at all, and only back.notNet is called.
        if (NetworkUtils.isOpenNetwork())
            dopostRequstjson(url, arg, header, back);
        else
            noNet(back);
    }


    public void executPost(String url, Map<String, String> arg, final HttpCallBack back) {
        // Passes a null header map, so only the built-in signature and token headers are sent.
        executPost(url, arg, null, back);
    }


}
