/*
 * Runs the app's main screen: a bottom navigation that switches between three fragments, a left
 * drawer with a menu list, and a floating action menu that only appears on the letters page.
 * showFragment first calls hideAll to hide every fragment, then adds or shows the chosen one in
 * the same transaction, and records the choice in curPage. curPage survives recreation through
 * onSaveInstanceState and onCreate. initView builds the floating menu and registers
 * OfflineBroadcast, which onDestroy unregisters, and initData shows the current page, fills the
 * drawer and starts an update check. Clicks on navigation buttons, drawer buttons and menu rows
 * start other activities.
 */
package com.zennedor.jianbridge

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.activity.LoginActivity
import com.zennedor.jianbridge.activity.WebActivity
import com.zennedor.jianbridge.activity.letters.AddRecommendationActivity
import com.zennedor.jianbridge.activity.letters.AddThankLettersActivity
import com.zennedor.jianbridge.activity.letters.AddVisitRecordActivity
import com.zennedor.jianbridge.activity.mine.AccountSettingsActivity
import com.zennedor.jianbridge.activity.mine.ChangePwdActivity
import com.zennedor.jianbridge.activity.mine.ChangeTelActivity
import com.zennedor.jianbridge.activity.mine.CustomerServiceActivity
import com.zennedor.jianbridge.activity.mine.MeetingRecordActivity
import com.zennedor.jianbridge.activity.mine.MyInformationActivity
import com.zennedor.jianbridge.activity.mine.UnRegisterActivity
import com.zennedor.jianbridge.activity.mine.UserGuideActivity
import com.zennedor.jianbridge.databinding.ActivityMainBinding
import com.zennedor.jianbridge.databinding.ItemHomeMenuListBinding
import com.zennedor.jianbridge.fragment.HomeFragment
import com.zennedor.jianbridge.fragment.LettersFragment
import com.zennedor.jianbridge.fragment.QueryFragment
import com.zennedor.jianbridge.service.OfflineBroadcast
import com.zennedor.jianbridge.update.UpdataAPP
import com.zennedor.jianbridge.utils.AnimUtils
import com.zennedor.jianbridge.utils.TouchUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu

/**
 * 首页
 */
