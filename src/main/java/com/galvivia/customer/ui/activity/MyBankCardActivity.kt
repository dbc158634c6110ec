/*
 * Shows the user's settlement card and lets them edit and rebind it. The presenter loads the card
 * into the fields, and the edit menu toggles between read-only and edit mode. In edit mode the
 * user can fill the number by OCR through PhotoChooseDialog and BankCardOcrListener, pick a bank
 * from OpeningBankActivity, and submit, which calls presenter.bindBankCard. onBankBound returns
 * the screen to read-only mode.
 */
package com.galvivia.customer.ui.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import binding.ActivityMyBankCardBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.galvivia.customer.R
import com.galvivia.customer.bean.MyBankCardBean
import com.galvivia.customer.bean.OpeningBankBean
import com.xxx.lib.base.BasePresenterActivity
import contract.BankCardView
import app.dialog.PhotoChooseDialog
import app.ocr.OcrManager
import app.customer.BankCardPresenter

/**
 * 我的结算卡
 */
class MyBankCardActivity : BasePresenterActivity<BankCardView, BankCardPresenter>(), BankCardView, View.OnClickListener, PhotoChooseDialog.PhotoListener {
    /**
     * Internal so BankCardOcrListener can write the account field.
     */
    internal val binding by lazy { ActivityMyBankCardBinding.inflate(layoutInflater) }

    /**
     * Captured on the first edit-menu tap, so setEditMode calls made before that leave the menu
     * untouched.
     */
    private var menuItem: MenuItem? = null

    /**
     * Holds the edited values. bankName is set only from the bank picker, never from a text field.
     */
    private var bankCard = MyBankCardBean()

    private val ocrDialog : PhotoChooseDialog by lazy {
        PhotoChooseDialog(this).apply {
            this.setListener(this@MyBankCardActivity)
        }
    }

    private val ocrListener : BankCardOcrListener by lazy {
        BankCardOcrListener(this)
    }

    /**
     * Takes the OpeningBankBean.Data that OpeningBankActivity returns under "extra_data". A
     * missing bankName becomes "" in the bean, so submit rejects it.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK){
            if (it.data == null) return@registerForActivityResult
            val data = it.data?.getParcelableExtra<OpeningBankBean.Data>("extra_data")
            bankCard.bankName = data?.bankName ?: ""
            binding.bankName.text = data?.bankName
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("我的结算卡")

        binding.cardOcr.setOnClickListener(this)
        binding.bankSelect.setOnClickListener(this)
        binding.btOk.setOnClickListener(this)

        // The screen starts read-only until the edit menu is tapped.
        setEditMode(false)

        presenter.loadBankCards()

        // OCR is initialised here and released in onDestroy.
        OcrManager.instance.init()
    }

    override fun createPresenter(): BankCardPresenter = BankCardPresenter()

    override fun showBankCards(bean: MyBankCardBean) {
        bankCard = bean
        binding.realName.text = bankCard.realName
        binding.idCard.text = bankCard.idCard
        binding.account.setText(bankCard.account)
        binding.bankName.text = bankCard.bankName
        binding.bankMobile.setText(bankCard.bankMobile)
    }

    override fun onBankBound() {
        setEditMode(false)
    }

    /**
     * Forwards results to the dialog so it can report a chosen photo through onPhotoChosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ocrDialog.onPhotoResult(requestCode, resultCode, data)
    }

    /**
     * Only bank-card photos trigger OCR. BankCardOcrListener dismisses the loading shown here on
     * both result and error.
     */
    override fun onPhotoChosen(credentialsPath: String, credentialsType: String) {
        if (credentialsType == PhotoChooseDialog.CREDENTIALS_TYPE_BANK_CARD){
            showLoading("正在识别")
            OcrManager.instance.recognizeBankCard(credentialsPath, ocrListener)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.cardOcr){
            ocrDialog.setCredentialsType(PhotoChooseDialog.CREDENTIALS_TYPE_BANK_CARD)
            ocrDialog.show()
        }
        else if (v == binding.bankSelect){
            val intent = Intent(this, OpeningBankActivity::class.java)
            launcher.launch(intent)
        }
        else if (v == binding.btOk){
            submit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        launcher.unregister()
        OcrManager.instance.release()
    }

    /**
     * setEditMode flips the item's checked state, so the check below sees the new state. Leaving
     * edit mode (checked true to false) reloads the card and drops unsaved edits.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit){
            if (menuItem == null){
                menuItem = item
            }
            setEditMode(!item.isChecked)
            if (!item.isChecked){
                presenter.loadBankCards()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks run in order: card number, bank name, then mobile presence and format. The first
     * failure shows a toast and stops, so the non-null assertions only run after the blank checks
     * have passed.
     */
    private fun submit() {
        bankCard.account = binding.account.text.toString()
        if (bankCard.account.isNullOrBlank()){
            ToastUtils.showShort("请输入银行卡号")
            return
        }
        if (bankCard.bankName.isNullOrBlank()){
            ToastUtils.showShort("请选择银行名称")
            return
        }
        bankCard.bankMobile = binding.bankMobile.text.toString()
        if (bankCard.bankMobile.isNullOrBlank()){
            ToastUtils.showShort("请输入银行预留手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(bankCard.bankMobile)){
            ToastUtils.showShort("银行预留手机号格式错误")
            return
        }

        presenter.bindBankCard(bankCard.account!!, bankCard.bankName!!, bankCard.bankMobile!!)
    }

    /**
     * Locks or unlocks the inputs and hides the submit button outside edit mode. The menu title
     * reads "取消" while editing and "修改" otherwise.
     */
    private fun setEditMode(editMode: Boolean) {
        binding.cardOcr.isClickable = editMode
        binding.account.isEnabled = editMode
        binding.bankSelect.isClickable = editMode
        binding.bankMobile.isEnabled = editMode

        binding.btOk.visibility = if (editMode) View.VISIBLE else View.GONE

        val item = menuItem
        item?.isChecked = editMode
        item?.title = if (editMode) "取消" else "修改"
    }
}
