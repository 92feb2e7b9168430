/*
 * Binds one trailer row under a trunk: plate number, model label from the dictionary list, board
 * length, and review status text, plus whether the edit and delete buttons show. Button visibility
 * comes from the trailer's belong, status, checkStatus, firstReview and defaultTrailer fields
 * together with the trunk set through setTrunkInfo, and the delete button's text switches between
 * delete and unlink. Taps on the two buttons reach the host as child clicks.
 */
package cn.selsalia.driverclient.mine.mycar

import android.view.View

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.JsBaseQuickAdapter
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.getDictLabel
import cn.selsalia.driverclient.databinding.ItemTrailerInfoBinding
import cn.selsalia.driverclient.mine.mycar.bean.TrailerInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.setVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TrailerInfoAdapter :
    JsBaseQuickAdapter<ItemTrailerInfoBinding, TrailerInfo, BaseViewHolder>(R.layout.item_trailer_info) {

    // 挂车信息列表中所属车头
    private var mTrunkInfo: TrunkInfo? = null

    // 挂车车型列表
    private var mTrailerModelList: MutableList<DictInfo> = mutableListOf()

    /**
     * Resolved once when the adapter is built and reused for every row.
     */
    private val mExamineColor = getCompatColor(R.color.colorPrimary)
    private val mSuccessColor = getCompatColor(R.color.ui_examine_success)
    private val mRejectColor = getCompatColor(R.color.ui_examine_reject)

    init {
        // 添加编辑、删除按钮点击事件
        addChildClickViewIds(
            R.id.btn_item_trailer_info_edit,
            R.id.btn_item_trailer_info_delete)
    }

    /**
     * The edit button is first set from ownership and review, and status 0 then hides it. For
     * example, belong true, checkStatus 1 and status 2 leave it visible, while status 0 always
     * hides it.
     */
    override fun convert(binding: ItemTrailerInfoBinding, holder: BaseViewHolder, item: TrailerInfo) {
        // 设置车型
        binding.tvModel.text = "车型：${getDictLabel(item.model.toString(), mTrailerModelList)}"
        // 设置车长
        binding.tvCarLength.text = item.boardLength.toString().removeSuffix(".0")

        // 复核状态 0：新增待复核
        val reviewFlag = item.checkStatus == 0

        // 判断挂车是否是归属车辆
        if (item.belong) {
            binding.tvPlateNumber.text = item.number
            // 是归属车辆，判断是否处于复核中
            if (!reviewFlag) {
                // 不是复核中，可以修改
                binding.btnItemTrailerInfoEdit.visibility = View.VISIBLE
            } else {
                // 复核中，不能修改
                binding.btnItemTrailerInfoEdit.visibility = View.GONE
            }
        } else {
            // 不是归属车辆，不能修改
            binding.tvPlateNumber.text = "${item.number}（关联）"
            binding.btnItemTrailerInfoEdit.visibility = View.GONE
        }

        // 挂车状态：0待审核 1审核驳回 2审核通过
        when (item.status) {
            // Under review no edit is possible, and the only action offered is unlinking a foreign
            // trailer from a trunk the user owns.
            0 -> {
                // 0待审核
                binding.tvItemTrailerInfoExamineState.setTextColor(mExamineColor)
                binding.tvItemTrailerInfoExamineState.text = "审核中"
                // 审核中不能修改
                binding.btnItemTrailerInfoEdit.visibility = View.GONE
                // 车头归属而挂车不归属时，显示完整车牌号并显示【取消关联】按钮
                if (mTrunkInfo?.belong == true && !item.belong) {
                    binding.tvPlateNumber.text = "${item.number}（关联）"
                    binding.btnItemTrailerInfoDelete.visibility = View.VISIBLE
                    binding.btnItemTrailerInfoDelete.text = "取消关联"
                } else {
                    binding.btnItemTrailerInfoDelete.visibility = View.GONE
                }
            }

            1 -> {
                // 1审核驳回
                binding.tvItemTrailerInfoExamineState.setTextColor(mRejectColor)
                binding.tvItemTrailerInfoExamineState.text = "审核驳回"
                // The first matching case wins: an owned, non-default trailer may be deleted when
                // firstReview is 0 under an owned trunk, or when firstReview is 1 under any trunk;
                // a foreign trailer under an owned trunk may be unlinked.
                when {
                    mTrunkInfo?.belong == true && item.belong && !item.defaultTrailer && item.firstReview == 0 -> {
                        binding.btnItemTrailerInfoDelete.visibility = View.VISIBLE
                        binding.btnItemTrailerInfoDelete.text = "删除"
                    }
                    item.belong && !item.defaultTrailer && item.firstReview == 1 -> {
                        binding.btnItemTrailerInfoDelete.visibility = View.VISIBLE
                        binding.btnItemTrailerInfoDelete.text = "删除"
                    }
                    mTrunkInfo?.belong == true && !item.belong -> {
                        binding.tvPlateNumber.text = "${item.number}（关联）"
                        binding.btnItemTrailerInfoDelete.visibility = View.VISIBLE
                        binding.btnItemTrailerInfoDelete.text = "取消关联"
                    }
                    else -> {
                        binding.btnItemTrailerInfoDelete.visibility = View.GONE
                    }
                }
            }

            2 -> {
                // 2审核通过，待复核时显示复核中
                binding.tvItemTrailerInfoExamineState.setTextColor(mSuccessColor)
                // A checkStatus of 0 turns the passed text into the re-check text and also blocks
                // deletion below.
                binding.tvItemTrailerInfoExamineState.text = if (reviewFlag) "复核中" else "审核成功"
                // 待复核的时候不能删除
                when {
                    // Deletion after approval needs an owned trunk, an owned non-default trailer,
                    // firstReview 0 and no pending re-check; otherwise only the unlink case can
                    // show a button.
                    mTrunkInfo?.belong == true && item.belong && !item.defaultTrailer && item.firstReview == 0 && !reviewFlag -> {
                        binding.btnItemTrailerInfoDelete.visibility = View.VISIBLE
                        binding.btnItemTrailerInfoDelete.text = "删除"
                    }
                    mTrunkInfo?.belong == true && !item.belong -> {
                        binding.tvPlateNumber.text = "${item.number}（关联）"
                        binding.btnItemTrailerInfoDelete.visibility = View.VISIBLE
                        binding.btnItemTrailerInfoDelete.text = "取消关联"
                    }
                    else -> {
                        binding.btnItemTrailerInfoDelete.visibility = View.GONE
                    }
                }
            }
        }
        // 显示编辑或删除按钮时才显示分割线
        binding.lineItemTrailerInfo.setVisible(
            binding.btnItemTrailerInfoEdit.visibility == View.VISIBLE ||
                    binding.btnItemTrailerInfoDelete.visibility == View.VISIBLE
        )
    }

    /**
     * Read during convert, so rows bound before this call keep their old buttons until they are
     * bound again.
     */
    fun setTrunkInfo(info: TrunkInfo?) {
        this.mTrunkInfo = info
    }

    /**
     * The entries are copied into the adapter's own list instead of keeping the caller's list.
     */
    fun setTrailerModelList(list: List<DictInfo>) {
        mTrailerModelList.clear()
        mTrailerModelList.addAll(list)
    }
}
