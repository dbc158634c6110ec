/*
 * Declares the customer service's HTTP endpoints as a Retrofit interface and exposes one shared
 * instance of it, built on first use from the client held by ApiClientHolder. Every call is a POST
 * to a path under /lxf-api-web-srv. All but the certificate upload send one form field,
 * REQ_MESSAGE, holding a request string the caller has already built; the upload sends two
 * multipart parts instead. Each call returns an RxJava Observable of ResponseBean wrapping the
 * payload type it expects, or Any where the payload is left untyped.
 */
package customer.api

import com.galvivia.customer.bean.CustomerAuthBean
import com.galvivia.customer.bean.CustomerAuthResultBean
import com.galvivia.customer.bean.DeviceInfoBean
import com.galvivia.customer.bean.HomeBean
import com.galvivia.customer.bean.LivingVerifyBean
import com.galvivia.customer.bean.LivingVerifyStateBean
import com.galvivia.customer.bean.LoginBean
import com.galvivia.customer.bean.MineBean
import com.galvivia.customer.bean.MsgNotifyBean
import com.galvivia.customer.bean.MyBankCardBean
import com.galvivia.customer.bean.OpeningBankBean
import com.galvivia.customer.bean.TradeInfoBean
import com.galvivia.customer.bean.TradeRecordBean
import com.galvivia.customer.bean.UploadCertificatesBean
import com.galvivia.customer.bean.VersionUpdateBean
import com.xxx.lib.bean.RegionBean
import com.xxx.lib.bean.ResponseBean
import io.reactivex.Observable
import network.ApiClientHolder
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Callers reach the endpoints only through CustomerApi.api; the object holds no other state.
 */
object CustomerApi {

    /**
     * Kotlin's default lazy is synchronized, so the service proxy is created once even if several
     * threads read api at the same time. ApiClientHolder.client() is called only at that first
     * read, so the client must be ready before the first request.
     */
    private val serviceLazy = lazy {
        ApiClientHolder.client().create(CustomerService::class.java)
    }

    /**
     * A getter over the lazy value rather than a stored val, so loading the object does not build
     * the service; every read after the first returns the same cached instance.
     */
    val api: CustomerService get() = serviceLazy.value

    /**
     * Paths start with a slash, so Retrofit resolves them against the host of the client's base
     * URL and drops any path the base URL carries. The REQ_MESSAGE value is form-encoded exactly
     * as passed; nothing here adds to or reformats it.
     */
    interface CustomerService {
        /**
         * 主页
         */
        @POST("/lxf-api-web-srv/api_005")
        @FormUrlEncoded
        fun fetchHome(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<HomeBean>>

        /**
         * 客户身份验证
         */
        @POST("/lxf-api-web-srv/api_441")
        @FormUrlEncoded
        fun fetchCustomerAuth(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<CustomerAuthBean>>

        /**
         * 通知消息
         */
        @POST("/lxf-api-web-srv/api_010")
        @FormUrlEncoded
        fun fetchMsgNotify(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<MsgNotifyBean>>


        /**
         *我的
         */
        @POST("/lxf-api-web-srv/api_006")
        @FormUrlEncoded
        fun fetchMine(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<MineBean>>

        /**
         *活体动态认证结果查询
         */
        @POST("/lxf-api-web-srv/api_442")
        @FormUrlEncoded
        fun fetchLivingVerifyState(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<LivingVerifyStateBean>>

        /**
         * Answers with ResponseBean<Any>, so callers get the payload untyped and must cast it
         * themselves or ignore it.
         */
        @POST("/lxf-api-web-srv/api_011")
        @FormUrlEncoded
        fun postApi011(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        /**
         * Same shape as postApi011: one REQ_MESSAGE field in, an untyped ResponseBean out.
         */
        @POST("/lxf-api-web-srv/api_407")
        @FormUrlEncoded
        fun postApi407(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        @POST("/lxf-api-web-srv/api_003")
        @FormUrlEncoded
        fun postApi003(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        @POST("/lxf-api-web-srv/api_404")
        @FormUrlEncoded
        fun postApi404(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        @POST("/lxf-api-web-srv/api_070")
        @FormUrlEncoded
        fun postApi070(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        /**
         * 登陆
         */
        @POST("/lxf-api-web-srv/api_004")
        @FormUrlEncoded
        fun fetchLogin(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<LoginBean>>

        /**
         * 资金明细
         */
        @POST("/lxf-api-web-srv/api_022")
        @FormUrlEncoded
        fun fetchTradeRecord(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<TradeRecordBean>>

        /**
         * 客户认证结果查询
         */
        @POST("/lxf-api-web-srv/api_423")
        @FormUrlEncoded
        fun fetchCustomerAuthResult(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<CustomerAuthResultBean>>

        /**
         * Also untyped; only the endpoint path differs from the other postApi calls.
         */
        @POST("/lxf-api-web-srv/api_001")
        @FormUrlEncoded
        fun postApi001(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        /**
         * 交易信息查询
         */
        @POST("/lxf-api-web-srv/api_165")
        @FormUrlEncoded
        fun fetchTradeInfo(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<TradeInfoBean>>

        /**
         * 版本更新查询
         */
        @POST("/lxf-api-web-srv/api_076")
        @FormUrlEncoded
        fun fetchVersionUpdate(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<VersionUpdateBean>>

        /**
         * Untyped like the other postApi calls.
         */
        @POST("/lxf-api-web-srv/api_002")
        @FormUrlEncoded
        fun postApi002(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<Any>>

        //地址库
        @POST("/lxf-api-web-srv/api_ls_005")
        @FormUrlEncoded
        fun fetchRegions(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<RegionBean>>

        //活体动态认证
        @POST("/lxf-api-web-srv/api_443")
        @FormUrlEncoded
        fun fetchLivingVerify(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<LivingVerifyBean>>

        //上传证件
        @POST("/lxf-api-web-srv/api_007")
        @Multipart
        fun uploadCertificates(
            @Part file: MultipartBody.Part,
            @Part reqBody: MultipartBody.Part
        ): Observable<ResponseBean<UploadCertificatesBean>>

        /**
         * The same single-field form POST as the calls above, with the payload parsed as
         * MyBankCardBean.
         */
        @POST("/lxf-api-web-srv/api_013")
        @FormUrlEncoded
        fun fetchMyBankCard(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<MyBankCardBean>>

        //发卡银行代码
        @POST("/lxf-api-web-srv/api_ls_006")
        @FormUrlEncoded
        fun fetchOpeningBanks(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<OpeningBankBean>>

        //会员设备信息
        @POST("/lxf-api-web-srv/api_009")
        @FormUrlEncoded
        fun uploadDeviceInfo(
            @Field("REQ_MESSAGE") requestBody: String
        ): Observable<ResponseBean<DeviceInfoBean>>
    }
}
