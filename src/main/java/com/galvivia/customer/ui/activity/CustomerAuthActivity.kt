/*
 * Runs a merchant verification form in which the user photographs both sides of an ID card and a
 * bank card, and OCR fills in the matching fields. A chosen photo goes through onPhotoChosen into
 * OcrManager. The ID card callback fills the form and asks the presenter to upload the image.
 * onIdPictureUploaded then records the server path, and submitAuth requires that path before it
 * validates and submits. authBean collects the local and uploaded paths, typed values and region
 * IDs; it is replaced whole when showAuthInfo loads an existing record. When the merchant part has
 * passed but the bank part has not, bindClickListeners locks the identity fields so that only bank
 * and address data stay editable.
 */
package com.galvivia.customer.ui.activity

import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.galvivia.customer.R
import com.galvivia.customer.bean.CustomerAuthBean
import com.galvivia.customer.bean.CustomerAuthResultBean
import com.galvivia.customer.bean.OpeningBankBean
import com.galvivia.customer.bean.UploadCertificatesBean
import com.galvivia.customer.bean.UploadCertificatesConstant
import com.xxx.lib.base.BasePresenterActivity
import com.xxx.lib.bean.RegionBean
import app.binding.RegisterFormBinding
import app.customer.CustomerAuthPresenter
import contract.CustomerAuthView
import app.dialog.PhotoChooseDialog
import app.ocr.OcrManager
import com.bumptech.glide.Glide
import app.util.PickerFactory
import ui.dialog.ConfirmDialog
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardResult

/**
 * Acts as the presenter's view, the click handler for all form controls, the photo dialog's
 * listener and the region picker's selection listener.
 */
