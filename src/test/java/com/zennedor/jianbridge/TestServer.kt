package com.zennedor.jianbridge

import android.os.Looper
import com.zennedor.jianbridge.activity.LoginActivity
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.stubserver.StubServer
import com.blankj.utilcode.util.Utils
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.function.BooleanSupplier

/**
 * Shared support for tests that talk to the back end: `@get:Rule val server = TestServer()` (Java:
 * `@Rule public TestServer server = new TestServer();`) starts the stub server on a free port, points
 * the host setting (jianbridge.host) at it, starts each test as a fresh install (SharedPreferencesUtils
 * emptied, so logged out), and stops it all afterwards.
 */
class TestServer : ExternalResource() {

    lateinit var stub: StubServer
        private set

    override fun before() {
        stub = StubServer.start(0)
        System.setProperty("jianbridge.host", stub.url())
        // SharedPreferencesUtils keeps the first test's context for the whole JVM: start clean.
        SharedPreferencesUtils.clearData()
        // So do blankj's Utils (ActivityUtils) and the app's statics: start as a fresh process.
        Utils.init(RuntimeEnvironment.getApplication())
        MyApp.isOfflineToLogin = false
        LoginActivity.instance = null
    }

    override fun after() {
        System.clearProperty("jianbridge.host")
        stub.stop()
    }

    /**
     * Logs a seeded member in as LoginActivity does: stores the token and MyApp's user.
     */
    @JvmOverloads
    fun login(account: String = "13800000001", password: String = "123456"): UserBean {
        val user = RetrofitUtils.getApiServer().login(account, password).blockingFirst().data
            ?: throw AssertionError("login of $account failed")
        SharedPreferencesUtils.setParam("token", user.token)
        MyApp.setUserData(user)
        return user
    }

    companion object {
        /**
         * Idles the main looper until [condition] holds or about 5 s pass (requests run on Rx io
         * threads and answer on the main looper).
         */
        @JvmStatic
        fun waitFor(condition: BooleanSupplier) {
            val end = System.currentTimeMillis() + 5000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition.asBoolean || System.currentTimeMillis() > end) return
                Thread.sleep(20)
            }
        }
    }
}
