/*
 * Declares the app's REST calls as a Retrofit interface. Every method returns an Observable of
 * HttpResult wrapping the expected bean, so a request only runs once something subscribes, for
 * example through HttpRequest.send. Paths without a leading slash are resolved against the base
 * URL the Retrofit instance is built with. The two update checks instead take a full address
 * through @Url. Form bodies come from @Field and @FieldMap, and only on methods marked
 * @FormUrlEncoded; query strings come from @Query and @QueryMap. List calls page with offset and
 * limit passed as strings. The result types tell callers whether to expect a PageBean, a single
 * bean or an untyped Any payload.
 */
package com.zennedor.jianbridge.http

import com.zennedor.jianbridge.bean.ConstanceBean
import com.zennedor.jianbridge.bean.CustomerBean
import com.zennedor.jianbridge.bean.InformationBean
import com.zennedor.jianbridge.bean.LetterBean
import com.zennedor.jianbridge.bean.MsgcodeBean
import com.zennedor.jianbridge.bean.NoticeBean
import com.zennedor.jianbridge.bean.ObjBean
import com.zennedor.jianbridge.bean.OosBean
import com.zennedor.jianbridge.bean.PageBean
import com.zennedor.jianbridge.bean.RegionBean
import com.zennedor.jianbridge.bean.StatisticsBean
import com.zennedor.jianbridge.bean.SysBean
import com.zennedor.jianbridge.bean.UserBean
import com.zennedor.jianbridge.update.update_app.UpdateAppBean
import com.zennedor.library.http.HttpResult
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HttpService {
    //获取验证码
    @GET("common/getMailMsgCode")
    fun getCode(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<MsgcodeBean>>

    // 登录
    @POST("app/userApi/login")
    @FormUrlEncoded
    fun login(@Field("account") account: String, @Field("password") pwd: String):
            Observable<HttpResult<UserBean>>

    //绑定邮箱
    @PUT("app/userApi/setAccount")
    @FormUrlEncoded
    fun setAccountAuth(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    //注销
    @PUT("app/userApi/cancelAccount")
    fun unregisterUser(): Observable<HttpResult<Any>>

    //修改邮箱
    @PUT("app/userApi/updateAccount")
    @FormUrlEncoded
    fun changeAccount(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>
    //修改密码
    @PUT("app/userApi/updatePassword")
    @FormUrlEncoded
    fun changePasswd(@FieldMap map: Map<String, String>): Observable<HttpResult<Any>>

    //修改头像
    @PUT("app/userApi/updateHeadImg")
    @FormUrlEncoded
    fun changeHeadImg(@Field("headImg") headImg: String): Observable<HttpResult<Any>>

    /**
     * 首页
     */
    //首页数据
    @GET("app/userApi/userHome")
    fun getHomeInfo(): Observable<HttpResult<ObjBean>>
    //常用功能列表
    @GET("app/constant/getConstantList")
    fun getConstanceList(@Query("type")type: String):Observable<HttpResult<PageBean<ConstanceBean>>>

    //会议记录
    @GET("app/meetingLogJoinUser/getMeetingLogJoinUserList")
    fun getMeetingRecord(@Query("offset") offset: String,@Query("limit") limit: String):Observable<HttpResult<ObjBean>>

    //见证统计
    @GET("app/userApi/getStatisticsNum")
    fun getStatisticsNum(@Query("timeStatus") timeStatus: String?, @Query("userId") userId: String?): Observable<HttpResult<StatisticsBean>>

    //消息统计
    @GET("app/message/getUserMessageCount")
    fun getMsgCount(): Observable<HttpResult<StatisticsBean>>

    //消息列表
    @GET("app/message/getUserMessageList")
    fun getMsgList(@Query("offset") offset: String,@Query("limit") limit: String):Observable<HttpResult<PageBean<NoticeBean>>>

    //已读单个消息
    @POST("app/message/readUserMessage")
    fun readMsg(@Query("id") id: String): Observable<HttpResult<Any>>

    //已读所有消息
    @POST("app/message/readUserTypeMessage")
    fun readMsgAll(): Observable<HttpResult<Any>>


    //通知公告
    @GET("app/notice/getNoticeList")
    fun getNoticeList(@Query("offset") offset: String,@Query("limit") limit: String):Observable<HttpResult<PageBean<NoticeBean>>>

    //通知公告详情
    @GET("app/notice/getNoticeDetail")
    fun getNoticeDetail(@Query("id") id: String):Observable<HttpResult<NoticeBean>>

    //已读通知公告
    @POST("app/notice/readUserAllNotice")
    fun readAllNotice():Observable<HttpResult<Any>>

    //区域列表
    @GET("app/area/manage/tree")
    fun getRegionList(): Observable<HttpResult<java.util.ArrayList<RegionBean>>>

    //个人信息及权限
    @GET("app/userApi/getUserPermission")
    fun getAuthInfo():Observable<HttpResult<InformationBean>>

    //修改常驻地址
    @PUT("app/userInfo/updateUserAddress")
    @FormUrlEncoded
    fun changeAddress(@FieldMap map:Map<String,String?>):Observable<HttpResult<Any>>

    //修改归档信息
    @PUT("app/userInfo/updateUserArchives")
    @FormUrlEncoded
    fun changeUserFiles(@FieldMap map:Map<String,String?>):Observable<HttpResult<Any>>

    //修改推荐人信息
    @PUT("app/userInfo/updateUserRecommend")
    @FormUrlEncoded
    fun changeRecomInfo(@FieldMap map:Map<String,String?>):Observable<HttpResult<Any>>

    //修改电话
    @PUT("app/userInfo/updateUserPhone")
    @FormUrlEncoded
    fun changeTelPhone(@FieldMap map:Map<String,String>):Observable<HttpResult<Any>>

    //修改我的业务
    @PUT("app/userInfo/updateMyBusiness")
    @FormUrlEncoded
    fun changeBusiness(@Field("projectType")projectType: String,@Field("projectIntro")projectIntro: String):Observable<HttpResult<Any>>

    //获取用户信息
    @GET("app/userInfo/getUserPersonalData")
    fun getUserInformation(@Query("userId") userId: String?):Observable<HttpResult<ObjBean>>

    //成员列表
    @GET("app/userInfo/getUserList")
    fun getUserList(@QueryMap map:Map<String,String>):Observable<HttpResult<PageBean<UserBean>>>

    //系统代码列表信息
    @GET("common/getCode")
    fun getSysCode(@Query("type") type: String): Observable<HttpResult<SysBean>>

    //-----------------信息记录------------------------//
    //感恩信记录列表
    @GET("app/thanksLog/getUserLetterList")
    fun getLetterList(@QueryMap map:Map<String,String>): Observable<HttpResult<PageBean<LetterBean>>>

    //推荐记录详情
    @GET("app/recommendLog/getRecommendLogDetail")
    fun getRecomDetail(@Query("id") id: String):Observable<HttpResult<LetterBean>>

    //拜访记录详情
    @GET("app/visitLog/getVisitLogDetail")
    fun getVisitLogDetail(@Query("id") id: String):Observable<HttpResult<LetterBean>>

    //感恩信详情
    @GET("app/thanksLog/getThanksLogDetail")
    fun getThankDetail(@Query("id") id: String):Observable<HttpResult<LetterBean>>

    //oss信息
    @GET("common/getOosInfo")
    fun getOSSInfo(): Observable<HttpResult<OosBean>>

    //发起感恩信
    @POST("app/thanksLog/saveThanksLog")
    @FormUrlEncoded
    fun addThankOrder(@FieldMap map:Map<String, String>):Observable<HttpResult<Any>>
    //发起拜访记录
    @POST("app/visitLog/saveVisitLog")
    @FormUrlEncoded
    fun addVisitLog(@FieldMap map:Map<String, String>):Observable<HttpResult<Any>>
    //发起推荐记录
    @POST("app/recommendLog/saveRecommendLog")
    @FormUrlEncoded
    fun addRecommendOrder(@FieldMap map:Map<String, String>):Observable<HttpResult<Any>>


    //客户服务
    @GET("app/customerService/getCustomerServiceList")
    fun getCustomerList(): Observable<HttpResult<PageBean<CustomerBean>>>

    //检查app升级
    @Streaming
    @GET()
    fun getAppUpdateInfo(@Url url : String, @QueryMap parms: Map<String, String>): Observable<HttpResult<UpdateAppBean>>
    //检查app升级
    @Streaming
    @POST()
    fun getAppUpdateInfoPost(@Url url : String, @QueryMap parms: Map<String, String>): Observable<HttpResult<UpdateAppBean>>

    @GET("common/getTimestamp")
    fun getTimestamp(@Query("mail") email: String): Observable<HttpResult<String>>
}
