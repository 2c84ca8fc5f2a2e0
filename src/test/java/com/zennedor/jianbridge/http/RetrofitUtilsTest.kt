/*
 * Runs the app's shared API client against the stub server that the TestServer rule starts. The
 * same unread-count call gets 401 before server.login() and 200 with an unread count after it,
 * which shows the stored login token reaches the server.
 */
package com.zennedor.jianbridge.http

import com.zennedor.jianbridge.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitUtilsTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun sendsTheStoredTokenToTheHostSetting() {
        // Logged out: the stub server (reached through the host setting) refuses the call.
        assertEquals(401, RetrofitUtils.getApiServer().getMsgCount().blockingFirst().code)

        server.login()
        val result = RetrofitUtils.getApiServer().getMsgCount().blockingFirst()
        assertEquals(200, result.code)
        assertNotNull(result.data.sysUnReadMessageNum)
    }
}
