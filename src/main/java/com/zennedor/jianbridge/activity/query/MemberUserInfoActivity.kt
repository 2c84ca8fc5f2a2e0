/*
 * Shows one member's profile, looked up by the "id" extra. getUserInformation fills the header, a
 * QR code, a contact list and a tab pager from a single response. The contact list, the tab pager
 * and the stored information are set up only when that response's userInfoAppVO has isIntro "1".
 * initView builds a floating menu of three image buttons; each opens a record-entry screen and
 * passes the loaded userData as "user". The QR image opens a dialog built from userData, so both
 * actions depend on the response having arrived.
 */
package com.zennedor.jianbridge.activity.query

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.activity.letters.AddRecommendationActivity
import com.zennedor.jianbridge.activity.letters.AddThankLettersActivity
import com.zennedor.jianbridge.activity.letters.AddVisitRecordActivity
import com.zennedor.jianbridge.bean.InformationBean
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.TypeBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.custom.CusDialog
import com.zennedor.jianbridge.custom.TabTransitionPagerTitleView
import com.zennedor.jianbridge.databinding.ActivityQueryMemberUserinfoBinding
import com.zennedor.jianbridge.databinding.ItemQueryMemberUserinfoBinding
import com.zennedor.jianbridge.fragment.member.MenberUserInfoFragment
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.AnimUtils
import com.zennedor.jianbridge.utils.AppUtils
import com.zennedor.jianbridge.utils.QRCodeUtils
import com.zennedor.jianbridge.utils.TouchUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 会员用户管理  详细信息
 */
