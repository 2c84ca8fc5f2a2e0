/*
 * Drives the account screens end to end under Robolectric against the stub server that TestServer
 * starts for each test. Each test builds an activity, fills its view-binding fields and clicks
 * through tap, then waits on a toast, a confirm dialog or a recorded start intent. It checks the
 * screen and also the server side: the token in SharedPreferencesUtils, the mails the stub's db
 * records, and what a fresh log-in through RetrofitUtils answers. started turns the next recorded
 * start into a real activity, so a chain of screens is followed one hop at a time. Every check
 * that follows a network step goes through TestServer.waitFor.
 */
package com.zennedor.jianbridge.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zennedor.jianbridge.MainActivity
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.TestServer
import com.zennedor.jianbridge.activity.mine.ChangePwdActivity
import com.zennedor.jianbridge.activity.mine.ChangeTelActivity
import com.zennedor.jianbridge.activity.mine.UnRegisterActivity
import com.zennedor.jianbridge.fragment.HomeFragment
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.R
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Log in, forgotten password, log out, forced offline, change password / account, cancel account. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The rule runs before each test, so every test begins logged out with empty preferences, a
     * new stub server and a cleared LoginActivity.instance.
     */
    @get:Rule
    val server = TestServer()

    /**
     * The token is read again on every access. The empty default stands for logged out, which
     * assertAtLogin and the failure tests check.
     */
    private val token get() = SharedPreferencesUtils.getParam("token", "") as String

    /** Taps [view] as a person would (a second tap on the same view needs a pause). */
    private fun tap(view: View) {
        // Advancing the looper clock by one second first runs any pending posts, and it spaces
        // consecutive taps in fake time so each one is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Waits for [text] as the latest toast. */
    private fun toast(text: String) {
        // The wait matches the exact text rather than any toast, so an older toast that is still
        // the latest does not end it early. The assertEquals reports the actual text if the 5 s
        // run out.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == text }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Waits for the confirm dialog saying [text] and taps its OK. */
    private fun confirm(text: String) {
        // The lambda is evaluated again on each poll. It yields null until the latest dialog is
        // showing and has a btnOk, so a dismissed earlier dialog is never clicked.
        val ok = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnOk) }
        TestServer.waitFor { ok() != null }
        // The title is checked before clicking, so an unexpected dialog fails here instead of
        // being confirmed.
        assertEquals(text, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        ok()!!.performClick()
    }

    /** The screen just started must be [cls]; it is created as the program would. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call consumes exactly one
        // recorded start, and null is compared when nothing was started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // Building from the recorded intent hands its extras to the new screen as a real launch
        // would.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The server's answer to a log-in: null when it succeeds, else its message. */
    private fun serverLogin(account: String, password: String): String? =
        RetrofitUtils.getApiServer().login(account, password).blockingFirst().let { if (it.code == 200) null else it.msg }

    /** Ends at a login screen that stays (no token to skip on with). */
    private fun assertAtLogin() {
        // An empty token shows the flow removed the stored log-in before landing here.
        assertEquals("", token)
        val login = started(LoginActivity::class.java)
        // A login screen that is not finishing shows that LoginActivity did not forward on a
        // stored token.
        assertFalse(login.isFinishing)
        // TestServer.before sets instance to null, so sameness shows this very screen registered
        // itself.
        assertSame(login, LoginActivity.instance)
    }

    @Test
    fun logInLandsInMainActivity() {
        // The flag is set before logging in so that the check further down proves a successful
        // log-in clears it.
        MyApp.isOfflineToLogin = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding!!.run {
            editNum.setText("13800000001")
            editPwd.setText("123456")
            // The agreement box must be ticked before btnLogin.
            // loginAndForgottenPasswordErrorsStay shows the toast that appears otherwise.
            tap(cbAgreement)
            tap(btnLogin)
        }
        // waitFor also returns once 5 s pass, so the assertTrue below is what fails if the screen
        // never closes.
        TestServer.waitFor { login.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(token.isNotEmpty())
        assertEquals("13800000001", MyApp.userData?.account)
        assertFalse(MyApp.isOfflineToLogin)
        // A 200 from getMsgCount shows the server accepts the token that was just stored.
        assertEquals(200, RetrofitUtils.getApiServer().getMsgCount().blockingFirst().code)
        started(MainActivity::class.java)

        // A later start with the token stored skips the form.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With the token from the first log-in stored, the second LoginActivity finishes during
        // setup without showing the form.
        assertTrue(again.isFinishing)
        started(MainActivity::class.java)
    }

    @Test
    fun forgottenPasswordIsMailed() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.viewBinding!!.btnForget)
        val forget = started(ForgetPwdActivity::class.java)
        forget.viewBinding!!.run {
            editEmail.setText("zhangwei@example.com")
            editTel.setText("13800000001")
            tap(btnSubmit)
        }
        confirm("新密码已发送至邮箱，请前往邮箱查看!")
        assertTrue(forget.isFinishing)
        // single() fails if no mail or more than one mail was sent.
        val mail = server.stub.db().sentMails().single()
        assertEquals("zhangwei@example.com", mail.to)
        // Group 1 is the run of word characters after "新密码为：", which is the new password as the
        // mail states it.
        val password = Regex("新密码为：(\\w+)").find(mail.text)!!.groupValues[1]
        // After the reset, the seeded password 123456 is refused and only the mailed one works.
        assertEquals("账号或密码错误", serverLogin("13800000001", "123456"))
        assertNull(serverLogin("13800000001", password))
    }

    @Test
    fun loginAndForgottenPasswordErrorsStay() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.viewBinding!!.run {
            // Each tap supplies one more input, so the toasts show the order in which the screen
            // validates: number, then password, then agreement, and only then the server's answer
            // for the wrong password 654321.
            tap(btnLogin)
            toast("请输入手机号")
            editNum.setText("13800000001")
            tap(btnLogin)
            toast("请输入密码")
            editPwd.setText("654321")
            tap(btnLogin)
            toast("请先阅读并同意《用户协议》和《隐私政策》")
            tap(cbAgreement)
            tap(btnLogin)
            toast("账号或密码错误")
        }
        assertFalse(login.isFinishing)
        assertEquals("", token)

        tap(login.viewBinding!!.btnForget)
        val forget = started(ForgetPwdActivity::class.java)
        forget.viewBinding!!.run {
            tap(btnSubmit)
            toast("请输入当前邮箱")
            editEmail.setText("lina@example.com")
            tap(btnSubmit)
            toast("请输入当前手机号")
            editTel.setText("13800000001")
            tap(btnSubmit)
            // Both fields are filled but the mail belongs to another member, so the server
            // refuses. The screen stays open, and the stub records no mail.
            toast("账号与邮箱不匹配")
        }
        assertFalse(forget.isFinishing)
        assertTrue(server.stub.db().sentMails().isEmpty())
    }

    /** MainActivity as a logged-in member sees it, once Home has loaded. */
    private fun openMain(): ActivityController<MainActivity> {
        // The log-in comes before MainActivity is built, so the activity starts with a token and a
        // user already in place.
        server.login()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Home is looked up by the tag "tag1". The cast fails if another fragment holds that tag.
        val home = controller.get().supportFragmentManager.findFragmentByTag("tag1") as HomeFragment
        // A non-empty nickname shows Home's first request has answered, so later steps do not race
        // it.
        TestServer.waitFor { home.viewBinding!!.tvNickname.text.isNotEmpty() }
        return controller
    }

    @Test
    fun logOutFromTheDrawer() {
        val main = openMain().get()
        main.drawerOpen()
        tap(main.viewBinding!!.btnLogout)
        confirm("确认退出登录?")
        toast("退出成功")
        assertTrue(main.isFinishing)
        assertAtLogin()
    }

    @Test
    fun expiredTokenReturnsToLoginOnce() {
        val controller = openMain()
        // The password is changed elsewhere: the server drops this token.
        RetrofitUtils.getApiServer().changePasswd(hashMapOf("account" to "13800000001", "mail" to "zhangwei@example.com")).blockingFirst()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Starts recorded while MainActivity was set up are dropped, so the checks below see only
        // starts caused by the 401 answers.
        app.clearNextStartedActivities()
        // Back on the screen: Main and Home both ask for the message count and both get 401.
        controller.pause().resume()
        // Counts the offline broadcasts sent with that action so far. The count is taken again on
        // each poll.
        val offline = { app.broadcastIntents.count { it.action == "com.zennedor.jianbridge" } }
        TestServer.waitFor { offline() >= 2 && controller.get().isFinishing }
        // One more idle runs anything still posted, so a duplicate login start would be recorded
        // before the check at the end.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(offline() >= 2)
        assertTrue(controller.get().isFinishing)
        assertTrue(MyApp.isOfflineToLogin)
        assertAtLogin()
        // assertAtLogin consumed one start and none remains, so at least two offline broadcasts
        // led to a single login screen.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun changePasswordEndsAtLogin() {
        server.login()
        val screen = Robolectric.buildActivity(ChangePwdActivity::class.java).setup().get()
        screen.viewBinding!!.run {
            // The email and phone shown come from the logged-in member that server.login stored.
            assertEquals("zhangwei@example.com", tvEmail.text.toString())
            assertEquals("13800000001", tvTel.text.toString())
            tap(btnSubmit)
        }
        confirm("确认修改密码?")
        // Two dialogs follow in order: the question and then the notice that a mail was sent.
        // confirm waits for each one in turn.
        confirm("新密码已发送至邮箱，请前往邮箱查看!")
        assertAtLogin()
        // single() shows that exactly one mail went to the member's own address.
        assertEquals("zhangwei@example.com", server.stub.db().sentMails().single().to)
        assertEquals("账号或密码错误", serverLogin("13800000001", "123456"))
    }

    @Test
    fun changeAccountWithTheMailedCode() {
        server.login()
        val screen = Robolectric.buildActivity(ChangeTelActivity::class.java).setup().get()
        screen.viewBinding!!.run {
            assertEquals("zhangwei@example.com", tvCurEmail.text.toString())
            assertEquals("13800000001", tvCurTel.text.toString())
            editEmail.setText("zw.new@example.com")
            editTel.setText("13900000009")
            tap(btnGetCode)
            // The button becomes disabled once the code request is answered. That is used as the
            // sign that the stub has recorded the mail.
            TestServer.waitFor { !btnGetCode.isEnabled }
            val mail = server.stub.db().sentMails().single()
            assertEquals("zw.new@example.com", mail.to)
            // The code is read from the new mailbox, not filled in by the screen.
            assertEquals("", editCode.text.toString())
            // The first run of six digits in the mail is taken as the code.
            editCode.setText(Regex("\\d{6}").find(mail.text)!!.value)
            // 60 s countdown before the next code.
            assertFalse(btnGetCode.isEnabled)
            // The countdown starts at 60 s and the text shows it. Idling the looper 60 s in fake
            // time runs the whole countdown without real waiting.
            assertEquals("重新发送60s", btnGetCode.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            assertTrue(btnGetCode.isEnabled)
            assertEquals("重新发送", btnGetCode.text.toString())
            tap(btnSubmit)
        }
        // Submitting asks for confirmation first, then shows a notice after the server accepts;
        // both are confirmed before the screen hands over to login.
        confirm("新账号设置成功后需要重新登录生效!")
        confirm("账户已更换，请使用新账号重新登录!")
        assertAtLogin()
        // The account is changed but the password is kept, so the new number logs in with 123456
        // and the old one is refused.
        assertEquals("账号或密码错误", serverLogin("13800000001", "123456"))
        assertNull(serverLogin("13900000009", "123456"))
    }

    @Test
    fun changeAccountErrors() {
        server.login()
        val screen = Robolectric.buildActivity(ChangeTelActivity::class.java).setup().get()
        screen.viewBinding!!.run {
            tap(btnGetCode)
            toast("请输入新邮箱")
            editEmail.setText("zw.new@example.com")
            tap(btnGetCode)
            toast("请输入新手机号")
            // 12900000009 has the right length but fails the screen's number check. The submit
            // that follows hits the same check, and no mail is sent.
            editTel.setText("12900000009")
            tap(btnGetCode)
            toast("请输入正确的新手机号")
            tap(btnSubmit)
            toast("请输入正确的新手机号")
            assertTrue(server.stub.db().sentMails().isEmpty())

            editTel.setText("13900000009")
            tap(btnSubmit)
            toast("请输入验证码")
            tap(btnGetCode)
            TestServer.waitFor { !btnGetCode.isEnabled }
            val code = Regex("\\d{6}").find(server.stub.db().sentMails().single().text)!!.value
            // Picks a six-digit code that is certain to differ from the mailed one: 111111 if the
            // mail held 000000, otherwise 000000.
            editCode.setText(if (code == "000000") "111111" else "000000")
            tap(btnSubmit)
        }
        // The confirm dialog comes before the server is asked, so the wrong code is only reported
        // after OK is pressed.
        confirm("新账号设置成功后需要重新登录生效!")
        toast("验证码错误")
        assertFalse(screen.isFinishing)
        // The refused change leaves the session and the old account in place, both on the device
        // and in the stub's db.
        assertTrue(token.isNotEmpty())
        assertEquals("13800000001", server.stub.db().user("13800000001")?.account)
    }

    @Test
    fun cancelAccountEndsAtLogin() {
        server.login()
        val screen = Robolectric.buildActivity(UnRegisterActivity::class.java).setup().get()
        val web = shadowOf(screen.viewBinding!!.webView)
        // The cancellation notice loads asynchronously into the WebView, so the test waits until
        // loadDataWithBaseURL has been called.
        TestServer.waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("注销须知"))
        tap(screen.viewBinding!!.btnSubmit)
        confirm("注销后将清除全部数据无法恢复，是否确认注销?")
        toast("注销成功")
        assertAtLogin()
        // After cancellation the server answers a log-in with the cancelled-account message
        // instead of a wrong-password one.
        assertEquals("账号已注销", serverLogin("13800000001", "123456"))
    }
}
