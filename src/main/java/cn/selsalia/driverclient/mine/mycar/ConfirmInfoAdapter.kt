/*
 * Shows a sectioned list of ConfirmInfoItem rows: headers display the section name, and other rows
 * display a labeled field that may be editable, selectable, required or disabled. Each bind caches
 * the row's view binding and swaps the field's text watcher, so recycled views never stack
 * listeners. Typed text is trimmed, stored in the bound item and passed to editAfterTextChanged.
 */
package cn.selsalia.driverclient.mine.mycar

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.databinding.ItemInformationBinding
import cn.selsalia.driverclient.utils.getCompatColor
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConfirmInfoAdapter(val editAfterTextChanged: (ConfirmInfoItem) -> Unit) :
    BaseSectionQuickAdapter<ConfirmInfoItem, BaseViewHolder>(
        R.layout.item_confirm_info_header,
        R.layout.item_information,
        null
    ) {


    private val ITEM_EXPIRE_DATE = "证件到期时间"

    init {
        // Taps on the arrow and on the field go to the child click listener, so rows react to taps
        // even when the field cannot take focus.
        addChildClickViewIds(R.id.iv_item_info_right_arrow, R.id.edit_item_info)
    }

    private var mEnableColor = getCompatColor(R.color.ui_1D1E1E)
    private var mDisEnableColor = getCompatColor(R.color.ui_hint_color)

    private var mNormalTextSize = 15f
    private var mBigTextSize = 18f

    private var mNormalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    private var mBoldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)


    override fun convert(holder: BaseViewHolder, item: ConfirmInfoItem) {
        // Caching the binding in the view tag avoids repeating view lookups on each rebind.
        val binding = (holder.itemView.getTag(R.id.viewBinding) as? ItemInformationBinding)
            ?: ItemInformationBinding.bind(holder.itemView).also {
                holder.itemView.setTag(R.id.viewBinding, it)
            }

        // Captured at bind time; the watcher compares it with the holder's later position to
        // ignore text events after the view is rebound elsewhere.
        val itemPosition = holder.layoutPosition

        binding.tvStar.visibility = if (item.isRequired) View.VISIBLE else View.GONE
        binding.ivItemInfoRightArrow.visibility = if (item.hasSelect && item.enabled ) View.VISIBLE else View.GONE

        binding.editItemInfo.apply {
            //不可编辑且没有选项的时候 不显示hint文字
            hint = if (item.isEditable || item.hasSelect) item.hint else ""
            setText(item.content)
            // Without touch focus the field never gains focus, so the watcher below ignores its
            // changes and the row acts as read-only.
            isFocusableInTouchMode = item.isEditable
            inputType = item.inputType
        }

        //移除上一次添加的 TextWatcher, 防止重复添加
        val oldWatcher = binding.editItemInfo.getTag(R.id.edit_item_info) as? TextWatcher
        // Keeping the watcher in the field's tag lets the next bind remove it; otherwise a
        // recycled view would keep writing into its previous item.
        if (oldWatcher != null) binding.editItemInfo.removeTextChangedListener(oldWatcher)
        binding.editItemInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val crrPosition = holder.layoutPosition //当前位置

                //只有获得焦点且位置没有变化时才更新内容
                if (binding.editItemInfo.hasFocus() && crrPosition == itemPosition) {
                    val str = s.toString().trim()
                    item.content = str
                    editAfterTextChanged.invoke(item)
                }
            }

        }.also { binding.editItemInfo.setTag(R.id.edit_item_info, it) })

        binding.tvItemInfoName.text = item.name

        if (item.enabled) {
            binding.tvItemInfoName.setTextColor(mEnableColor)
            binding.editItemInfo.setTextColor(mEnableColor)
        } else {
            binding.tvItemInfoName.setTextColor(mDisEnableColor)
            binding.editItemInfo.setTextColor(mDisEnableColor)
        }

        // Shown only on the row whose name equals ITEM_EXPIRE_DATE while it is both selectable and
        // enabled.
        binding.tvItemMsg.visibility =
            if (item.name == ITEM_EXPIRE_DATE && item.hasSelect && item.enabled) View.VISIBLE else View.GONE

        if (item.name.contains("车牌号码") || item.name.contains("核定载质量")) {
            binding.tvItemInfoName.setTextSize(mBigTextSize)
            binding.editItemInfo.setTextSize(mBigTextSize)

            binding.tvItemInfoName.setTypeface(mBoldTypeface)
            binding.editItemInfo.setTypeface(mBoldTypeface)
        } else {
            binding.tvItemInfoName.setTextSize(mNormalTextSize)
            binding.editItemInfo.setTextSize(mNormalTextSize)

            binding.tvItemInfoName.setTypeface(mNormalTypeface)
            binding.editItemInfo.setTypeface(mNormalTypeface)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: ConfirmInfoItem) {
        helper.setText(R.id.tv_confirm_info_header, item.sectionName)
    }


}
