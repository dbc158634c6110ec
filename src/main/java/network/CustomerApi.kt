/*
 * Sends each backend request through one shared reactive chain. The request string, or two
 * multipart parts for the certificate upload, goes to the matching method on
 * ApiClient.getService(), and the work is subscribed on SchedulerProvider.io(). The caller's
 * ResultObserver is used twice: its onStart and onFinish hooks bracket the request, and it is also
 * the final subscriber that receives the result or error. The object keeps no state, so each call
 * starts its own request and the methods can be called in any order. The observer's type parameter
 * picks the result bean, and Any is used where no dedicated bean exists.
 */
package network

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
import customer.api.ApiClient
import okhttp3.MultipartBody

/**
 * 接口请求入口：订阅时调用 onStart，收到结果或出错时调用 onFinish
 */
object CustomerApi {

    /**
     * 登录
     */
    fun login(reqMsg: String, baseHttpObserver: ResultObserver<LoginBean>) {
        // The service is fetched from ApiClient on every call, and the stream is subscribed on
        // SchedulerProvider.io() so the upstream work leaves the caller's thread. No observeOn
        // follows, so the observer's onNext and onError run on whatever thread the stream emits
        // on, not on the caller's thread.
        ApiClient.getService().fetchLogin(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            // This hook sits after subscribeOn, so it fires as soon as subscribe is called below,
            // on the caller's thread, before the work moves to the io scheduler. It runs once per
            // call of login.
            baseHttpObserver.onStart()
        }.doOnNext {
            // doOnNext comes before subscribe, so onFinish runs before the observer's own onNext
            // receives the LoginBean. If the stream emitted several items, onFinish would run once
            // per item. A stream that completes with no item reaches neither this hook nor
            // doOnError, so onFinish is not called in that case.
            baseHttpObserver.onFinish()
        }.doOnError {
            // Errors get the same onFinish, again ahead of the observer's onError, so one onStart
            // is matched by one onFinish on both the success path and the failure path.
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }


    /**
     * 首页
     */
    fun home(reqMsg: String, baseHttpObserver: ResultObserver<HomeBean>) {
        // The chain is identical to login; only the service method and the HomeBean result type
        // differ. A change to hook order must be repeated in every method here, or callers will
        // see different start/finish timing from different requests.
        ApiClient.getService().fetchHome(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }


    /**
     * 实名认证结果
     */
    fun customerAuthResult(reqMsg: String, baseHttpObserver: ResultObserver<CustomerAuthResultBean>) {
        ApiClient.getService().fetchCustomerAuthResult(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 我的模块首页信息
     */
    fun mine(reqMsg: String, baseHttpObserver: ResultObserver<MineBean>) {
        ApiClient.getService().fetchMine(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 实名认证
     */
    fun customerAuth(reqMsg: String, baseHttpObserver: ResultObserver<CustomerAuthBean>) {
        ApiClient.getService().fetchCustomerAuth(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 上传证件照片
     */
    fun uploadCertificates(imgBody: MultipartBody.Part, paramBody: MultipartBody.Part, baseHttpObserver: ResultObserver<UploadCertificatesBean>) {
        // This is the only method that sends two multipart parts instead of a request string. They
        // are forwarded in the order imgBody then paramBody, so swapping the arguments at a call
        // site changes which part fills each slot of the service call.
        ApiClient.getService().uploadCertificates(imgBody, paramBody).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 活体认证状态
     */
    fun livingVerifyState(reqMsg: String, baseHttpObserver: ResultObserver<LivingVerifyStateBean>) {
        ApiClient.getService().fetchLivingVerifyState(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 设备信息
     */
    fun deviceInfo(reqMsg: String, baseHttpObserver: ResultObserver<DeviceInfoBean>) {
        // The service method here is uploadDeviceInfo rather than a fetch method, but the hook
        // order and threading are the same as every other request in this object.
        ApiClient.getService().uploadDeviceInfo(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 活体认证
     */
    fun livingVerify(reqMsg: String, baseHttpObserver: ResultObserver<LivingVerifyBean>) {
        ApiClient.getService().fetchLivingVerify(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 消息通知
     */
    fun msgNotify(reqMsg: String, baseHttpObserver: ResultObserver<MsgNotifyBean>) {
        ApiClient.getService().fetchMsgNotify(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 省市区信息
     */
    fun region(reqMsg: String, baseHttpObserver: ResultObserver<RegionBean>) {
        // RegionBean is imported from a different bean package than the other result types, but it
        // flows through the observer exactly like them.
        ApiClient.getService().fetchRegions(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 添加银行卡
     */
    fun addBankCard(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // The observer is typed ResultObserver<Any>, so the value reaching onNext carries no bean
        // type. Reading any field from it needs a cast by the caller.
        ApiClient.getService().postApi404(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 开户行列表
     */
    fun openingBank(reqMsg: String, baseHttpObserver: ResultObserver<OpeningBankBean>) {
        ApiClient.getService().fetchOpeningBanks(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 我的银行卡
     */
    fun myBankCard(reqMsg: String, baseHttpObserver: ResultObserver<MyBankCardBean>) {
        ApiClient.getService().fetchMyBankCard(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 交易记录
     */
    fun tradeRecord(reqMsg: String, baseHttpObserver: ResultObserver<TradeRecordBean>) {
        ApiClient.getService().fetchTradeRecord(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 修改密码
     */
    fun modifyPassword(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // Seven methods call a numbered service method and take an Any result: addBankCard,
        // modifyPassword, resetPassword, verifyCode, register, readMessage and bindSequence.
        ApiClient.getService().postApi407(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }


    /**
     * 版本更新
     */
    fun versionUpdate(reqMsg: String, baseHttpObserver: ResultObserver<VersionUpdateBean>) {
        // reqMsg is forwarded untouched. This object neither builds nor checks the string, so an
        // empty or malformed value reaches the service method as it is.
        ApiClient.getService().fetchVersionUpdate(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }


    /**
     * 交易信息接口
     */
    fun tradeInfo(reqMsg: String, baseHttpObserver: ResultObserver<TradeInfoBean>) {
        ApiClient.getService().fetchTradeInfo(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 重置密码
     */
    fun resetPassword(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // Like the other Any-typed calls, success carries no typed payload here, so a caller
        // depends only on which observer callback fires.
        ApiClient.getService().postApi003(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 发送短信验证码
     */
    fun verifyCode(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // Each call subscribes anew, so calling verifyCode twice starts two independent requests,
        // each with its own onStart/onFinish pair. Nothing in this object limits repeat calls.
        ApiClient.getService().postApi002(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 注册
     */
    fun register(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // onStart fires synchronously inside this call, before register returns, while onFinish
        // arrives later on the emitting thread. Code around the call should not assume both hooks
        // have run when register returns.
        ApiClient.getService().postApi001(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 消息已读
     */
    fun readMessage(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // The request string is the only input. Any identifier for the message being marked read
        // has to be encoded into reqMsg by the caller.
        ApiClient.getService().postApi011(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }

    /**
     * 绑定设备
     */
    fun bindSequence(reqMsg: String, baseHttpObserver: ResultObserver<Any>) {
        // This object does not keep the subscription's Disposable. Cancelling a request still in
        // flight therefore depends on what the ResultObserver does with the handle it receives
        // when subscribed.
        ApiClient.getService().postApi070(reqMsg).subscribeOn(SchedulerProvider.io()).doOnSubscribe {
            baseHttpObserver.onStart()
        }.doOnNext {
            baseHttpObserver.onFinish()
        }.doOnError {
            baseHttpObserver.onFinish()
        }.subscribe(baseHttpObserver)
    }
}
