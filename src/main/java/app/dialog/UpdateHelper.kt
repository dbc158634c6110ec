package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import app.binding.ButtonRecyclerBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvivia.customer.bean.VersionUpdateBean

/**
 * 说明： 版本更新弹框
 *
 * The update notes (`record`) in the list and a button that opens the download link (`url`) in the
 * browser. A forced update (`isForced == 1`) cannot be closed: no back, no outside touch, and the
 * button leaves it open.
 */
class UpdateHelper(context: Context) : Dialog(context) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ButtonRecyclerBinding.inflate(layoutInflater) }

    private val notesAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    private var bean: VersionUpdateBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            // 280 dp wide. The ColorDrawable with no color is transparent and replaces the
            // window's default background.
            attributes?.width = SizeUtils.dp2px(280f)
            setBackgroundDrawable(ColorDrawable())
        }
        binding.recyclerView.adapter = notesAdapter
        binding.button.setOnClickListener {
            // A forced dialog stays open after the browser is launched, so coming back still shows
            // it.
            val forced = bean?.isForced == 1
            // A null or blank url opens nothing, but a non-forced dialog still closes.
            bean?.url?.takeIf { it.isNotBlank() }?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            if (!forced) {
                dismiss()
            }
        }
    }

    /**
     * Shows [bean]; with [checkVersion] only when its version number is greater than the installed
     * version code (false: the caller has compared them already). A null bean shows nothing.
     */
    fun showUpdate(bean: VersionUpdateBean?, checkVersion: Boolean) {
        if (bean == null) return
        // A missing or non-numeric intVersionNum counts as 0 and is never shown when checked.
        // Against installed code 12, version "12" is skipped and "13" is shown.
        if (checkVersion && (bean.intVersionNum?.toIntOrNull() ?: 0) <= AppUtils.getAppVersionCode()) return
        this.bean = bean
        notesAdapter.setList(bean.record ?: emptyList())
        setCancelable(bean.isForced != 1)
        show()
    }

    /** LoginActivity's name for [showUpdate]. */
    fun show(bean: VersionUpdateBean) = showUpdate(bean, true)

    /** MainActivity's name for [showUpdate]. */
    fun showVersionUpdateDialog(bean: VersionUpdateBean) = showUpdate(bean, true)
}
