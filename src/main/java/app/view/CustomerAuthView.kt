package app.view

import base.BaseView
import com.galvivia.customer.bean.CustomerAuthBean
import com.galvivia.customer.bean.CustomerAuthResultBean
import com.galvivia.customer.bean.UploadCertificatesBean
import com.xxx.lib.bean.RegionBean

/**
 * Merchant authentication: saved info, an uploaded ID picture, the region lists, the submit result
 * and a submit error.
 */
interface CustomerAuthView : BaseView {
    fun showAuthInfo(data: CustomerAuthBean)

    /**
     * imageType comes back with the result so one upload can be told from another.
     */
    fun onIdPictureUploaded(data: UploadCertificatesBean, imageType: String)

    fun showRegion(show: Boolean, regionBean: RegionBean)

    fun showAuthResult(data: CustomerAuthResultBean)

    fun showAuthError(message: String)
}
