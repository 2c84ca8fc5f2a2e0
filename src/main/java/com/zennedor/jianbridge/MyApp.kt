package com.zennedor.jianbridge

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.library.BaseApplication
import com.zennedor.library.gson.GsonUtils
import com.zennedor.library.utils.SharedPreferencesUtils

class MyApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // Consent was given on an earlier start (FirstStartActivity): start push as it did then.
        if (SharedPreferencesUtils.getParam("isFirst", true) == false) {
            JPushInterface.init(this)
            JCollectionAuth.setAuth(this, true)
        }
    }

    companion object {
        private const val USER_DATA = "userData"

        /**
         * The logged-in member, kept in SharedPreferences so it survives a restart.
         */
        val userData: UserBean?
            get() = GsonUtils.gsonToObject(SharedPreferencesUtils.getParam(USER_DATA, "") as String, UserBean::class.java)

        fun setUserData(u: UserBean?) {
            if (u == null) SharedPreferencesUtils.clearData(USER_DATA)
            else SharedPreferencesUtils.setParam(USER_DATA, GsonUtils.gsonToString(u))
        }

        /**
         * Set while a forced logout is opening the login screen, so it opens only once.
         */
        var isOfflineToLogin = false
    }
}
