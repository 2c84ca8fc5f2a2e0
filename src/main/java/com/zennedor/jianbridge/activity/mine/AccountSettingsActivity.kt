/*
 * Shows six account privacy settings as a list of radio-button rows, loads their current values
 * from the server, and saves any changes. getAuthInfo stores the fetched InformationBean and
 * rebinds the adapter. Each row's convert reads one bean field to check a button, then installs a
 * listener that writes that row's changed value into paramMap as a string code. Pressing the title
 * bar's left button or the hardware back key opens a save prompt. A "1" answer sends paramMap
 * through setAccountAuth, which closes the screen only when the request succeeds.
 */
package com.zennedor.jianbridge.activity.mine

import android.view.KeyEvent
import android.view.View

import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.InformationBean
import com.zennedor.jianbridge.databinding.ActivityAccountSettingsBinding
import com.zennedor.jianbridge.databinding.ItemAccountSettingListBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils

/**
 * 账户设置
 */
class AccountSettingsActivity : BasicActivity<ActivityAccountSettingsBinding>() {

    /**
     * Created in initView and rebound by getAuthInfo once data arrives.
     */
    private var settingAdapter: CommonRecyclerAdapter<String, ItemAccountSettingListBinding>? = null
    /**
     * These labels also act as keys: convert matches each row's text against these exact strings
     * in both when blocks. A label edited here but not there would get no checked button and no
     * listener mapping.
     */
    private val settingList = arrayListOf(
        "账户可见范围",
        "将我的简介展示给",
        "将我的见证展示给",
        "将我的联系方式展示给",
        "是否愿意将我的资料展示在公众网站",
        "是否想收到相关的推广邮件"
    )
    /**
     * Stays null until getAuthInfo succeeds, so rows bound earlier fall into each when's default
     * branch; for example, 账户可见范围 shows 所有.
     */
    var informationBean: InformationBean? = null
    /**
     * Holds only the fields changed since the screen opened, with values "0", "1" or "2". A row
     * changed twice keeps its last value because put overwrites it. If nothing changed, the map is
     * sent empty.
     */
    val paramMap = HashMap<String, String>()


    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        // Each row is one label from settingList with one RadioGroup of rbNone, rbAll and
        // rbMyBranch. What the buttons mean depends on which label the row carries.
        settingAdapter = object :
            CommonRecyclerAdapter<String, ItemAccountSettingListBinding>(
                this,
                settingList,
                R.layout.item_account_setting_list
            ) {

            override fun convert(
                holder: CommonRecyclerHolder?,
                viewBinding: ItemAccountSettingListBinding?,
                t: String?
            ) {
                // Every row resets the shared button texts and visibility first, because the two
                // yes/no rows below hide rbNone and rename the buttons, and a recycled holder
                // would otherwise keep that layout.
                // A recycled row's old listener must not take the stored values below as changes.
                viewBinding?.rGroup?.setOnCheckedChangeListener(null)
                // For example, "将我的简介展示给" becomes "将我的简介展示给:", and a null label becomes ":".
                viewBinding?.tvName?.text = String.format("%s:", t ?: "")
                viewBinding?.rbNone?.visibility = View.VISIBLE
                viewBinding?.vSplit?.visibility = View.VISIBLE
                viewBinding?.rbAll?.text = "所有"
                viewBinding?.rbMyBranch?.text = "我的分会"

                when (t) {
                    "账户可见范围" -> {
                        // Codes map 0 to rbNone and 2 to rbMyBranch. Anything else, including 1 or
                        // a null bean, checks rbAll.
                        when (informationBean?.permissionAccount) {
                            0 -> viewBinding?.rGroup?.check(R.id.rbNone)
                            2 -> viewBinding?.rGroup?.check(R.id.rbMyBranch)
                            else -> viewBinding?.rGroup?.check(R.id.rbAll)
                        }
                    }

                    "将我的简介展示给" -> {
                        when (informationBean?.permissionIntro) {
                            0 -> viewBinding?.rGroup?.check(R.id.rbNone)
                            2 -> viewBinding?.rGroup?.check(R.id.rbMyBranch)
                            else -> viewBinding?.rGroup?.check(R.id.rbAll)
                        }
                    }

                    "将我的见证展示给" -> {
                        // This row defaults differently from the other three-way rows. Only 1
                        // selects rbAll, so null or any other value shows 我的分会.
                        when (informationBean?.permissionSee) {
                            0 -> viewBinding?.rGroup?.check(R.id.rbNone)
                            1 -> viewBinding?.rGroup?.check(R.id.rbAll)
                            else -> viewBinding?.rGroup?.check(R.id.rbMyBranch)
                        }
                    }

                    "将我的联系方式展示给" -> {
                        when (informationBean?.permissionLink) {
                            0 -> viewBinding?.rGroup?.check(R.id.rbNone)
                            2 -> viewBinding?.rGroup?.check(R.id.rbMyBranch)
                            else -> viewBinding?.rGroup?.check(R.id.rbAll)
                        }
                    }

                    "是否愿意将我的资料展示在公众网站" -> {
                        // Yes/no rows reuse the group with rbNone hidden: rbAll becomes 是 and
                        // rbMyBranch becomes 否.
                        viewBinding?.rbNone?.visibility = View.GONE
                        viewBinding?.vSplit?.visibility = View.GONE
                        viewBinding?.rbAll?.text = "是"
                        viewBinding?.rbMyBranch?.text = "否"
                        // Only an exact 1 counts as yes. A null bean or 0 shows 否.
                        if (informationBean?.permissionInformation == 1) {
                            viewBinding?.rGroup?.check(R.id.rbAll)
                        } else {
                            viewBinding?.rGroup?.check(R.id.rbMyBranch)
                        }
                    }

                    "是否想收到相关的推广邮件" -> {
                        viewBinding?.rbNone?.visibility = View.GONE
                        viewBinding?.vSplit?.visibility = View.GONE
                        viewBinding?.rbAll?.text = "是"
                        viewBinding?.rbMyBranch?.text = "否"
                        if (informationBean?.permissionMail == 1) {
                            viewBinding?.rGroup?.check(R.id.rbAll)
                        } else {
                            viewBinding?.rGroup?.check(R.id.rbMyBranch)
                        }
                    }
                }

                // The lambda captures this bind's label t, so a recycled holder writes to the key
                // of the row it now shows. The encoding mirrors the reads above: rbNone "0", rbAll
                // "1", rbMyBranch "2".
                viewBinding?.rGroup?.setOnCheckedChangeListener { _, checkedId ->
                    when (t) {
                        "账户可见范围" -> {
                            when (checkedId) {
                                R.id.rbNone -> paramMap.put("permissionAccount", "0")
                                R.id.rbAll -> paramMap.put("permissionAccount", "1")
                                R.id.rbMyBranch -> paramMap.put("permissionAccount", "2")
                            }
                        }

                        "将我的简介展示给" -> {
                            when (checkedId) {
                                R.id.rbNone -> paramMap.put("permissionIntro", "0")
                                R.id.rbAll -> paramMap.put("permissionIntro", "1")
                                R.id.rbMyBranch -> paramMap.put("permissionIntro", "2")
                            }
                        }

                        "将我的见证展示给" -> {
                            when (checkedId) {
                                R.id.rbNone -> paramMap.put("permissionSee", "0")
                                R.id.rbAll -> paramMap.put("permissionSee", "1")
                                R.id.rbMyBranch -> paramMap.put("permissionSee", "2")
                            }
                        }

                        "将我的联系方式展示给" -> {
                            when (checkedId) {
                                R.id.rbNone -> paramMap.put("permissionLink", "0")
                                R.id.rbAll -> paramMap.put("permissionLink", "1")
                                R.id.rbMyBranch -> paramMap.put("permissionLink", "2")
                            }
                        }

                        "是否愿意将我的资料展示在公众网站" -> {
                            // On the yes/no rows, 是 (rbAll) stores "1" and 否 (rbMyBranch) stores
                            // "0". The hidden rbNone cannot be chosen here, so these rows never
                            // add a "2".
                            when (checkedId) {
                                R.id.rbAll -> paramMap.put("permissionInformation", "1")
                                R.id.rbMyBranch -> paramMap.put("permissionInformation", "0")
                            }
                        }

                        "是否想收到相关的推广邮件" -> {
                            when (checkedId) {
                                R.id.rbAll -> paramMap.put("permissionMail", "1")
                                R.id.rbMyBranch -> paramMap.put("permissionMail", "0")
                            }
                        }
                    }
                }
            }
        }
        // The adapter is attached before the fetch starts, so rows first render with default
        // choices.
        viewBinding?.rvList?.adapter = settingAdapter