class MemberUserInfoActivity : BasicActivity<ActivityQueryMemberUserinfoBinding>(),
    IClickListener {

    /**
     * Created in initView and read by the sub-button clicks and the drag callback, which close or
     * toggle it.
     */
    private var floatingActionMenu: FloatingActionMenu? = null
    private var contentAdapter: ContentAdapter? = null
    private var information: InformationBean? = null
    private var userData: UserBean? = null

    /**
     * Drawable ids for the contact rows, in row order: two phone rows, the mail row, then the
     * website row.
     */
    private val icons = arrayListOf(
        R.drawable.icon_bd,
        R.drawable.icon_bd,
        R.drawable.icon_yj,
        R.drawable.icon_wl
    )
    /**
     * Backing list for contentAdapter, rebuilt on each qualifying response.
     */
    private val connectList: MutableList<TypeBean> = ArrayList()
    /**
     * Tab titles; initCommonNavigator builds one fragment per entry, and the navigator reads the
     * same list, so tabs and pages stay the same length.
     */
    private val types = arrayListOf("基本信息", "信息档案", "引荐关键信息", "我的见证")

    /**
     * Empty when the "id" extra is missing, and it is sent to the server as is.
     */
    private var userId: String = ""

    /**
     * Sets up the title bar and outlines, then builds the floating menu anchored to btnAdd.
     */
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //appbar 去掉阴影
            viewBinding.appbar.outlineProvider = null
            viewBinding.collLayout.outlineProvider = ViewOutlineProvider.BOUNDS
        }
        
        // Three sub-buttons on an arc of radius 220 from 90 to 270 degrees. Each button's drawable
        // id later selects its target screen in getImgButton.
        floatingActionMenu = FloatingActionMenu.Builder(this)
            .setRadius(220)
            .setStartAngle(90)
            .setEndAngle(270)
            .addSubActionView(getImgButton(R.drawable.icon_ydy_1))
            .addSubActionView(getImgButton(R.drawable.icon_gxh_1))
            .addSubActionView(getImgButton(R.drawable.icon_yjh_1))
            .attachTo(viewBinding.btnAdd)
            .build()
        // Opening shows the rlWindowBg overlay and rotates btnImg from 0 to 45 degrees; closing
        // hides it and rotates from 45 to 90.
        floatingActionMenu?.setStateChangeListener(object : FloatingActionMenu.MenuStateChangeListener {
            override fun onMenuOpened(actionMenu: FloatingActionMenu) {
                viewBinding?.run {
                    rlWindowBg?.visibility = View.VISIBLE
                    AnimUtils.expandAnim(btnImg, 0f, 45f)
                }
            }

            override fun onMenuClosed(actionMenu: FloatingActionMenu) {
                viewBinding?.run {
                    rlWindowBg?.visibility = View.GONE
                    AnimUtils.expandAnim(btnImg, 45f, 90f)
                }
            }
        })
        // TouchUtils reports a boolean for btnAdd: true toggles the menu, false closes it, both
        // animated.
        TouchUtils.move(viewBinding.btnAdd, object :OnCallback<Boolean>{
            override fun callback(t: Boolean) {
                if (t){
                    floatingActionMenu?.toggle(true)
                }else{
                    floatingActionMenu?.close(true)
                }
            }
        })
    }

    /**
     * The adapter is attached before the request so the response's setData has a list to fill.
     */
    override fun initData() {
        contentAdapter = ContentAdapter()
        viewBinding?.rcList?.adapter = contentAdapter

        userId = intent?.extras?.getString("id") ?: ""
        getUserInformation()
    }

    override fun addListener() {
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath while the menu is open.
        viewBinding?.rlWindowBg?.setOnClickListener { }
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.rivQCode.setOnClickListener(this)
    } 

    /**
     * Builds pager fragments and a scrollable tab strip from types and links them. It is called
     * only from the success path, after information is stored.
     */
    private fun initCommonNavigator(information: InformationBean?) {
        val fragments: MutableList<Fragment> = ArrayList()
        // With isSee "0" the last title is dropped, leaving 3 tabs and 3 fragments instead of 4.
        if (information?.isSee == "0") {
            types.remove("我的见证")
        }
        for (type in types){
            fragments.add(MenberUserInfoFragment.newInstance(type, information))
        }
        viewBinding.viewPager.adapter = CommonViewPagerAdapter(supportFragmentManager, fragments)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (types.isEmpty()) 0 else types.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return TabTransitionPagerTitleView(context).apply {
                    setNormalColor(Color.parseColor("#FF323334"))
                    setSelectedColor(Color.parseColor("#FFD02F35"))
                    text = types[index]
                    setOnClickListener { viewBinding.viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = DisplayUtil.dip2px(this@MemberUserInfoActivity,2.0f).toFloat()
                indicator.setColors(ContextCompat.getColor(this@MemberUserInfoActivity,R.color.theme))
                // The indicator line is as wide as the title text rather than the whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        // Adjust mode off lets titles keep their own widths and scroll instead of sharing the
        // strip evenly.
        commonNavigator.isAdjustMode = false
        viewBinding.magicIndicator.navigator = commonNavigator
        val linearLayout = commonNavigator.titleContainer
        // Dividers go only between titles, each 10dp wide, so 4 tabs get 3 gaps of 10dp.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(this@MemberUserInfoActivity,10.0f)
            }
        }
        // Keeps the indicator and pager in step during swipes; title clicks set currentItem
        // directly.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }


    /**
     * 确认后拨打电话
     * @param phone 电话号码
     */
    fun showCallPhoneDialog(phone: String) = AppUtils.showCallPhoneDialog(this, phone)

    /**
     * Requests the member by userId. The person block fills the header and QR code, and the
     * app-info block decides whether the contact list and tabs appear. On failure only a toast is
     * shown.
     */
    private fun getUserInformation() {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getUserInformation(userId),
            object : MyObserver<ObjBean>() {
                override fun onSuccess(data: ObjBean?) {
                    data?.userHomePersonInfoVO?.let { user ->
                        userData = user
                        viewBinding?.tvName?.setText(user.nickname ?: "")
                        viewBinding?.tvName?.setFocusable(true)
                        viewBinding?.tvName?.setFocusableInTouchMode(true)
                        viewBinding?.tvName?.requestFocus()
                        viewBinding?.tvIndustry?.setText(user.companyIndustry ?: "")
                        viewBinding?.tvCompName?.setText(user.companyName ?: "")
                        viewBinding?.tvBranchName?.setText(user.associationName ?: "")
                        // The club position line is shown only when isAssociation is "1"; it reads
                        // user.position, not association data.
                        if (data.userInfoAppVO?.isAssociation == "1") {
                            viewBinding?.tvClubName?.visibility = View.VISIBLE
                            viewBinding?.tvClubName?.setText(user.position ?: "")
                        } else {
                            viewBinding?.tvClubName?.visibility = View.GONE
                        }
                        ImageLoadUtils.showImageViewNomer(this@MemberUserInfoActivity, user.headImg,
                            viewBinding?.rivHead
                        )

                        // The user id is put into the content string and encoded as a 110dp square
                        // black-on-white bitmap, which Glide then loads into rivQCode.
                        val width = SizeUtils.dp2px(110f)
                        val content = String.format("http://qrcode.example?userId=%s", user.id ?: "")
                        val imageQr = QRCodeUtils.createQRCodeBitmap(
                            content,
                            width, width,
                            "utf-8", "M", "10",
                            Color.parseColor("#000000"),
                            Color.parseColor("#FFFFFF"), null, 0.1f, null
                        )
                        viewBinding?.rivQCode?.let {
                            Glide.with(this@MemberUserInfoActivity).asBitmap().load(imageQr).into(it)
                        }

                    }
                    // Each non-null block is handled on its own, so a response with only one of
                    // them updates only that part.
                    data?.userInfoAppVO?.let { info ->
                        viewBinding?.clContent?.visibility = View.VISIBLE
                        if (info.isIntro == "1") {
                            // The list is cleared first so a repeated response does not duplicate
                            // rows.
                            connectList.clear()
                            // isLink "1" adds the two phone rows and the mail row, giving 4 rows
                            // with the website row. Otherwise only the website row is added,
                            // giving 1 row.
                            if (info.isLink == "1") {
                                connectList.add(
                                    TypeBean(
                                        icons[0], "拨打",
                                        info.commonPhone ?: ""
                                    )
                                )
                                connectList.add(
                                    TypeBean(
                                        icons[1], "拨打",
                                        info.remarkPhone ?: ""
                                    )
                                )
                                connectList.add(
                                    TypeBean(
                                        icons[2], "复制",
                                        data.userHomePersonInfoVO?.mail ?: ""
                                    )
                                )
                            }
                            connectList.add(
                                TypeBean(
                                    icons[3], "复制",
                                    info.companyWebsite ?: ""
                                )
                            )
                            // The adapter is updated, then information is stored, then the tabs
                            // are built from the same info.
                            contentAdapter?.setData(connectList)
                            this@MemberUserInfoActivity.information = info
                            initCommonNavigator(info)
                        } else {
                            // When isIntro is not "1", both the club line and the content section
                            // are hidden, overriding the visibility set above.
                            viewBinding?.tvClubName?.visibility = View.GONE
                            viewBinding?.clContent?.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    /**
     * Only the QR image is routed here; the dialog receives userData, which stays null until a
     * successful response.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.rivQCode -> {
                CusDialog.showMyQRCode(this, userData)
            }
        }
    }

    /**
     * Makes a 50x70dp sub-button for the floating menu. Its click handler branches on the same
     * drawable id it displays, so an id outside the three cases does nothing.
     */
    private fun getImgButton(img: Int):ImageView{
        val params = RelativeLayout.LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(70f))
        val button = ImageView(this)
        button.apply {
            layoutParams = params
            setImageDrawable(ContextCompat.getDrawable(this@MemberUserInfoActivity,img))
            setOnClickListener(object :IClickListener{
                override fun onClickView(clickedView: View?) {
                    // The menu closes without animation before the next screen starts.
                    floatingActionMenu?.close(false)
                    when(img){
                        R.drawable.icon_ydy_1-> {
                            val bundle = Bundle()
                            bundle.putParcelable("user",userData)
                            mystartActivity(AddVisitRecordActivity::class.java,bundle)
                        }
                        R.drawable.icon_gxh_1->{
                            val bundle = Bundle()
                            bundle.putParcelable("user",userData)
                            mystartActivity(AddThankLettersActivity::class.java,bundle)
                        }
                        R.drawable.icon_yjh_1-> {
                            val bundle = Bundle()
                            bundle.putParcelable("user",userData)
                            mystartActivity(AddRecommendationActivity::class.java,bundle)
                        }
                    }
                }

            })
        }
        return button
    }

    /**
     * Renders connectList rows. Each row's key is both the button label and the action selector.
     */
    inner class ContentAdapter: CommonRecyclerAdapter<TypeBean, ItemQueryMemberUserinfoBinding>(
        this@MemberUserInfoActivity, R.layout.item_query_member_userinfo
    ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemQueryMemberUserinfoBinding?,
            t: TypeBean?
        ) {
            // Falls back to icon_bd when the row is null.
            ImageLoadUtils.showImageViewNomer(this@MemberUserInfoActivity,t?.img ?: R.drawable.icon_bd,
                viewBinding?.ivIcon)
            viewBinding?.tvContent?.setText(t?.value ?: "")
            viewBinding?.btnOperate?.setText(t?.key ?: "")
            viewBinding?.btnOperate?.setOnClickListener(object : IClickListener{

                override fun onClickView(view: View?) {
                    // The value is read back from tvContent, not from t, so it is the text bound
                    // for this row. A "拨打" row opens a confirm-then-call dialog, a "复制" row copies
                    // the text, and any other key does nothing.
                    when {
                        "拨打" == t?.key -> {
                            showCallPhoneDialog(viewBinding?.tvContent?.getText()?.toString() ?: "")
                        }
                        "复制" == t?.key -> {
                            AppUtils.copy(
                                this@MemberUserInfoActivity,
                                viewBinding?.tvContent?.getText()?.toString() ?: ""
                            )
                        }
                    }
                }
            })

        }
    }
}