class CustomerAuthActivity : BasePresenterActivity<CustomerAuthView, CustomerAuthPresenter>(),
    CustomerAuthView,
    View.OnClickListener,
    PhotoChooseDialog.PhotoListener,
    OnOptionsSelectListener {
    
    /**
     * Stays null until the presenter calls showRegion; onClick uses null to decide whether regions
     * must still be loaded.
     */
    private var region: RegionBean? = null
    /**
     * One dialog serves all three photo kinds; IdCardOcrCallback reads its credentialsType to tell
     * front from back, so the type set in onClick must still be current when OCR returns.
     */
    private val credentialsDialog: PhotoChooseDialog by lazy {
        PhotoChooseDialog(this).apply {
            setListener(this@CustomerAuthActivity)
        }
    }
    
    /**
     * Both pickers are built on first show, which in turn builds their lazy callbacks.
     */
    private val startDatePicker: TimePickerView by lazy {
        PickerFactory.instance.createTimePicker(this, "", startDateCallback).build()
    }
    
    private val endDatePicker: TimePickerView by lazy {
        PickerFactory.instance.createTimePicker(this, "", endDateCallback).build()
    }
    
    /**
     * Writes yyyyMMdd, the same form that submitAuth joins into legal_date, e.g. 20200101.
     */
    private val startDateCallback: OnTimeSelectListener by lazy {
        OnTimeSelectListener { date, v ->
            binding.tvStartDate.setText(TimeUtils.date2String(date, "yyyyMMdd"))
        }
    }
    
    private val endDateCallback: OnTimeSelectListener by lazy {
        OnTimeSelectListener { date, v ->
            binding.tvEndDate.setText(TimeUtils.date2String(date, "yyyyMMdd"))
        }
    }
    
    /**
     * The province/city/area lists are bound only once, when this lazy value is first built, so
     * region must already be set; showRegion and onClick only show it after region is assigned.
     */
    private val regionPicker: OptionsPickerView<String> by lazy {
        PickerFactory.instance.createOptionsPicker(this, "", this).apply {
            this@CustomerAuthActivity.region?.apply {
                setPicker(provinces, citys, areas)
            }
        }
    }
    
    /**
     * A single dialog is reused; callers overwrite its hint before every show.
     */
    private val errorDialog: ConfirmDialog by lazy {
        ConfirmDialog(this).apply {
            setTitle("认证失败")
            setShowMessage(true)
        }
    }
    
    /**
     * Filled step by step by OCR, uploads, the picker and submitAuth; showAuthInfo swaps in the
     * server's object.
     */
    private var authBean: CustomerAuthBean = CustomerAuthBean()
    override fun createPresenter(): CustomerAuthPresenter = CustomerAuthPresenter()
    
    /**
     * show is false for the silent preload in init and true when the area row was tapped before
     * regions existed.
     */
    override fun showRegion(show: Boolean, regionBean: RegionBean) {
        region = regionBean
        if (show) {
            regionPicker.show()
        }
    }
    
    /**
     * The three indices address nested parallel lists: for (2, 0, 1) the IDs are provinceIds[2],
     * cityIds[2][0] and areaIds[2][0][1], and the label joins the three names with no separator.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        region?.apply {
            authBean.mercProvId = provinceIds[options1]
            authBean.mercCityId = cityIds[options1][options2]
            authBean.mercAreaId = areaIds[options1][options2][options3]
            val provinceName = provinces[options1]
            val cityName = citys[options1][options2]
            val areaName = areas[options1][options2][options3]
            binding.tvAscriptionArea.setText(provinceName + cityName + areaName)
        }
    }
    
    /**
     * Both OCR callbacks hold the activity so they can hide the loading view and write to its
     * binding.
     */
    private val idCardListener: IdCardOcrCallback by lazy {
        IdCardOcrCallback(this)
    }
    
    private val bankCardListener: BankCardOcrCallback by lazy {
        BankCardOcrCallback(this)
    }
    
    /**
     * Only the ID card paths are kept in authBean; for the bank card, only the recognized number
     * is used.
     */
    override fun onPhotoChosen(credentialsPath: String, credentialsType: String) {
        when (credentialsType) {
            PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_FRONT -> {
                authBean.frontPathLocal = credentialsPath
                showLoading("正在识别")
                OcrManager.instance.recognizeIdCard(credentialsPath, true, idCardListener)
            }
            PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_BACK -> {
                authBean.backPathLocal = credentialsPath
                showLoading("正在识别")
                OcrManager.instance.recognizeIdCard(credentialsPath, false, idCardListener)
            }
            PhotoChooseDialog.CREDENTIALS_TYPE_BANK_CARD -> {
                showLoading("正在识别")
                OcrManager.instance.recognizeBankCard(credentialsPath, bankCardListener)
            }
        }
    }
    
    /**
     * Success needs both statuses equal to "1". A server message replaces the default text when it
     * is not blank. Merchant "1" with bank "0" also locks the identity fields, so a resubmission
     * only changes bank and address data.
     */
    override fun showAuthResult(data: CustomerAuthResultBean) {
        if (data.mer_status == "1" && data.bank_status == "1") {
            ToastUtils.showShort("认证成功")
            finish()
        } else {
            var message = "认证失败，请重新提交"
            if (!data.mer_msg.isNullOrBlank()) {
                message = data.mer_msg
            }
            if (data.mer_status == "1" && data.bank_status == "0") {
                errorDialog.hint = message
                errorDialog.show()
                bindClickListeners()
            } else {
                errorDialog.hint = message
                errorDialog.show()
            }
        }
        
    }
    
    /**
     * Replaces the click listeners set in init on the ID images and date fields with a toast, and
     * stops the name and ID inputs from taking focus; the bank, region and address controls keep
     * working.
     */
    private fun bindClickListeners() {
        binding.ivIdCardFront.setOnClickListener {
            ToastUtils.showShort("该资料已通过，无法修改")
        }
        binding.ivIdCardBack.setOnClickListener {
            ToastUtils.showShort("该资料已通过，无法修改")
        }
        binding.etName.isFocusable = false
        binding.etName.isFocusableInTouchMode = false
        binding.etName.setOnClickListener {
            ToastUtils.showShort("该资料已通过，无法修改")
        }
        binding.etIdCard.isFocusable = false
        binding.etIdCard.isFocusableInTouchMode = false
        binding.etIdCard.setOnClickListener {
            ToastUtils.showShort("该资料已通过，无法修改")
        }
        binding.rbShortTerm.isEnabled = false
        binding.rbLongTerm.isEnabled = false
        binding.tvStartDate.setOnClickListener {
            ToastUtils.showShort("该资料已通过，无法修改")
        }
        binding.tvEndDate.setOnClickListener {
            ToastUtils.showShort("该资料已通过，无法修改")
        }
    }
    
    /**
     * A null result counts as an Unknown card type, so it shows the same toast as an unrecognized
     * card.
     */
    class BankCardOcrCallback(private val activity: CustomerAuthActivity) :
        OnResultListener<BankCardResult> {
        
        override fun onResult(result: BankCardResult?) {
            activity.let {
                it.hideLoading()
                if ((result?.bankCardType ?: BankCardResult.BankCardType.Unknown)
                    == BankCardResult.BankCardType.Unknown
                ) {
                    ToastUtils.showShort("无法识别银行卡正面，请检查图片是否清晰")
                } else {
                    it.binding.etBankCardNo.run {
                        // Spaces are stripped, so "6222 0000 1111" becomes "622200001111"; the
                        // cursor is then moved to the end.
                        setText(result?.bankCardNumber?.replace(" ", ""))
                        setSelection(length())
                    }
                }
            }
        }
        
        /**
         * Hides loading in every case; one error code gets a fixed toast, other errors show their
         * message if it is not blank, and a null error shows nothing.
         */
        override fun onError(e: OCRError?) {
            activity.hideLoading()
            if (e?.errorCode == 216630) {
                // 图像识别错误
                ToastUtils.showShort("无法识别")
            } else if (!e?.message.isNullOrBlank()) {
                ToastUtils.showShort(e?.message)
            }
        }
    }
    
    /**
     * Front or back is decided by the dialog's current type, not by the flag passed to
     * recognizeIdCard.
     */
    class IdCardOcrCallback(private val activity: CustomerAuthActivity) :
        OnResultListener<IDCardResult> {
        
        override fun onResult(result: IDCardResult?) {
            activity.let {
                it.hideLoading()
                when (it.credentialsDialog.credentialsType) {
                    PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_FRONT -> {
                        // Both name and number must be read before the upload starts; otherwise
                        // frontPath stays unset and submitAuth blocks submission.
                        if (!result?.name?.words.isNullOrBlank()
                            && !result?.idNumber?.words.isNullOrBlank()
                        ) {
                            it.binding.etName.run {
                                setText(result?.name?.words)
                                setSelection(length())
                            }
                            it.binding.etIdCard.run {
                                setText(result?.idNumber?.words)
                                setSelection(length())
                            }
                            // 上传身份证正面图片
                            it.presenter.uploadIdPicture(it.authBean.frontPathLocal, UploadCertificatesConstant.IMAGE_TYPE_ID_CARD_FRONT, UploadCertificatesConstant.BIZ_TYPE_ID_CARD)
                        } else {
                            ToastUtils.showShort("无法识别身份证正面，请检查图片是否清晰")
                        }
                    }
                    PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_BACK -> {
                        // Checking a radio button fires the listener set in init, which sets or
                        // clears the end date. The end date is therefore written after check(); in
                        // the long-term case the listener itself fills it in.
                        if (!result?.expiryDate?.toString().isNullOrBlank()) {
                            if(result?.expiryDate?.toString()?.contains("长期") == true){
                                it.binding.rgValidity.check(R.id.radioYes)
                                it.binding.tvStartDate.setText(result?.signDate?.words)
                            }else{
                                it.binding.rgValidity.check(R.id.radioNo)
                                it.binding.tvStartDate.setText(result?.signDate?.words)
                                it.binding.tvEndDate.setText(result?.expiryDate?.words)
                            }
                            // 上传身份证反面图片
                            it.presenter.uploadIdPicture(it.authBean.backPathLocal, UploadCertificatesConstant.IMAGE_TYPE_ID_CARD_BACK, UploadCertificatesConstant.BIZ_TYPE_ID_CARD)
                        } else {
                            ToastUtils.showShort("无法识别身份证反面，请检查图片是否清晰")
                        }
                    }
                }
            }
        }
        
        override fun onError(e: OCRError?) {
            activity.hideLoading()
            if (e?.errorCode == 216630) {
                // 图像识别错误
                ToastUtils.showShort("无法识别")
            } else if (!e?.message.isNullOrBlank()) {
                ToastUtils.showShort(e?.message)
            }
        }
    }
    
    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, copying each
     * value into authBean as it passes. frontPath and backPath are the uploaded server paths, not
     * the local ones. The ID number must match the 15- or 18-digit format. legal_date becomes,
     * e.g., "20200101-20300101", or "20200101-长期" when long-term is chosen.
     */
    private fun submitAuth() {
        if (authBean.frontPath.isNullOrBlank()) {
            ToastUtils.showShort("请上传身份证正面")
            return
        }
        if (authBean.backPath.isNullOrBlank()) {
            ToastUtils.showShort("请上传身份证反面")
            return
        }
        authBean.realName = binding.etName.text.toString()
        if (authBean.realName.isNullOrBlank()) {
            ToastUtils.showShort("请输入姓名")
            return
        }
        authBean.idCard = binding.etIdCard.text.toString()
        if (authBean.idCard.isNullOrBlank()) {
            ToastUtils.showShort("请输入身份证号")
            return
        }
        if (!RegexUtils.isIDCard15(authBean.idCard) && !RegexUtils.isIDCard18(authBean.idCard)) {
            ToastUtils.showShort("身份证号式错误")
            return
        }
        authBean.legal_date_s = binding.tvStartDate.text.toString()
        if (authBean.legal_date_s.isNullOrBlank()) {
            ToastUtils.showShort("请选择身份证有效期开始日期")
            return
        }
        authBean.legal_date_e = binding.tvEndDate.text.toString()
        if (authBean.legal_date_e.isNullOrBlank()) {
            ToastUtils.showShort("请选择身份证有效期结束日期")
            return
        }
        authBean.legal_date = "${authBean.legal_date_s}-${authBean.legal_date_e}"
        authBean.account = binding.etBankCardNo.text.toString()
        if (authBean.account.isNullOrBlank()) {
            ToastUtils.showShort("请扫描或输入完整的银行卡号")
            return
        }
        authBean.accountName = binding.tvBankName.text.toString()
        if (authBean.accountName.isNullOrBlank()) {
            ToastUtils.showShort("请选择银行名称")
            return
        }
        authBean.bankMobile = binding.etBankMobile.text.toString()
        if (authBean.bankMobile.isNullOrBlank()) {
            ToastUtils.showShort("请输入银行预留手机号")
            return
        }
        // The region counts only if the label and all three IDs are present; a loaded record's
        // label alone is not enough.
        if (binding.tvAscriptionArea.text.isNullOrBlank()
            || authBean.mercProvId.isNullOrBlank()
            || authBean.mercCityId.isNullOrBlank()
            || authBean.mercAreaId.isNullOrBlank()
        ) {
            ToastUtils.showShort("请选择所属地区")
            return
        }
        authBean.merAddress = binding.etAddress.text.toString()
        if (authBean.merAddress.isNullOrBlank()) {
            ToastUtils.showShort("请输入详细地址")
            return
        }
        presenter.submitAuthInfo(
            authBean.realName, authBean.idCard, authBean.legal_date,
            authBean.account, authBean.accountName, authBean.bankMobile,
            authBean.mercProvId, authBean.mercCityId, authBean.mercAreaId,
            authBean.merAddress
        )
    }
    
    /**
     * Built on first access; getRootView hands its root to the base activity.
     */
    private val binding: RegisterFormBinding by lazy {
        RegisterFormBinding.inflate(layoutInflater)
    }
    override fun getRootView(): View {
        return binding.root
    }
    
    /**
     * In the partially approved case, the server record replaces authBean, so later picks, uploads
     * and submitAuth work on that object.
     */
    override fun showAuthInfo(data: CustomerAuthBean) {
        if (data.mer_status == "1" && data.bank_status == "1") {
            ToastUtils.showShort("商户已认证")
            finish()
        } else if (data.mer_status == "1" && data.bank_status == "0") {
            if (!data.mer_msg.isNullOrBlank()) {
                ToastUtils.showShort(data.mer_msg)
            }
            bindClickListeners()
            this.authBean = data
            Glide.with(this).load(authBean.frontPath)
                .placeholder(R.mipmap.yyzz_zm)
                .into(binding.ivIdCardFront)
            Glide.with(this).load(authBean.backPath)
                .placeholder(R.mipmap.yyzz_fm)
                .into(binding.ivIdCardBack)
            binding.etName.setText(authBean.realName)
            binding.etIdCard.setText(authBean.idCard)
            try {
                // legal_date is split at the first "-": "20200101-20300101" gives index 8, start
                // "20200101" and end "20300101". With no "-", index is -1 and substring throws,
                // which is caught and only logged.
                val index = authBean.legal_date?.indexOf("-") ?: 0
                val length = authBean.legal_date?.length ?: 0
                // For long-term dates, only the start is set here; checking radioYes makes the
                // listener write the end text.
                if (authBean.legal_date?.contains("长期") == true) {
                    binding.rgValidity.check(R.id.radioYes)
                    binding.tvStartDate.setText(authBean.legal_date?.substring(0, index))
                } else {
                    binding.rgValidity.check(R.id.radioNo)
                    binding.tvStartDate.setText(authBean.legal_date?.substring(0, index))
                    binding.tvEndDate.setText(authBean.legal_date?.substring(index + 1, length))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            binding.etBankCardNo.setText(authBean.account)
            binding.tvBankName.setText(authBean.accountName)
            binding.etBankMobile.setText(authBean.bankMobile)
            // The label comes from the record's names, and the region IDs are whatever that record
            // carries.
            binding.tvAscriptionArea.setText(authBean.pName + authBean.cName + authBean.aName)
            binding.etAddress.setText(authBean.merAddress)
        }
    }
    
    /**
     * Each post runs after layout and pins the image view's height to its first measured value.
     */
    override fun init() {
        KeyboardUtils.fixAndroidBug5497(this)
        setTitle("商户认证")
        binding.ivIdCardFront.post {
            binding.ivIdCardFront.layoutParams.apply {
                height = binding.ivIdCardFront.height
            }
        }
        binding.ivIdCardBack.post {
            binding.ivIdCardBack.layoutParams.apply {
                height = binding.ivIdCardBack.height
            }
        }
        binding.ivIdCardFront.setOnClickListener(this)
        binding.ivIdCardBack.setOnClickListener(this)
        binding.tvStartDate.setOnClickListener(this)
        binding.tvEndDate.setOnClickListener(this)
        binding.ivScanBankCard.setOnClickListener(this)
        binding.llBank.setOnClickListener(this)
        binding.llArea.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // Long-term fills and disables the end date and stores "长期" in authBean; switching back
        // clears both so a real date must be picked.
        binding.rgValidity.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioYes) {
                binding.tvEndDate.setText("长期")
                binding.tvEndDate.isEnabled = false
                authBean.legal_date_e = "长期"
            } else {
                binding.tvEndDate.setText("")
                binding.tvEndDate.isEnabled = true
                authBean.legal_date_e = null
            }
        }
        // Preloads regions without showing the picker and requests any existing verification
        // record; the OCR init here pairs with release in onDestroy.
        presenter.loadRegion(false, false)
        presenter.loadAuthInfo()
        OcrManager.instance.init()
    }
    
    /**
     * Every result goes to the photo dialog first so it can handle its own camera or gallery
     * request. Code 10000 matches the bank list opened in onClick; a missing bank name leaves the
     * field empty, which submitAuth rejects.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        credentialsDialog.onPhotoResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10000) {
            val bank = data?.getParcelableExtra<OpeningBankBean.Data>("extra_data")
            val name: String = bank?.bankName ?: ""
            binding.tvBankName.setText(name)
        }
    }
    
    /**
     * The photo type is set before the dialog opens because the OCR result handler depends on it
     * later.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivIdCardFront) {
            credentialsDialog.apply {
                setCredentialsType(PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_FRONT)
                show()
            }
        } else if (v == binding.ivIdCardBack) {
            credentialsDialog.apply {
                setCredentialsType(PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_BACK)
                show()
            }
        } else if (v == binding.tvStartDate) {
            KeyboardUtils.hideSoftInput(this)
            startDatePicker.show()
        } else if (v == binding.tvEndDate) {
            KeyboardUtils.hideSoftInput(this)
            endDatePicker.show()
        } else if (v == binding.ivScanBankCard) {
            credentialsDialog.apply {
                setCredentialsType(PhotoChooseDialog.CREDENTIALS_TYPE_BANK_CARD)
                show()
            }
        } else if (v == binding.llBank) {
            startActivityForResult(Intent(this, OpeningBankActivity::class.java)
                , 10000)
        } else if (v == binding.llArea) {
            KeyboardUtils.hideSoftInput(this)
            // Without regions, loadRegion(true, true) fetches them and showRegion then opens the
            // picker.
            if (region != null) {
                regionPicker.show()
            } else {
                presenter.loadRegion(true, true)
            }
        } else if (v == binding.btnSubmit) {
            submitAuth()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        OcrManager.instance.release()
    }
    
    /**
     * Reuses the shared error dialog with the presenter's message.
     */
    override fun showAuthError(message: String) {
        errorDialog.hint = message
        errorDialog.show()
    }
    
    /**
     * Stores the server path that submitAuth checks, while the preview shows the local file that
     * was photographed.
     */
    override fun onIdPictureUploaded(data: UploadCertificatesBean, imageType: String) {
        if (imageType == UploadCertificatesConstant.IMAGE_TYPE_ID_CARD_FRONT) {
            authBean.frontPath = data.imgPath
            Glide.with(this).load(authBean.frontPathLocal)
                .into(binding.ivIdCardFront)
        } else if (imageType == UploadCertificatesConstant.IMAGE_TYPE_ID_CARD_BACK) {
            authBean.backPath = data.imgPath
            Glide.with(this).load(authBean.backPathLocal)
                .into(binding.ivIdCardBack)
        }
    }
}
