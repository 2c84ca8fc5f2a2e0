/*
 * Lets the signed-in user write a recommendation and send it to another user. The sender's name
 * and phone are filled in from MyApp.userData, and the phone is then refreshed by
 * getUserInformation. A receiver can arrive in the "user" intent extra or be picked through
 * SearchUserActivity, which returns its pick to onActivityResult. Submitting validates the fields,
 * fills the shared paramMap and asks for confirmation before addRecommendOrder sends it. The back
 * key and the title bar's left button both ask before leaving without saving.
 */
package com.zennedor.jianbridge.activity.letters

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.zennedor.jianbridge.MyApp
import com.zennedor.jianbridge.R
import com.zennedor.jianbridge.activity.BasicActivity
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.databinding.ActivityAddRecommendationBinding
import com.zennedor.jianbridge.http.HttpRequest
import com.zennedor.jianbridge.http.RetrofitUtils
import com.zennedor.jianbridge.utils.CMD
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class AddRecommendationActivity : BasicActivity<ActivityAddRecommendationBinding>(), IClickListener {

    /**
     * Receiver of the recommendation; on submit its userId becomes userIdReceive, or an empty
     * string if nothing was chosen.
     */
    private var selectUser: UserBean? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        viewBinding?.rankView?.updateShowType("1")
    }

    override fun initData() {
        // Shows the account as a first value; a successful getUserInformation call overwrites it
        // with commonPhone.
        viewBinding?.editTel?.setText(MyApp.userData?.account ?: "")
        viewBinding?.btnCurrentPeople?.text = MyApp.userData?.nickname ?: ""
        val user = intent.extras?.getParcelable<UserBean>("user")
        if (user != null) {
            selectUser = user
            // The submit step reads userId, not id, so the incoming id is copied into userId here.
            selectUser?.userId = user.id
            viewBinding?.btnRecommendPeople?.text = user?.nickname ?: ""
        }
        getUserInformation()
    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            CommonDialogUtils.showDialog(this@AddRecommendationActivity,
                    "确认放弃变更?",
                    object : OnCallback<String> {
                        override fun callback(t: String?) {
                            if (t == "1") {
                                finish()
                            }
                        }
                    })
        }
        viewBinding?.btnSubmit?.setOnClickListener(this)
        viewBinding?.btnRecommendPeople?.setOnClickListener(this)
        // A tap sets the rank view's level to the tapped value; submit refuses a level of zero or
        // less.
        viewBinding?.rankView?.setOnItemClickListener(object : OnCallback<Int> {
            override fun callback(t: Int?) {
                if (t != null) {
                    viewBinding?.rankView?.setLevel(t)
                }
            }
        })
    }

    /**
     * Shared between onClickView, which fills it, and addRecommendOrder, which sends it; each
     * submit overwrites the same keys.
     */
    private val paramMap = HashMap<String, String>()
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> {
                // Spaces are stripped from every field before the empty checks, so text made only
                // of spaces counts as empty; the content is also sent with its spaces removed.
                val toRecommendName = viewBinding?.btnRecommendPeople?.text?.toString()
                        ?.replace(" ", "")
                val recommendName = viewBinding?.btnCurrentPeople?.text?.toString()
                        ?.replace(" ", "")
                val tel = viewBinding?.editTel?.text?.toString()?.replace(" ", "")
                val content = viewBinding?.editContent?.text?.toString()?.replace(" ", "")
                if (TextUtils.isEmpty(toRecommendName)) {
                    IToastUtils.showToast("请选择引荐给的人")
                    return
                }
                if (TextUtils.isEmpty(recommendName)) {
                    IToastUtils.showToast("请选择引荐人")
                    return
                }
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入电话号码")
                    return
                }
                if (TextUtils.isEmpty(content)) {
                    IToastUtils.showToast("请输入被引荐人信息")
                    return
                }
                paramMap["userIdReceive"] = selectUser?.userId ?: "" //接受人用户id
                // A checked rbInternal sends recommendType "0", and any other state sends "1".
                val isInterNal = viewBinding?.rbInternal?.isChecked == true
                if (isInterNal) {
                    paramMap["recommendType"] = "0" //内部引荐
                } else {
                    paramMap["recommendType"] = "1" //外部引荐
                }
                paramMap["state"] = "1"
                paramMap["phone"] = tel ?: ""
                paramMap["beRecommendedInfo"] = content ?: ""
                // This check runs after most of the map is filled, so an early return leaves those
                // entries in place until the next submit overwrites them.
                val level = viewBinding?.rankView?.getLevel() ?: 0
                if (level <= 0) {
                    IToastUtils.showToast("请选择引荐有多急切")
                    return
                }
                paramMap["level"] = level.toString()
                paramMap["userId"] = (MyApp.userData?.id ?: "") //推荐人用户id
                // The request is sent only when the dialog returns "1"; any other answer keeps the
                // screen open with the input unchanged.
                CommonDialogUtils.showDialog(this@AddRecommendationActivity,
                        "发送后内容不可修改/删除，是否确认发布?",
                        object : OnCallback<String> {
                            override fun callback(t: String?) {
                                if (t == "1") {
                                    //提交数据
                                    addRecommendOrder()
                                }
                            }
                        })
            }
            R.id.btnRecommendPeople -> {
                // Request code 1 is the only case onActivityResult handles.
                mystartActivityForResult(SearchUserActivity::class.java, 1)
            }
        }
    }

    /**
      * 提交
      */
    private fun addRecommendOrder() {
        // stopLoading runs in both the success and failure branches, so the loading state always
        // ends.
        startLoading()
        HttpRequest.send(
                this@AddRecommendationActivity,
                RetrofitUtils.getApiServer().addRecommendOrder(paramMap),
                object : MyObserver<Any>() {
                    override fun onSuccess(bean: Any?) {
                        stopLoading()
                        // Other screens listening on EventBus get this command to reload the
                        // letter list before this one closes.
                        EventBus.getDefault().post(CMD.ACTION_UPDATE_LETTER_LIST)
                        IToastUtils.showToast("提交成功")
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        IToastUtils.showToast(errorMsg)
                        stopLoading()
                    }

                })
    }

    private fun getUserInformation() {
        HttpRequest.send(
                this@AddRecommendationActivity,
                RetrofitUtils.getApiServer()
                        .getUserInformation(null),
                object : MyObserver<ObjBean>() {
                    override fun onSuccess(bean: ObjBean?) {
                        // Formatting with "%s" only turns the phone into a string; a missing phone
                        // clears the field.
                        viewBinding?.editTel?.setText(java.lang.String.format(
                                "%s",
                                bean?.userInfoAppVO?.commonPhone ?: ""
                        ))
                    }

                    // On failure nothing changes, so the field keeps the account value set in
                    // initData.
                    override fun onFailure(
                            e: Throwable?,
                            errorMsg: String?
                    ) {
                    }
                })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key by returning true, so the activity closes only when the dialog
        // returns "1"; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialogUtils.showDialog(this@AddRecommendationActivity,
                    "确认放弃变更?",
                    object : OnCallback<String> {
                        override fun callback(t: String?) {
                            if (t == "1") {
                                finish()
                            }
                        }
                    })
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search or an empty result keeps the current receiver.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val user = data?.extras?.getParcelable<UserBean>("user")
                    if (user != null) {
                        // Replaces the receiver that submit reads; this button shows name, while
                        // initData shows nickname.
                        selectUser = user
                        viewBinding?.btnRecommendPeople?.text = user.name ?: ""
                    }
                }
            }
        }
    }

}
