/*
 * Handles the verification screen in four steps: uploading ID photos, submitting identity and bank
 * details, loading saved details and loading the region list. Every request carries the user id
 * from UserSession, is built by RequestBuilder and is sent through CustomerApi with an observer
 * that toggles loading and passes the result to the view. A null response body is dropped without
 * any view call. The region list is processed by PickerFactory on an IO coroutine before the view
 * is told to show it.
 */
package app.customer

import app.api.CustomerApi
import app.util.PickerFactory
import app.util.RequestBuilder
import app.net.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.bean.CustomerAuthBean
import com.galvivia.customer.bean.CustomerAuthResultBean
import com.galvivia.customer.bean.UploadCertificatesBean
import com.xxx.lib.bean.RegionBean
import app.view.CustomerAuthView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.LinkedHashMap
import app.session.UserSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.mvp.BasePresenter

class CustomerAuthPresenter :
    BasePresenter<CustomerAuthView?>() {
    /**
     * 上传身份证照片
     */
    fun uploadIdPicture(path: String?, imageType: String?, bizType: String?) {
        // A null path returns before any request is made or any loading indicator is shown.
        if (path == null) return
        val file = File(path)
        // The body reads the file's bytes when the request is written, labelled with a fixed
        // image/jpg media type.
        val requestFile: RequestBody = file.asRequestBody("image/jpg".toMediaType())
        // The photo goes in the multipart field "idPicture", using the file's own name as its
        // filename.
        val body = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile)
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["imageType"] = imageType
        map["bizType"] = bizType
        map["id"] = UserSession.getUserId()
        // The metadata (image type, business type and user id) travels as a second form field,
        // REQ_MESSAGE, holding the RequestBuilder output.
        val message: MultipartBody.Part = MultipartBody.Part.createFormData(
            "REQ_MESSAGE",
            RequestBuilder.buildRequestBody(map)
        )
        CustomerApi.uploadCertificate(body, message, object :
            ResultObserver<UploadCertificatesBean?>() {
            override fun onStart() {
                currentView?.showLoading("正在上传")
            }

            override fun onSuccess(responseCode: String?, t: UploadCertificatesBean?) {
                // imageType is passed back alongside the result, with null becoming an empty
                // string; a null result skips the view call.
                currentView?.onIdPictureUploaded(t ?: return, imageType ?: "")
            }

            override fun onError(errorMessage: String?, responseCode: String?) {
                // Loading is hidden here as well as in onComplete, so an error clears the
                // indicator without relying on onComplete.
                currentView?.hideLoading()
                ToastUtils.showShort(errorMessage)
            }

            override fun onComplete() {
                currentView?.hideLoading()
            }
        })
    }

    /**
     * 提交审核
     */
    fun submitAuthInfo(
        realName: String?,
        idCard: String?,
        legalDate: String?,
        account: String?,
        accountName: String?,
        bankMobile: String?,
        provinceId: String?,
        cityId: String?,
        areaId: String?,
        address: String?
    ) {
        // The map keys are the server's field names and differ from the parameter names: legalDate
        // is sent as legal_date, provinceId, cityId and areaId as mercProvId, mercCityId and
        // mercAreaId, and address as merAddress.
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["realName"] = realName
        map["idCard"] = idCard
        map["legal_date"] = legalDate
        map["account"] = account
        map["accountName"] = accountName
        map["bankMobile"] = bankMobile
        map["mercProvId"] = provinceId
        map["mercCityId"] = cityId
        map["mercAreaId"] = areaId
        map["merAddress"] = address
        map["id"] = UserSession.getUserId()
        val request = RequestBuilder.buildRequestBody(map)
        CustomerApi.submitAuth(request, object :
            ResultObserver<CustomerAuthResultBean?>() {
            override fun onStart() {
                currentView?.showLoading()
            }

            override fun onSuccess(responseCode: String?, t: CustomerAuthResultBean?) {
                currentView?.showAuthResult(t ?: return)
            }

            override fun onError(errorMessage: String?, responseCode: String?) {
                // Errors go to showAuthError rather than a toast; a null message produces no view
                // call at all.
                currentView?.showAuthError(errorMessage ?: return)
            }

            override fun onComplete() {
                currentView?.hideLoading()
            }
        })
    }

    /**
     * 获取商家信息
     */
    fun loadAuthInfo() {
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["id"] = UserSession.getUserId()
        CustomerApi.getAuthInfo(
            RequestBuilder.buildRequestBody(map),
            object : ResultObserver<CustomerAuthBean?>() {
                override fun onStart() {
                    currentView?.showLoading()
                }

                override fun onSuccess(
                    messageCode: String?,
                    bean: CustomerAuthBean?
                ) {
                    currentView?.showAuthInfo(bean ?: return)
                }

                override fun onError(message: String?, responseCode: String?) {
                    ToastUtils.showShort(message)
                }

                override fun onComplete() {
                    currentView?.hideLoading()
                }
            })
    }

    /**
     * 获取地区
     */
    fun loadRegion(forcedRefresh: Boolean, showLoading: Boolean) {
        // forcedRefresh is not sent with the request; it is only handed back to showRegion.
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["customerId"] = UserSession.getUserId()
        CustomerApi.getRegionList(RequestBuilder.buildRequestBody(map),
            object : ResultObserver<RegionBean?>() {
                override fun onStart() {
                    // The same flag gates showLoading here and hideLoading in onComplete, so a
                    // silent refresh calls neither and the pair stays balanced.
                    if (showLoading) {
                        currentView?.showLoading()
                    }
                }

                override fun onSuccess(messageCode: String?, regionBean: RegionBean?) {
                    regionBean ?: return //没数据
                    //&解析数据
                    GlobalScope.launch(Dispatchers.IO) {
                        // fillRegionLists runs on the IO dispatcher, and the Main coroutine that
                        // calls showRegion is launched only after it returns. onSuccess itself
                        // returns at once, so showRegion arrives later and uses whatever
                        // currentView is at that moment.
                        PickerFactory.fillRegionLists(regionBean)
                        GlobalScope.launch(Dispatchers.Main) {
                            currentView?.showRegion(forcedRefresh, regionBean)
                        }
                    }
                }

                override fun onError(errorMessage: String?, responseCode: String?) {
                    ToastUtils.showShort(errorMessage)
                }

                override fun onComplete() {
                    if (showLoading) {
                        currentView?.hideLoading()
                    }
                }
            })
    }
}