class MainActivity : BasicActivity<ActivityMainBinding>(), IClickListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown compares
     * new presses against it.
     */
    private var firstTime: Long = 0
    /**
     * Index of the visible page: 0 home, 1 letters, 2 query. It is also the value written to and
     * restored from the saved state.
     */
    private var curPage = 0
    /**
     * These fields start null and are filled on first display, or by hideAll from the
     * FragmentManager after recreation.
     */
    private var homeFragment: HomeFragment? = null
    private var lettersFragment: LettersFragment? = null
    private var queryFragment: QueryFragment? = null
    /**
     * Assigned in initBroadcast and released in onDestroy, so both must run for each instance.
     */
    private lateinit var offlineBroadcast: OfflineBroadcast
    /**
     * Drawer icons matched by index to menuNameList; convert reads both lists with the same
     * position, so they must keep the same length and order.
     */
    private var menuImgList = arrayListOf(
        R.drawable.icon_grzl, R.drawable.icon_sybz, R.drawable.icon_hyjl, R.drawable.icon_ghzh,
        R.drawable.icon_gxmm, R.drawable.icon_zhsz, R.drawable.icon_xyhzn, R.drawable.icon_zyzx,
        R.drawable.icon_fwxy, R.drawable.icon_yszc, R.drawable.icon_dqbb
    )

    /**
     * The last entry is the version row, which convert finds by comparing against this list's
     * final name.
     */
    private var menuNameList = arrayListOf(
        "个人资料", "使用帮助", "会议记录", "更换账户", "更新密码", "权限设置",
        "新用户指南", "支援中心", "服务协议", "隐私政策", "当前版本"
    )
    private var menuAdapter: MenuAdapter? = null

    override fun initView() {
        setImmerseLayout(false)
        // Three sub-buttons are spread over the arc from 90 to 270 degrees around btnAdd; each
        // drawable id passed to getImgButton also chooses the activity that button opens.
        floatingActionMenu = FloatingActionMenu.Builder(this)
            .setRadius(220)
            .setStartAngle(90)
            .setEndAngle(270)
            .addSubActionView(getImgButton(R.drawable.icon_ydy_1))
            .addSubActionView(getImgButton(R.drawable.icon_gxh_1))
            .addSubActionView(getImgButton(R.drawable.icon_yjh_1))
            .attachTo(viewBinding?.btnAdd)
            .build()
        // Opening shows the dim overlay rlWindowBg and rotates btnImg from 0 to 45 degrees;
        // closing hides the overlay and rotates from 45 to 90.
        floatingActionMenu?.setStateChangeListener(object :
            FloatingActionMenu.MenuStateChangeListener {
            override fun onMenuOpened(actionMenu: FloatingActionMenu?) {
                viewBinding?.rlWindowBg?.visibility = View.VISIBLE
                AnimUtils.expandAnim(viewBinding?.btnImg, 0f, 45f)
            }

            override fun onMenuClosed(actionMenu: FloatingActionMenu?) {
                viewBinding?.rlWindowBg?.visibility = View.GONE
                AnimUtils.expandAnim(viewBinding?.btnImg, 45f, 90f)
            }
        })
        initBroadcast()
    }
    override fun initData() {
        // curPage may already hold a page restored in onCreate, so the user returns to the tab
        // they left.
        showFragment(curPage)
        menuAdapter = MenuAdapter()
        viewBinding?.rvDrawerList?.adapter = menuAdapter
        // UpdataAPP checks the given server endpoint for a newer app build.
        UpdataAPP.updataApp(this, "https://api.update.example/app/common/checkUpdate")

        // TouchUtils reports a Boolean for btnAdd: true toggles the floating menu with animation,
        // false closes it.
        TouchUtils.move(viewBinding?.btnAdd, object : OnCallback<Boolean> {
            override fun callback(t: Boolean) {
                if (t) {
                    floatingActionMenu?.toggle(true)
                } else {
                    floatingActionMenu?.close(true)
                }
            }
        })
    }

    override fun addListener() {
        // Every one of these buttons routes to onClickView below; the non-null assertion throws if
        // the binding is missing.
        viewBinding!!.run {
            btnNavMain.setOnClickListener(this@MainActivity)
            btnNavLetters.setOnClickListener(this@MainActivity)
            btnNavQuery.setOnClickListener(this@MainActivity)
            btnUnRegister.setOnClickListener(this@MainActivity)
            btnLogout.setOnClickListener(this@MainActivity)
            btnLeft.setOnClickListener(this@MainActivity)
            btnAdd.setOnClickListener(this@MainActivity)
        }
        // consume clicks on the dimmed background
        viewBinding?.rlWindowBg?.setOnClickListener {}
    }

    /**
     * The filter's action is the app's package name, so only broadcasts sent with that action
     * reach OfflineBroadcast.
     */
    private fun initBroadcast() {
        offlineBroadcast = OfflineBroadcast()
        val intentFilter = IntentFilter(packageName)
        intentFilter.addAction(packageName)
        registerReceiver(offlineBroadcast, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initBroadcast; a receiver left registered would leak this
        // activity.
        unregisterReceiver(offlineBroadcast)
    }

    /**
     * Example: going from page 0 to 1, hideAll hides home and btnAdd, btnAdd is made visible
     * again, and letters is added under "tag2" on its first visit or shown otherwise. Then
     * btnNavLetters is checked and the transaction is committed.
     */
    private fun showFragment(position: Int) {
        curPage = position
        val transaction = supportFragmentManager.beginTransaction()
        hideAll(transaction)
        // btnAdd exists only on the letters page; clearAnimation stops any running animation
        // before the button is hidden.
        if (position == 1) {
            viewBinding?.btnAdd?.visibility = View.VISIBLE
        } else {
            viewBinding?.btnAdd?.clearAnimation()
            viewBinding?.btnAdd?.visibility = View.GONE
        }
        when (position) {
            0 -> {
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance("", "")
                    transaction.add(R.id.layout, homeFragment!!, "tag1")
                } else {
                    homeFragment?.let { transaction.show(it) }
                }
                viewBinding!!.btnNavMain.isChecked = true
            }
            1 -> {
                if (lettersFragment == null) {
                    lettersFragment = LettersFragment.newInstance("", "")
                    transaction.add(R.id.layout, lettersFragment!!, "tag2")
                } else {
                    lettersFragment?.let { transaction.show(it) }
                }
                viewBinding!!.btnNavLetters.isChecked = true
            }
            2 -> {
                if (queryFragment == null) {
                    queryFragment = QueryFragment.newInstance("", "")
                    transaction.add(R.id.layout, queryFragment!!, "tag3")
                } else {
                    queryFragment?.let { transaction.show(it) }
                }
                viewBinding!!.btnNavQuery.isChecked = true
            }
        }
        transaction.commit()
    }

    /**
     * Unchecks all three navigation buttons and hides btnAdd and every known fragment. Null fields
     * are looked up by tag because after recreation the FragmentManager restores the fragments
     * while these fields are null; without the lookup showFragment would add a second copy.
     */
    private fun hideAll(transaction: FragmentTransaction) {
        viewBinding!!.btnNavMain.isChecked = false
        viewBinding!!.btnNavLetters.isChecked = false
        viewBinding!!.btnNavQuery.isChecked = false
        viewBinding?.btnAdd?.visibility = View.GONE
        if (homeFragment == null) {
            homeFragment = supportFragmentManager.findFragmentByTag("tag1") as HomeFragment?
        }
        homeFragment?.let { transaction.hide(it) }
        if (lettersFragment == null) {
            lettersFragment = supportFragmentManager.findFragmentByTag("tag2") as LettersFragment?
        }
        lettersFragment?.let { transaction.hide(it) }
        if (queryFragment == null) {
            queryFragment = supportFragmentManager.findFragmentByTag("tag3") as QueryFragment?
        }
        queryFragment?.let { transaction.hide(it) }
    }

    /**
     * Routes clicks from the buttons wired in addListener; ids not listed here do nothing.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnNavMain -> {
                showFragment(0)
            }
            R.id.btnNavLetters -> {
                showFragment(1)
            }
            R.id.btnNavQuery -> {
                showFragment(2)
            }
            R.id.btnUnRegister -> {
                // The drawer is closed without animation after the new screen is started.
                mystartActivity(UnRegisterActivity::class.java)
                viewBinding?.drawerLayout?.closeDrawer(Gravity.LEFT, false)
            }
            R.id.btnLogout -> {
                // The dialog callback proceeds only when it returns "1". It then removes the JPush
                // alias, clears the stored token, starts LoginActivity and uses
                // ActivityUtils.finishToActivity to unwind the activity stack relative to
                // LoginActivity.
                CommonDialogUtils.showDialog(this, "确认退出登录?", object : OnCallback<String> {
                    override fun callback(text: String) {
                        if (text == "1") {
                            JPushInterface.deleteAlias(this@MainActivity, 1)
                            SharedPreferencesUtils.clearData("token")
                            mystartActivity(LoginActivity::class.java)
                            ActivityUtils.finishToActivity(LoginActivity::class.java, true)
                            IToastUtils.showToast("退出成功")
                        }
                    }
                })
            }
            R.id.btnLeft -> {
            }
            R.id.btnAdd -> {
                // Same toggle as the touch callback in initData, for a plain click on btnAdd.
                floatingActionMenu?.toggle(true)
            }
        }
    }

    /**
     * Back needs two presses within one second to exit. Example: a press at 5000 ms followed by
     * one at 5600 ms gives 600, which is not over 1000, so the activity finishes with no
     * transition. A second press at 6200 ms gives 1200, so the toast shows again and the timer
     * resets. The back key is always consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val secondTime = System.currentTimeMillis()
            if (secondTime - firstTime > 1000) {
                IToastUtils.showToast("再按一次回到桌面")
                firstTime = secondTime
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current page is saved under "page" and read back in onCreate.
        outState.putInt("page", curPage)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 when "page" is absent, and a null bundle also gives 0, so a
        // fresh start always shows home.
        curPage = savedInstanceState?.getInt("page") ?: 0
        super.onCreate(savedInstanceState)
    }

    /**
     * Built in initView and null before that, hence the safe calls wherever it is used.
     */
    private var floatingActionMenu: FloatingActionMenu? = null
    /**
     * Opens the left drawer with its default animation.
     */
    fun drawerOpen() {
        viewBinding?.drawerLayout?.openDrawer(Gravity.LEFT)
    }

    /**
     * 创建悬浮菜单的子按钮
     */
    private fun getImgButton(img: Int): ImageView {
        // Each sub-button is 50 by 70 dp, converted to pixels for RelativeLayout params.
        val layoutParamsButton =
            RelativeLayout.LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(70f))
        val button = ImageView(this)
        button.layoutParams = layoutParamsButton
        button.setImageDrawable(ContextCompat.getDrawable(this, img))
        // Closes the menu at once, without animation, then picks the target screen by the drawable
        // id captured for this button.
        button.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                floatingActionMenu?.close(false)
                when (img) {
                    R.drawable.icon_ydy_1 ->
                        mystartActivity(AddVisitRecordActivity::class.java)
                    R.drawable.icon_gxh_1 ->
                        mystartActivity(AddThankLettersActivity::class.java)
                    R.drawable.icon_yjh_1 ->
                        mystartActivity(AddRecommendationActivity::class.java)
                }
            }
        })
        return button
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Binds one drawer row per entry of menuNameList, using the row's position to find its icon
     * and its click target.
     */
    inner class MenuAdapter :
        CommonRecyclerAdapter<String, ItemHomeMenuListBinding>(
            this,
            menuNameList, R.layout.item_home_menu_list
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            itemBinding: ItemHomeMenuListBinding?,
            t: String?
        ) {
            // A null item shows as an empty label.
            itemBinding?.tvName?.text = t ?: ""
            ImageLoadUtils.showImageView(
                mContext,
                menuImgList[holder?.listPosition ?: 0],
                itemBinding?.imgLogo
            )
            // The match is by name, not by index: only a row whose name equals the final entry,
            // currently position 10 "当前版本", shows the app version. Other rows use INVISIBLE, which
            // keeps their layout space.
            if (menuNameList[holder?.listPosition ?: 0] == menuNameList[menuNameList.size - 1]) {
                itemBinding?.tvContent?.visibility = View.VISIBLE
                itemBinding?.tvContent?.text = AppUtils.getAppVersionName()
                itemBinding?.tvContent?.setTextColor(Color.WHITE)
                itemBinding?.tvContent?.background = null
            } else {
                itemBinding?.tvContent?.visibility = View.INVISIBLE
            }
            // Each position opens its own screen. Position 10 matches no branch, so tapping the
            // version row only closes the drawer.
            itemBinding?.btnContent?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    when (holder?.listPosition) {
                        0 -> {
                            mystartActivity(MyInformationActivity::class.java)
                        }
                        1 -> {
                            // WebActivity receives a "title" for display and a "key"; rows 8 and 9
                            // pass the same two fields.
                            val bundle = Bundle()
                            bundle.putString("title", "使用帮助")
                            bundle.putString("key", "4")
                            mystartActivity(WebActivity::class.java, bundle)
                        }
                        2 -> {
                            mystartActivity(MeetingRecordActivity::class.java)
                        }
                        3 -> {
                            mystartActivity(ChangeTelActivity::class.java)
                        }
                        4 -> {
                            mystartActivity(ChangePwdActivity::class.java)
                        }
                        5 -> {
                            mystartActivity(AccountSettingsActivity::class.java)
                        }
                        6 -> {
                            mystartActivity(UserGuideActivity::class.java)
                        }
                        7 -> {
                            mystartActivity(CustomerServiceActivity::class.java)
                        }
                        8 -> {
                            val bundle = Bundle()
                            bundle.putString("title", "服务协议")
                            bundle.putString("key", "1")
                            mystartActivity(WebActivity::class.java, bundle)
                        }
                        9 -> {
                            val bundle = Bundle()
                            bundle.putString("title", "隐私政策")
                            bundle.putString("key", "2")
                            mystartActivity(WebActivity::class.java, bundle)
                        }
                    }
                    // Runs after every row tap, including unmatched ones, and closes the drawer
                    // without animation.
                    viewBinding?.drawerLayout?.closeDrawer(Gravity.LEFT, false)
                }
            })
        }
    }

}
