/*
 * Runs MyObserver subclasses against a stub server of their own, through a Retrofit interface
 * built here with the Gson and RxJava 3 adapters instead of the app's client. A good login
 * delivers data and closes the loading dialog that an activity-bound observer shows. A bad
 * password gives the server's message. An unknown path gives an HttpException, a path hint and no
 * broadcast. The permission call, sent without a token, reports an expired login and broadcasts
 * the package name as an action. Result keeps each outcome until polling sees it.
 */
package com.zennedor.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zennedor.jianbridge.TestServer;
import com.zennedor.library.BaseApplication;
import com.zennedor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.core.Observable;
import java.util.Map;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** MyObserver's branches on real answers of the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyObserverTest {
    interface Api {
        @FormUrlEncoded
        @POST("app/userApi/login")
        Observable<HttpResult<Map<String, Object>>> login(@Field("account") String account, @Field("password") String pwd);

        @GET("app/userApi/getUserPermission")
        Observable<HttpResult<Map<String, Object>>> permission();

        @GET("nothing")
        Observable<HttpResult<Map<String, Object>>> missing();
    }

    /**
     * Port 0 lets the system choose a free port. Each test instance starts its own server, and
     * stop() shuts it down after the test.
     */
    private final StubServer server = StubServer.start(0);
    private final Api api = new Retrofit.Builder().baseUrl(server.url() + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(Api.class);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void successFailureAndTokenExpired() {
        Activity activity = Robolectric.setupActivity(Activity.class);

        Result ok = new Result();
        api.login("13800000001", "123456").compose(RxHelper.observableIO2Main(activity)).subscribe(ok.observer(activity));
        // The observer built with an activity shows this loading dialog while the call is in
        // flight, and the dialog is dismissed once the call ends.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ok.await();
        assertFalse(loading.isShowing());
        assertEquals("张伟", ok.data.get("name"));
        assertNotNull(ok.data.get("token"));

        Result wrong = new Result();
        api.login("13800000001", "bad").compose(RxHelper.observableIO2Main(activity)).subscribe(wrong.observer(null));
        wrong.await();
        assertEquals("账号或密码错误", wrong.msg);
        // For a business failure, the server's message arrives both as errorMsg and as the
        // Throwable's message.
        assertEquals("账号或密码错误", wrong.e.getMessage());

        Result notFound = new Result();
        api.missing().compose(RxHelper.observableIO2Main(activity)).subscribe(notFound.observer(null));
        notFound.await();
        assertTrue(notFound.e instanceof HttpException);
        assertEquals("请检查路径", notFound.msg);
        // A 404 must not send the broadcast that the expired-login case checks for below.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        Result expired = new Result();
        api.permission().compose(RxHelper.observableIO2Main(activity)).subscribe(expired.observer(null));
        expired.await();
        assertEquals("登录已过期，请重新登录", expired.msg);
        Intent offline = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), offline.getAction());
    }

    private static class Result {
        Map<String, Object> data;
        Throwable e;
        String msg;
        boolean done;

        MyObserver<Map<String, Object>> observer(Activity activity) {
            // A null activity selects MyObserver's constructor that takes no activity.
            return activity == null ? new Observer() : new Observer(activity);
        }

        void await() {
            TestServer.waitFor(() -> done);
            // Fails the test if waitFor ends without either callback having run.
            assertTrue(done);
        }

        private class Observer extends MyObserver<Map<String, Object>> {
            Observer() {
            }

            Observer(Activity activity) {
                super(activity);
            }

            @Override
            public void onSuccess(Map<String, Object> d) {
                data = d;
                // Both callbacks set done last, after the fields that the test reads.
                done = true;
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                e = t;
                msg = errorMsg;
                done = true;
            }
        }
    }
}
