/*
 * Bottom sheet for picking a credential photo by OCR scan, camera or gallery. Each choice records
 * itself in chooseWay and checks the needed permission. It then either launches the source with
 * request code 100, or shows a ConfirmDialog hint whose confirm button re-runs the recorded
 * choice. The host activity must forward activity results to onPhotoResult, which uses chooseWay
 * to tell the sources apart and passes a file path plus credentialsType to the listener.
 * credentialsType must be set before show.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.binding.FourTextBinding
import app.config.PathConfig
import app.ocr.OcrManager
import app.util.PictureSelectorHelper
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import ui.dialog.ConfirmDialog

class PhotoChooseDialog(private val activity: Activity) : Dialog(activity), View.OnClickListener, ConfirmDialog.ButtonClickListener {

    private val binding by lazy { FourTextBinding.inflate(layoutInflater) }

    /**
     * Created at the first permission hint and reused afterwards. This dialog is its callback, so
     * its buttons land in onButtonClick.
     */
    private val tipDialog: ConfirmDialog by lazy {
        ConfirmDialog(context).apply {
            setCallback(this@PhotoChooseDialog)
            setShowMessage(true)
        }
    }

    /**
     * The CHOOSE_WAY values are only compared inside this class. The CREDENTIALS_TYPE values are
     * public so callers can set credentialsType and recognise the type handed back to the
     * listener.
     */
    companion object {

        // 相机拍照
        private const val CHOOSE_WAY_OPEN_CAMERA = "choose_way_open_camera"

        // 相册选取
        private const val CHOOSE_WAY_OPEN_GALLERY = "choose_way_open_gallery"

        // 扫描识别
        private const val CHOOSE_WAY_OCR_SCAN = "choose_way_ocr_scan"

        // 身份证人像面
        const val CREDENTIALS_TYPE_ID_CARD_FRONT = "credentials_type_id_card_front"

        // 身份证国徽面
        const val CREDENTIALS_TYPE_ID_CARD_BACK = "credentials_type_id_card_back"

        // 银行卡
        const val CREDENTIALS_TYPE_BANK_CARD = "credentials_type_bank_card"
    }

    /** 图片选取完成回调 */
    @set:JvmName("assignListener")
    var listener: PhotoListener? = null

    /**
     * The listener setter as a call, for callers that write setListener(...).
     */
    fun setListener(listener: PhotoListener) {
        // The property setter is renamed assignListener on the JVM, since it would otherwise clash
        // with this method's JVM signature.
        this.listener = listener
    }

    /** 已选中的选图方式 */
    private var chooseWay = ""

    /** 此次选图的证件类型 */
    @set:JvmName("assignCredentialsType")
    var credentialsType = ""

    /**
     * The credentialsType setter as a call, for callers that write setCredentialsType(...).
     */
    fun setCredentialsType(credentialsType: String) {
        // Renamed for the same reason. Only the three CREDENTIALS_TYPE constants make capturePhoto
        // start a camera.
        this.credentialsType = credentialsType
    }

    override fun onClick(view: View?) {
        // Every option, cancel included, closes the sheet first, so the hint or picker appears
        // after it is gone.
        dismiss()
        when (view) {

            binding.tvScan -> {
                // Recorded before the permission check, so a later confirm in the hint, or
                // onPhotoResult, knows which source was meant.
                chooseWay = CHOOSE_WAY_OCR_SCAN
                if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                    capturePhoto()
                } else {
                    tipDialog.setHint("扫描识别需要允许相机权限")
                    tipDialog.show()
                }
            }

            binding.tvCamera -> {
                chooseWay = CHOOSE_WAY_OPEN_CAMERA
                if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                    openCamera()
                } else {
                    tipDialog.setHint("拍照需要允许相机权限")
                    tipDialog.show()
                }
            }

            binding.tvGallery -> {
                chooseWay = CHOOSE_WAY_OPEN_GALLERY
                if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                    openGallery()
                } else {
                    tipDialog.setHint("从相册选取需要允许手机存储权限")
                    tipDialog.show()
                }
            }

            binding.tvCancel -> {
                // 点击取消
            }
        }
    }

    override fun onButtonClick(dialog: ConfirmDialog, button: Int) {
        // Only FINISH retries. Any other button, or an empty chooseWay, does nothing.
        if (button == ConfirmDialog.FINISH) {
            when (chooseWay) {
                CHOOSE_WAY_OCR_SCAN -> capturePhoto()
                CHOOSE_WAY_OPEN_GALLERY -> openGallery()
                CHOOSE_WAY_OPEN_CAMERA -> openCamera()
            }
        }
    }


    /**
     * Target file of the latest OCR capture. It is kept because onPhotoResult reports this path
     * instead of reading one from the result intent.
     */
    private var photoPath: String = ""

    private fun capturePhoto() {
        // Yields the photo directory plus the current milliseconds and ".jpg", giving each capture
        // a new name.
        photoPath = PathConfig.getPhotoDir() + File.separator + System.currentTimeMillis() + ".jpg"
        // Any other credentialsType matches no branch and starts no camera.
        when (credentialsType) {
            CREDENTIALS_TYPE_ID_CARD_FRONT -> OcrManager.startIdCardFrontCamera(activity, photoPath, 100)
            CREDENTIALS_TYPE_ID_CARD_BACK -> OcrManager.startIdCardBackCamera(activity, photoPath, 100)
            CREDENTIALS_TYPE_BANK_CARD -> OcrManager.startBankCardCamera(activity, photoPath, 100)
        }
    }


    /**
     * Handles only request code 100 with RESULT_OK; other results are ignored. A null intent or no
     * listener ends it early, for the OCR path too.
     */
    fun onPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data == null) return
                        if (listener == null) return
                        when (chooseWay) {
                            CHOOSE_WAY_OCR_SCAN -> listener?.onPhotoChosen(photoPath, credentialsType)
                            CHOOSE_WAY_OPEN_GALLERY -> {
                                // Uses the first selected item, preferring its compressed path
                                // over its real path. An empty selection, or both paths null,
                                // gives no callback.
                                PictureSelectorHelper.getSelectedMedia(data)?.takeIf { it.isNotEmpty() }?.let { safeResult ->
                                    val path = safeResult[0].compressPath ?: safeResult[0].realPath
                                    if (path != null) {
                                        listener?.onPhotoChosen(path, credentialsType)
                                    }
                                }
                            }
                            CHOOSE_WAY_OPEN_CAMERA -> {
                                // Camera results are read the same way as gallery ones, from the
                                // picker helper's selected media.
                                PictureSelectorHelper.getSelectedMedia(data)?.takeIf { it.isNotEmpty() }?.let { safeResult ->
                                    val path = safeResult[0].compressPath ?: safeResult[0].realPath
                                    if (path != null) {
                                        listener?.onPhotoChosen(path, credentialsType)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openCamera() {
        // All three sources share request code 100, which is why chooseWay, not the code, decides
        // how a result is read.
        PictureSelectorHelper.openCamera(activity, requestCode = 100)
    }

    private fun openGallery() {
        PictureSelectorHelper.openGallery(activity, requestCode = 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            // Anchored to the bottom at full width, sliding in with the input-method animation.
            // The colourless ColorDrawable leaves the window background transparent.
            attributes?.gravity = Gravity.BOTTOM
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            setWindowAnimations(android.R.style.Animation_InputMethod)
            setBackgroundDrawable(ColorDrawable())
        }
        binding.tvScan.setOnClickListener(this)
        binding.tvCamera.setOnClickListener(this)
        binding.tvGallery.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun show() {
        // isBlank also rejects whitespace-only types. The toast is shown instead of the sheet.
        if (credentialsType.isBlank()) {
            ToastUtils.showShort("未设置证件类型")
            return
        }
        super.show()
    }

    /**
     * Receives the chosen file path and the credentialsType in effect when the result arrived.
     */
    interface PhotoListener {
        fun onPhotoChosen(path: String, type: String)
    }
}
