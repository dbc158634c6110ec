package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvivia.customer.R

/**
 * First-run guide pages for the ViewPager2: one full-page image per drawable id.
 */
class GuideAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide) {

    /**
     * Replaces the whole page list; each Int must be a drawable resource id, not a page index.
     */
    fun setData(list: List<Int>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.guideImage, item)
    }
}
