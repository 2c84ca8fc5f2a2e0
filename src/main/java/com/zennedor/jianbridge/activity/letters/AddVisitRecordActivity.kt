/*
 * Collects and submits a visit record: the visited member (passed in as the "user" extra or picked
 * with request 1), the initiator (the current user as "本人", or a member picked with request 2), a
 * date, an address, a theme and a group photo. On submit the form is validated and its values are
 * written into paramMap. After the user confirms, the first photo is uploaded through OosUtils,
 * its URL is added to paramMap as "img", and the map is posted to addVisitLog. Success broadcasts
 * a list-refresh event and closes the screen.
 */
package com.zennedor.jianbridge.activity.letters

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.custom.CusDialog
import com.zennedor.jianbridge.databinding.ActivityAddVisitRecordBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.CMD
import com.zennedor.jianbridge.utils.DateUtils
import com.zennedor.jianbridge.utils.OosUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

class AddVisitRecordActivity : BasicActivity<ActivityAddVisitRecordBinding>(), IClickListener {

    /**
     * Holds the locally chosen photos; submit refuses to continue while its localImageData is
     * empty, and only the first entry is uploaded.
     */
    private var picAdapter: SelectedImgAdapter? = null

    //    被探访人
    private var visitedPerson: UserBean? = null

    //    发起人
    private var promoter: UserBean? = null
    /**
     * Shared between the submit handler and the upload callback, so "img" joins the fields set
     * earlier; keys are overwritten, not cleared, on each submit.
     */
    private val paramMap: HashMap<String, String> = HashMap()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)

        picAdapter = SelectedImgAdapter(this, viewBinding?.rvPics, 1)
        viewBinding?.rvPics?.adapter = picAdapter
        viewBinding?.rvPics?.isFocusable = false
    }

    /**
     * Prefills the date button with today as "yyyy/MM/dd" plus a weekday suffix, so the date check
     * at submit passes without using the picker.
     */
    override fun initData() {
        val date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date)
        viewBinding?.btnDate?.text =
            String.format(
                "%s/%s",
                TimeUtils.getFormatTime(date.time, "yyyy/MM/dd"),
                DateUtils.getWeekStr(calendar[Calendar.DAY_OF_WEEK])
            )

        // A member passed in by the caller becomes the visited person; id is copied into userId
        // because submit reads userId for "userIdReceive".
        val user: UserBean? = intent.extras?.getParcelable("user")
        if (user != null) {
            visitedPerson = user
            visitedPerson?.userId = visitedPerson?.id
            viewBinding?.btnVisited?.text = user.nickname ?: ""
        }
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            CommonDialogUtils.showDialog(this, "确认放弃变更?", object : OnCallback<String> {
                override fun callback(t: String) {
                    if (t == "1") {
                        finish()
                    }
                }
            })
        }
        viewBinding?.btnVisited?.setOnClickListener(this)
        viewBinding?.btnInitiator?.setOnClickListener(this)
        viewBinding?.btnDate?.setOnClickListener(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnVisited -> {
                // Request code 1 is handled by the first branch of onActivityResult, which
                // replaces visitedPerson.
                mystartActivityForResult(SearchUserActivity::class.java, 1)
            }

            R.id.btnInitiator -> {
                // "1": I visit together with the other member; "2": another member (request 2).
                CusDialog.showDialog(this, OnCallback<String> {
                    if (it == "1") viewBinding?.btnInitiator?.text = "本人"
                    else mystartActivityForResult(SearchUserActivity::class.java, 2)
                })
            }

            R.id.btnDate -> {
                // The picker writes the same "date/weekday" label format as initData, which submit
                // later parses back into visitTime.
                SelectPickeUtils.getInstance(this)
                    .showDatePickerView(object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date?, v: View?) {
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.setTime(date)
                            viewBinding?.btnDate?.text =
                                String.format(
                                    "%s/%s",
                                    TimeUtils.getFormatTime(date?.time ?: 0L, "yyyy/MM/dd"),
                                    DateUtils.getWeekStr(calendar[Calendar.DAY_OF_WEEK])
                                )
                        }

                    }, null, null, null, null, "3")
            }

            R.id.btnSubmit -> {
                // Validation reads the button labels rather than the chosen beans, so a non-empty
                // label counts as a selection; the initiator label is not checked.
                val visited = viewBinding?.btnVisited?.text?.toString() ?: ""
                val initiator = viewBinding?.btnInitiator?.text?.toString() ?: ""
                val date = viewBinding?.btnDate?.text?.toString() ?: ""
                val address = viewBinding?.editAddress?.text?.toString() ?: ""
                val theme = viewBinding?.editContent?.text?.toString() ?: ""

                if (TextUtils.isEmpty(visited)) {
                    IToastUtils.showToast("请选择被探访会员");
                    return
                }

                if (TextUtils.isEmpty(date)) {
                    IToastUtils.showToast("请选择探访时间");
                    return
                }

                if (TextUtils.isEmpty(address)) {
                    IToastUtils.showToast("请输入见面地点");
                    return
                }

                if (TextUtils.isEmpty(theme)) {
                    IToastUtils.showToast("请输入探访主题");
                    return
                }

                // A group photo is required before the request can be built.
                if (picAdapter?.localImageData.isNullOrEmpty()) {
                    IToastUtils.showToast("请添加探访合影")
                    return
                }

                paramMap.set("userIdReceive", visitedPerson?.userId ?: "")

                // The label "本人" selects the logged-in user's id; any other label uses
                // promoter.userId, or an empty string if no promoter was picked.
                if (viewBinding?.btnInitiator?.text == "本人") {
                    paramMap.set("userId", MyApp.userData?.id ?: "")
                } else {
                    paramMap.set("userId", promoter?.userId ?: "")
                }

                val time = viewBinding?.btnDate?.text?.toString() ?: ""
                // Removes the weekday after the last slash and turns the remaining slashes into
                // hyphens, so a label "yyyy/MM/dd/<weekday>" becomes "yyyy-MM-dd".
                paramMap.set(
                    "visitTime",
                    time.substring(0, time.lastIndexOf("/")).replace("/", "-")
                )


                paramMap.set("address", address)
                paramMap.set("theme", theme)


                // Only the callback value "1" proceeds; any other value leaves the form as it is.
                CommonDialogUtils.showDialog(
                    this, "发送后内容不可修改/删除，是否确认发布?",
                    object : OnCallback<String> {
                        override fun callback(t: String) {
                            if (t == "1") {
                                // The loading state is cleared only by the upload failure path or
                                // by the result of addVisitLog.
                                startLoading()

                                val files = picAdapter?.localImageData
                                if (files.isNullOrEmpty()) {
                                    addVisitLog()
                                } else {
                                    // Only the first image is sent; the record goes out after its
                                    // URL comes back.
                                    uploadFile(files[0] ?: "")
                                }
                            }
                        }
                    })
            }
        }

    }

    /**
     * A non-empty URL from the upload is stored as "img" and the record is then sent. An empty or
     * null URL just stops loading, with no message, so the user can press submit again.
     */
    private fun uploadFile(file: String) {
        OosUtils.get().uploadFile(this, file, object : OnCallback<String?> {
            override fun callback(imgUrl: String?) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    paramMap["img"] = imgUrl ?: ""
                    addVisitLog()
                } else {
                    stopLoading()
                }
            }

        })
    }

    /**
     * Posts the whole paramMap. On success the activity stops loading, posts
     * CMD.ACTION_UPDATE_LETTER_LIST on EventBus so subscribers can refresh, shows a toast and
     * finishes. On failure it shows the server message and stays open so the user can retry.
     */
    private fun addVisitLog() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().addVisitLog(paramMap),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    stopLoading()
                    EventBus.getDefault().post(CMD.ACTION_UPDATE_LETTER_LIST)
                    IToastUtils.showToast("提交成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            }
        )
    }

    /**
     * The back key gets the same discard confirmation as the title bar's left button; returning
     * true consumes the event, so the activity closes only when the dialog returns "1".
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialogUtils.showDialog(this, "确认放弃变更?", object : OnCallback<String> {
                override fun callback(t: String) {
                    if (t == "1") {
                        finish()
                    }
                }
            })
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Result codes other than RESULT_OK leave the earlier choice and its label unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (RESULT_OK == resultCode) {
                    // A picked member is shown by name, while a member passed in through the
                    // intent is shown by nickname.
                    visitedPerson = data?.extras?.getParcelable("user")
                    LogUtils.e("===选择人回调===${visitedPerson?.id}")
                    visitedPerson?.let {
                        viewBinding?.btnVisited?.text = it.name ?: ""
                    }
                }
            }

            2 -> {
                if (RESULT_OK == resultCode) {
                    // This is the chosen initiator. Its label replaces "本人", so submit then uses
                    // promoter.userId.
                    promoter = data?.extras?.getParcelable("user")
                    promoter?.let {
                        viewBinding?.btnInitiator?.text = it.name ?: ""
                    }
                }
            }
        }
    }

}
