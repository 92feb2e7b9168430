/*
 * Binds each TrunkInfo to one row of a vehicle list, filling in the plate number, the model label
 * and the board length. It also sets an examine-state label whose text and color depend on status.
 * setTrunkModelList should be called before rows bind, because convert looks up the model label in
 * that list. Taps on the trailer-info, edit and delete buttons are reported as child clicks. The
 * buttons that show depend on status, belong, firstReview and checkStatus, and the divider shows
 * only when a button is visible.
 */
package cn.selsalia.driverclient.mine.mycar

import android.view.View.GONE
import android.view.View.VISIBLE
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.ItemMyCarBinding
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyCarAdapter : JsBaseQuickAdapter<ItemMyCarBinding, TrunkInfo, BaseViewHolder>(R.layout.item_my_car) {
    init {
        // Registering these ids sends taps on the three buttons to the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.btn_item_my_car_trailer_info, R.id.btn_item_my_car_edit, R.id.btn_item_my_car_delete)
    }

    private val mColorList = mutableListOf<DictInfo>()
    /**
     * Entries that getDictLabel uses to turn the stringified item.model into display text; this
     * list is empty until setTrunkModelList is called.
     */
    private val mTrunkModelList = mutableListOf<DictInfo>()

    /**
     * These colors are resolved once, when the adapter is created, and reused for every row.
     */
    private val mExamineColor = getCompatColor(R.color.colorPrimary)
    private val mSuccessColor = getCompatColor(R.color.ui_examine_success)
    private val mRejectColor = getCompatColor(R.color.ui_examine_reject)


    fun setColorList(list: List<DictInfo>) {
        mColorList.clear()
        mColorList.addAll(list)
    }

    /**
     * Replaces the list instead of appending to it, so repeated calls add no duplicate entries;
     * rows that are already bound keep their old label until they are rebound.
     */
    fun setTrunkModelList(list: List<DictInfo>) {
        mTrunkModelList.clear()
        mTrunkModelList.addAll(list)
    }

    override fun convert(binding: ItemMyCarBinding, holder: BaseViewHolder, item: TrunkInfo) {
        binding.tvPlateNumber.text = item.number
        binding.tvCarType.text = "车型：${getDictLabel(item.model.toString(), mTrunkModelList)}"
        // Strips a trailing ".0" from the whole string, so a length of 12.0 shows as 12 while 12.5
        // stays as it is.
        binding.tvCarLength.text = "车长（米）：${item.boardLength}".removeSuffix(".0")

        // 牵引车显示挂车信息按钮
        binding.btnItemMyCarTrailerInfo.visibility = if (item.tractor && item.firstReview != 1) {
            VISIBLE
        } else {
            GONE
        }
        when (item.status) {
            0 -> {
                // 审核中
                binding.tvItemMyCarExamineState.setTextColor(mExamineColor)
                binding.tvItemMyCarExamineState.text = "审核中"
                binding.btnItemMyCarEdit.visibility = GONE
                // A row whose belong is false gets a linked suffix on its plate number, and its
                // delete button is relabelled as unlink.
                if (!item.belong) {
                    binding.tvPlateNumber.text = "${item.number}（关联）"
                    binding.btnItemMyCarDelete.visibility = VISIBLE
                    binding.btnItemMyCarDelete.text = "取消关联"
                } else {
                    binding.btnItemMyCarDelete.visibility = GONE
                }
            }
            1 -> {
                // 审核驳回
                binding.tvItemMyCarExamineState.setTextColor(mRejectColor)
                binding.tvItemMyCarExamineState.text = "审核驳回"
                binding.btnItemMyCarEdit.visibility = if (item.belong) VISIBLE else GONE
                // An owned row shows delete when firstReview is 0 or 1; for example, belong=true
                // with firstReview=2 falls through to the last branch, which hides the button.
                if (item.firstReview==1&&item.belong){
                    binding.btnItemMyCarDelete.visibility = VISIBLE
                    binding.btnItemMyCarDelete.text = "删除"
                }else if (item.firstReview==0&&item.belong){
                    binding.btnItemMyCarDelete.visibility = VISIBLE
                    binding.btnItemMyCarDelete.text = "删除"
                }else if (!item.belong){
                    binding.tvPlateNumber.text = "${item.number}（关联）"
                    binding.btnItemMyCarDelete.visibility = VISIBLE
                    binding.btnItemMyCarDelete.text = "取消关联"
                }else {
                    binding.btnItemMyCarDelete.visibility = GONE
                }
            }
            2 -> {
                // 审核成功
                val isReviewing = item.checkStatus == 0
                binding.tvItemMyCarExamineState.setTextColor(mSuccessColor)
                binding.tvItemMyCarExamineState.text = if (isReviewing) "复核中" else "审核成功"
                binding.btnItemMyCarEdit.visibility = if (item.belong && !isReviewing) VISIBLE else GONE

                // An approved owned row can be deleted only when firstReview is 0 and no recheck
                // is pending.
                if (item.firstReview==0&&item.belong&&!isReviewing){
                    binding.btnItemMyCarDelete.visibility = VISIBLE
                    binding.btnItemMyCarDelete.text = "删除"
                }else if (!item.belong){
                    binding.tvPlateNumber.text = "${item.number}（关联）"
                    binding.btnItemMyCarDelete.visibility = VISIBLE
                    binding.btnItemMyCarDelete.text = "取消关联"
                }else {
                    binding.btnItemMyCarDelete.visibility = GONE
                }
            }
        }

        // Reads back the visibilities set above, so this call must run after them; the divider
        // shows if any one of the three buttons is visible.
        binding.lineItemMyCar.setVisible(
            binding.btnItemMyCarTrailerInfo.visibility == VISIBLE
                    || binding.btnItemMyCarEdit.visibility == VISIBLE
                    || binding.btnItemMyCarDelete.visibility == VISIBLE
        )
    }

}
