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
import network.ApiClientHolder
import okhttp3.MultipartBody
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2

object CustomerApi {

    /**
     * Creation is deferred until the first use of api, so the client is built only once and only
     * if some request is made.
     */
    private val serviceLazy = lazy {
        ApiClientHolder.client().create(CustomerService::class.java)
    }

    /**
     * Every caller shares the single service instance held by serviceLazy.
     */
    val api: CustomerService get() = serviceLazy.value

    /**
     * Every form endpoint takes its whole payload as one string field named REQ_MESSAGE; callers
     * build and encode that string themselves.
     */
    interface CustomerService {
        /**
         * 主页
         */
        @o_2("/lxf-api-web-srv/api_005")
        @e_2
        fun fetchHome(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<HomeBean>>

        /**
         * 客户身份验证
         */
        @o_2("/lxf-api-web-srv/api_441")
        @e_2
        fun fetchCustomerAuth(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<CustomerAuthBean>>

        /**
         * 通知消息
         */
        @o_2("/lxf-api-web-srv/api_010")
        @e_2
        fun fetchMsgNotify(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<MsgNotifyBean>>


        /**
         *我的
         */
        @o_2("/lxf-api-web-srv/api_006")
        @e_2
        fun fetchMine(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<MineBean>>

        /**
         *活体动态认证结果查询
         */
        @o_2("/lxf-api-web-srv/api_442")
        @e_2
        fun fetchLivingVerifyState(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<LivingVerifyStateBean>>

        /**
         * The response body is typed as Any, so callers get no parsed data and should rely only on
         * the ResponseBean wrapper.
         */
        @o_2("/lxf-api-web-srv/api_011")
        @e_2
        fun postApi011(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        /**
         * Like postApi011, this endpoint's payload is read only through the ResponseBean wrapper.
         */
        @o_2("/lxf-api-web-srv/api_407")
        @e_2
        fun postApi407(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        /**
         * The payload is untyped here as well; only the ResponseBean wrapper is meaningful to
         * callers.
         */
        @o_2("/lxf-api-web-srv/api_003")
        @e_2
        fun postApi003(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        @o_2("/lxf-api-web-srv/api_404")
        @e_2
        fun postApi404(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        @o_2("/lxf-api-web-srv/api_070")
        @e_2
        fun postApi070(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        /**
         * 登陆
         */
        @o_2("/lxf-api-web-srv/api_004")
        @e_2
        fun fetchLogin(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<LoginBean>>

        /**
         * 资金明细
         */
        @o_2("/lxf-api-web-srv/api_022")
        @e_2
        fun fetchTradeRecord(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<TradeRecordBean>>

        /**
         * 客户认证结果查询
         */
        @o_2("/lxf-api-web-srv/api_423")
        @e_2
        fun fetchCustomerAuthResult(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<CustomerAuthResultBean>>

        /**
         * The payload is untyped, so only the ResponseBean wrapper is meaningful.
         */
        @o_2("/lxf-api-web-srv/api_001")
        @e_2
        fun postApi001(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        /**
         * 交易信息查询
         */
        @o_2("/lxf-api-web-srv/api_165")
        @e_2
        fun fetchTradeInfo(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<TradeInfoBean>>

        /**
         * 版本更新查询
         */
        @o_2("/lxf-api-web-srv/api_076")
        @e_2
        fun fetchVersionUpdate(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<VersionUpdateBean>>

        /**
         * The payload is untyped, so only the ResponseBean wrapper is meaningful.
         */
        @o_2("/lxf-api-web-srv/api_002")
        @e_2
        fun postApi002(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<Any>>

        //地址库
        @o_2("/lxf-api-web-srv/api_ls_005")
        @e_2
        fun fetchRegions(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<RegionBean>>

        //活体动态认证
        @o_2("/lxf-api-web-srv/api_443")
        @e_2
        fun fetchLivingVerify(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<LivingVerifyBean>>

        //上传证件
        @o_2("/lxf-api-web-srv/api_007")
        @l_2
        fun uploadCertificates(
            @q_2 file: MultipartBody.Part,
            @q_2 reqBody: MultipartBody.Part
        ): f7.e_2<ResponseBean<UploadCertificatesBean>>

        /**
         * Queries the bound bank cards and uses the same REQ_MESSAGE form field as the other
         * queries.
         */
        @o_2("/lxf-api-web-srv/api_013")
        @e_2
        fun fetchMyBankCard(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<MyBankCardBean>>

        //发卡银行代码
        @o_2("/lxf-api-web-srv/api_ls_006")
        @e_2
        fun fetchOpeningBanks(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<OpeningBankBean>>

        //会员设备信息
        @o_2("/lxf-api-web-srv/api_009")
        @e_2
        fun uploadDeviceInfo(
            @c_2("REQ_MESSAGE") requestBody: String
        ): f7.e_2<ResponseBean<DeviceInfoBean>>
    }
}
