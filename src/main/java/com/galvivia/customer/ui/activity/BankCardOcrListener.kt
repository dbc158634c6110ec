/*
 * Fills the bank-card number field of MyBankCardActivity from a bank-card OCR result, and in every
 * case first clears the activity's loading state. Card-type Unknown or a null result shows a
 * toast. On error, one specific code gets a fixed message, and otherwise the SDK message is shown
 * if it is not blank.
 */
package com.galvivia.customer.ui.activity

import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardResult
import com.blankj.utilcode.util.ToastUtils

/**
 * 银行卡识别回调
 */
class BankCardOcrListener(private val activity: MyBankCardActivity) : OnResultListener<BankCardResult> {
    override fun onResult(result: BankCardResult?) {
        activity.dismissLoading()
        // Elvis binds tighter than ==, so a null result counts as Unknown and is rejected here.
        if (result?.bankCardType ?: BankCardResult.BankCardType.Unknown == BankCardResult.BankCardType.Unknown){
            ToastUtils.showShort("无法识别银行卡正面，请检查图片是否清晰")
            return
        }
        // Spaces are removed, so a result such as "6222 0000 1111" becomes "622200001111".
        activity.binding.account.setText(result?.bankCardNumber?.replace(" ", ""))
        activity.binding.account.setSelection(activity.binding.account.length())
    }

    override fun onError(error: OCRError?) {
        activity.dismissLoading()
        if (error?.errorCode == 216630)
            ToastUtils.showShort("无法识别")
        else if (!error?.message.isNullOrBlank())
            ToastUtils.showShort(error?.message)
    }
}
