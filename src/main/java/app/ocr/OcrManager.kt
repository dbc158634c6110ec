/*
 * Wraps an OCR SDK as one process-wide object: init requests an access token, and only when
 * InitCallback receives it are the native camera helper set up and the initialized flag set to
 * true. Every recognition method and camera launcher checks that flag first. When it is false,
 * they call init and return without doing the work, so the caller has to retry. release clears the
 * flag and shuts down both the helper and the SDK, so the next gated call starts initialization
 * again.
 */
package app.ocr

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.camera.CameraNativeHelper
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

import java.io.File

object OcrManager {
    /** The object itself, for callers that write OcrManager.instance. */
    val instance get() = this

    /**
     * Set only by InitCallback.onResult and cleared only by release; it gates every other entry
     * point.
     */
    var initialized = false

    fun init() {
        // Returns early only once a token has arrived; until then each call sends another token
        // request.
        if (initialized) return

        val app = Utils.getApp()
        OCR.getInstance(app).initAccessToken(InitCallback(app), app)
    }

    class InitCallback(private val application: Application) : OnResultListener<AccessToken> {
        override fun onResult(result: AccessToken) {
            // The native helper gets the SDK's license after the token arrives, and its failures
            // are reported through showInitError.
            CameraNativeHelper.init(application, OCR.getInstance(application).license, this::showInitError)
            initialized = true
        }

        /**
         * The flag stays false here, so the next gated call runs init again.
         */
        override fun onError(error: OCRError?) {
            ToastUtils.showShort(error?.message)
        }

        fun showInitError(errorCode: Int, e: Throwable) {
            // Codes 10, 11 and 12 map to fixed messages; any other code shows the throwable's own
            // text.
            val message = when (errorCode) {
                10 -> "缺少SO"
                11 -> "授权失败，token异常"
                12 -> "模型加载失败"
                else -> e.toString()
            }

            ToastUtils.showShort(message)
        }
    }

    fun recognizeBankCard(bankCardPath: String, listener: OnResultListener<BankCardResult>) {
        if (!initialized) {
            init()
            // The listener fails at once instead of waiting for the token, so the caller must call
            // again later.
            listener.onError(OCRError("OCR正在初始化，请稍后重试"))
            return
        }

        val param = BankCardParams()
        param.setImageFile(File(bankCardPath))
        OCR.getInstance(Utils.getApp()).recognizeBankCard(param, listener)
    }

    fun recognizeIdCard(idCardPath: String, isFront: Boolean, listener: OnResultListener<IDCardResult>) {
        if (!initialized) {
            init()
            listener.onError(OCRError("OCR正在初始化，请稍后重试"))
            return
        }

        val param = IDCardParams().apply {
            setImageFile(File(idCardPath))
            // isFront true sends "front", false sends "back".
            setIdCardSide(if (isFront) "front" else "back")
            setDetectDirection(true)
            setImageQuality(20)
        }
        OCR.getInstance(Utils.getApp()).recognizeIDCard(param, listener)
    }

    fun release() {
        if (!initialized) return

        // Cleared before teardown, so gated calls go back to calling init.
        initialized = false
        CameraNativeHelper.release()
        OCR.getInstance(Utils.getApp()).release()
    }

    fun startBankCardCamera(activity: Activity?, outputPath: String, requestCode: Int) {
        if (activity == null) {
            return
        }

        if (!initialized) {
            init()
            // The caller gets no signal that nothing was launched.
            return
        }

        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("contentType", "bankCard")
        // The capture path travels as the outputFilePath extra, and the result returns to the
        // activity under requestCode.
        intent.putExtra("outputFilePath", outputPath)
        activity.startActivityForResult(intent, requestCode)
    }

    fun startIdCardBackCamera(activity: Activity?, outputPath: String, requestCode: Int) {
        if (activity == null) {
            return
        }

        if (!initialized) {
            init()
            return
        }

        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("contentType", "IDCardBack")
        intent.putExtra("outputFilePath", outputPath)
        // Unlike the bank card launcher, both ID card launchers also turn on the native and manual
        // native extras.
        intent.putExtra("nativeEnable", true)
        intent.putExtra("nativeEnableManual", true)
        activity.startActivityForResult(intent, requestCode)
    }

    fun startIdCardFrontCamera(activity: Activity?, outputPath: String, requestCode: Int) {
        if (activity == null) {
            return
        }

        if (!initialized) {
            init()
            return
        }

        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("contentType", "IDCardFront")
        intent.putExtra("outputFilePath", outputPath)
        intent.putExtra("nativeEnable", true)
        intent.putExtra("nativeEnableManual", true)
        activity.startActivityForResult(intent, requestCode)
    }

}
