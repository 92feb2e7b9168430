/*
 * Collects a consultation's text and pictures, uploading each picture through CommonViewModel as
 * soon as it is picked and keeping the returned URLs in pictureList. The tapped slot is remembered
 * in mItemPosition so the upload result lands in that slot. On confirm, the non-empty URLs are
 * joined with commas and sent with the trimmed text to SuggestionViewModel.createConsult. Success
 * closes the dialog and calls okClickListener. One loadingView covers both the uploads and the
 * create request.
 */
package cn.selsalia.driverclient.mine.suggestion.consult

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.DialogConsultBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.home.SharePictureAdapter
import cn.selsalia.driverclient.mine.suggestion.SuggestionViewModel
import cn.selsalia.driverclient.mine.suggestion.bean.ConsultBody
import cn.selsalia.driverclient.utils.launchAndCollectInFragment
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.waybill.bean.WaybillPictureInfo

/**
 * 我要咨询: the question and up to three pictures, uploaded as they are picked (as in the share
 * dialog). [okClickListener] runs once the consultation is created.
 */
class ConsultDialog(private val okClickListener: () -> Unit) : BaseDialog<DialogConsultBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this({})

    private val mViewModel: SuggestionViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mPictureHelper by lazy { PictureHelper.getInstance().init(requireActivity()) }

    /**
     * The slots shown: the uploaded pictures, then one empty slot while there are fewer than three.
     */
    private val pictureList: MutableList<WaybillPictureInfo> = mutableListOf(WaybillPictureInfo())
    /**
     * Set when a picture is picked and read when its upload result arrives; it stays -1 until the
     * first pick.
     */
    private var mItemPosition = -1

    private val mAdapter by lazy {
        SharePictureAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_picture_close) {
                    // After removal, an empty slot is appended only if the last slot is filled,
                    // which keeps one empty slot at the end. For example, [a, b, c] minus b gives
                    // [a, c], then [a, c, empty].
                    pictureList.removeAt(position)
                    if (pictureList.last().imgUrl.isNotEmpty()) pictureList.add(WaybillPictureInfo())
                    setList(pictureList)
                } else {
                    // Any other child tap picks a new picture, and its upload result writes the
                    // URL into the tapped slot.
                    mPictureHelper.getPicture(-1) { uri ->
                        mItemPosition = position
                        binding.loadingView.setVisible()
                        mCommonViewModel.uploadImageFile(uri)
                    }
                }
            }
        }
    }

    override fun initView(rootView: View) {
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.rvPicture.adapter = mAdapter
        mAdapter.setList(pictureList)
        binding.etConsult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over 200, e.g. 37/200 for 37 characters.
                binding.tvInputNum.text = "${s.toString().length}/200"
            }
        })
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            val content = binding.etConsult.text.toString().trim()
            if (content.isEmpty()) {
                showShortToast("请输入咨询内容")
                return@setOnClickListener
            }
            // Empty slots are dropped. For example, [a, b, empty] sends "a,b", and no pictures at
            // all sends null instead of an empty string.
            val images = pictureList.map { it.imgUrl }.filter { it.isNotEmpty() }
            binding.loadingView.setVisible()
            mViewModel.createConsult(ConsultBody(content, images.joinToString(",").ifEmpty { null }))
        }
        mCommonViewModel.uploadImageResponse.launchAndCollectInFragment(this) { result ->
            binding.loadingView.setGone()
            handleResult(result, {
                // A null downloadUrl leaves the slot empty. A new empty slot is appended only
                // while fewer than three slots exist, so the list never grows past three.
                pictureList[mItemPosition].imgUrl = result.data?.downloadUrl ?: ""
                if (pictureList.size < 3) pictureList.add(WaybillPictureInfo())
                mAdapter.setList(pictureList)
            })
        }
        mViewModel.createConsultResult.launchAndCollectInFragment(this) { result ->
            binding.loadingView.setGone()
            handleResult(result, {
                showShortToast("咨询已提交")
                // The dialog is dismissed before okClickListener runs.
                dismiss()
                okClickListener.invoke()
            })
        }
    }
}