        // The fetch starts after the adapter exists, because its onSuccess calls
        // notifyDataSetChanged on settingAdapter to redraw rows with server values.
        getAuthInfo()


    }

    override fun initData() {

    }

    /**
     * The title bar's left button shows the same save prompt as the hardware back key in
     * onKeyDown.
     */
    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            CommonDialogUtils.showDialog(this, "是否保存本次修改", object :
                OnCallback<String> {
                override fun callback(t: String) {
                    // Only the callback value "1" starts the save request. Any other value does
                    // nothing in this callback.
                    if (t == "1") setAccountAuth()
                }
            })
        }
    }

    /**
     * Sends paramMap as the request parameters while a loading indicator is shown. On success it
     * toasts and finishes. On failure it toasts the error and stops loading, but keeps the screen
     * and paramMap so the user can try again.
     */
    fun setAccountAuth() {
        startLoading()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().setAccountAuth(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    IToastUtils.showToast("保存成功")
                    // Finishing here is how the screen closes after a save, because onKeyDown
                    // consumes the back key.
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            })
    }

    /**
     * No loading indicator is shown for this fetch.
     */
    private fun getAuthInfo() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getAuthInfo(),
            object : MyObserver<InformationBean>() {
                override fun onSuccess(data: InformationBean?) {
                    // If the fetch fails, informationBean stays null and rows keep their default
                    // checks.
                    informationBean = data
                    // The rebind calls convert for every visible row. The listener is cleared
                    // there before the stored value is checked, so this refresh adds nothing to
                    // paramMap.
                    settingAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }

    /**
     * Intercepts the back key to ask whether to save instead of leaving at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键时提示是否保存本次修改
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialogUtils.showDialog(this, "是否保存本次修改", object :
                OnCallback<String> {
                override fun callback(t: String) {
                    if (t == "1") setAccountAuth()
                }
            })
            // Returning true consumes the key, so the default back handling does not close the
            // screen. Closing is left to the finish in setAccountAuth.
            true
        } else {
            // Every key other than back gets the default handling.
            super.onKeyDown(keyCode, event)
        }
    }
}
