package cn.selsalia.driverclient.mine.bankcard

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.toSpannedString
import cn.hutool.core.util.StrUtil
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.databinding.ActivityBankCardBinding
import cn.selsalia.driverclient.help.camera.PictureHelper
import cn.selsalia.driverclient.mine.PersonalIdentityBean
import cn.selsalia.driverclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.driverclient.mine.bankcard.bean.AddBankCardRequestBody
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardInfo
import cn.selsalia.driverclient.mine.bankcard.bean.BankCardOcrInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.launchAndCollectIn
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showShortToast
import cn.selsalia.driverclient.view.dialog.CommonDialog
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide

/**
 * 用途：我的银行卡
 */
class BankCardActivity : BaseActivity<ActivityBankCardBinding>() {
    private val mViewModel: BankCardViewModel by viewModels()
    private val mCommonViewModel: CommonViewModel by viewModels()

    private val mPictureHelper: PictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    private var mPhotoUrl: String = ""

    private var mBankCardId: String = ""

    /**
     * One body is reused across edits, OCR results and retries.
     */
    private val mAddBankCardRequestBody: AddBankCardRequestBody by lazy {
        AddBankCardRequestBody()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val personalIdentityInfo = intent.getParcelableExtra<Parcelable>("key_personal_identity_info")

        getBinding().apply {
            titleViewBankCard.setTitleBackListener {
                finish()
            }

            ivBankCardCamera.setOnClickListener {
                mPictureHelper.getPicture(R.drawable.shape_card_rect) {
                    uploadFile(it)
                }
            }

            etBankCardNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Mirrors the raw field text on every edit, including programmatic setText
                    // calls.
                    mAddBankCardRequestBody.cardNumber = s.toString()
                    setButtonEnabled()
                }
            })

            itemBankName.setEditAfterTextChanged {
                mAddBankCardRequestBody.bankName = it
                setButtonEnabled()
            }

            ivClose.setOnClickListener {
                // Only restores the upload prompt; the entered number, bank name and request body
                // are kept.
                mPhotoUrl = ""
                ivBankCard.setImageResource(R.drawable.ic_bank_card_default)
                groupUploadPic.setVisible()
                ivClose.setGone()
            }

            btnConfirmAdd.setOnClickListener {
                // The bank name must be Chinese characters. The card number must start with 1-9
                // and have 12, 16, 17, 18 or 19 digits in total, e.g. a 16-digit number is one
                // leading digit plus 15.
                if (!RegexUtils.isZh(itemBankName.content)) {
                    showShortToast("银行名称输入错误，请填写正确的银行名称")
                    return@setOnClickListener
                } else if (!RegexUtils.isMatch(
                        "^([1-9]{1})(\\d{11}|\\d{15}|\\d{16}|\\d{17}|\\d{18})$",
                        etBankCardNumber.text.trim()
                    )
                ) {
                    showShortToast("请输入合法的银行卡号")
                    return@setOnClickListener
                }

                // A missing extra, or one that is not a PersonalIdentityBean, counts as not
                // authenticated.
                val isAuthed = personalIdentityInfo?.let {
                    (it as? PersonalIdentityBean)?.authStatus == 1
                } ?: false

                if (isAuthed) {
                    //已认证
                    val split = StrUtil.split(etBankCardNumber.text.trim(), 4)
                    val stringBuilder = StringBuilder()
                    for (element in split) {
                        stringBuilder.append(" ").append(element)
                    }

                    SpannableStringBuilder().apply {
                        append("请确认您绑定的银行卡号为")
                        val bankCardStyleSpan = StyleSpan(Typeface.BOLD)
                        // Both start indices equal the length before the card number is appended,
                        // so the bold and colour spans cover exactly the number and not the
                        // prompt.
                        val bankCardStartIndex = length
                        val bankCardForegroundColorSpan =
                            ForegroundColorSpan(getCompatColor(R.color.ui_1D1E1E))
                        val bankCardStartIndex2 = length
                        append(stringBuilder)
                        // SPAN_INCLUSIVE_EXCLUSIVE keeps the trailing warning text appended after
                        // the number unstyled.
                        setSpan(
                            bankCardForegroundColorSpan,
                            bankCardStartIndex2,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            bankCardStyleSpan,
                            bankCardStartIndex,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append("，卡号错误将无法提现!")
                    }.toSpannedString().let {
                        CommonDialog("提示", it,
                            isSingleBtn = false,
                            positiveBtnText = "确定",
                            negativeButtonText = "取消",
                            positiveCallback = { addBankCard() }).show(supportFragmentManager)
                    }
                } else {
                    //未认证
                    CommonDialog("未实名认证", "请先进行实名认证", isSingleBtn = true, positiveBtnText = "确定").apply {
                        setContext(this@BankCardActivity)
                    }.show()
                }
            }

            ivBankCardDelete.setOnClickListener {
                CommonDialog(
                    "删除银行卡", "确认删除银行卡", isSingleBtn = false,
                    positiveBtnText = "确定", negativeButtonText = "取消",
                    positiveCallback = { deleteBankCard() }).apply {
                    setContext(this@BankCardActivity)
                }.show()
            }
        }
        // Collection starts before the first request, so its response has a collector waiting.
        launchAndCollect()
        loadData()
    }

    private fun loadData() {
        mViewModel.getBankCardInfo()
    }

    /**
     * 添加银行卡
     */
    private fun addBankCard() {
        showLoading()
        mViewModel.addBankCard(mAddBankCardRequestBody)
    }

    /**
     * 删除银行卡
     */
    private fun deleteBankCard() {
        showLoading()
        mViewModel.deleteBankCard(mBankCardId)
    }

    private fun launchAndCollect() {
        mCommonViewModel.uploadImageResponse.launchAndCollectIn(this) {
            it.handleResult(
                success = {
                    executeOcr(it.data?.downloadUrl ?: "")
                },
                failureDelegate = {
                    hideLoading()
                    showShortToast(it.message)
                })
        }
        mViewModel.bankCardOcrInfo.launchAndCollectIn(this) {
            // Hidden before handleResult so the indicator also goes away on failure.
            hideLoading()
            it.handleResult(success = {
                it.data?.let { info ->
                    updateAddBankCardView(info)
                    // The view update runs first because setText on the number field fires its
                    // watcher and overwrites the request body; updateRequestBody then puts the OCR
                    // values back and adds cardType, which only OCR supplies.
                    updateRequestBody(info)
                }
            })
        }
        mViewModel.bankCardInfo.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(success = {
                it.data?.let { info ->
                    mBankCardId = info.id.toString()
                    setBankCardVisible(true)
                    updateBankCardView(info)
                } ?: setBankCardVisible(false)
            })
        }

        mViewModel.addBankCardResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(success = {
                if (it.data == true) {
                    //添加成功，刷新银行卡信息
                    mViewModel.getBankCardInfo()
                }
            })
        }
        mViewModel.deleteBankCardResult.launchAndCollectIn(this) {
            hideLoading()
            it.handleResult(success = {
                if (it.data == true) {
                    //删除成功，切换为添加银行卡
                    setBankCardVisible(false)
                }
            })
        }
    }

    /**
     * Only checks that both fields are non-empty; format checks happen when the button is clicked.
     */
    private fun setButtonEnabled() {
        getBinding().btnConfirmAdd.isEnabled =
            getBinding().itemBankName.content.isNotEmpty() && getBinding().etBankCardNumber.text.isNotEmpty()
    }

    private fun updateBankCardView(bankCardInfo: BankCardInfo) {
        getBinding().apply {
            tvBankName.text = bankCardInfo.bankName
            tvBankCardType.text = bankCardInfo.cardType
            tvBankCardNumber.text = bankCardInfo.cardNumber
        }
    }

    private fun setBankCardVisible(existCard: Boolean) {
        getBinding().apply {
            if (existCard) {
                titleViewBankCard.setTitleName("我的银行卡")
                groupBankCard.visibility = View.VISIBLE
                groupBankCardAdd.visibility = View.GONE
                groupUploadPic.visibility = View.GONE
                ivClose.setGone()
            } else {
                titleViewBankCard.setTitleName("添加银行卡")
                ivBankCard.setImageResource(R.drawable.ic_bank_card_default)
                // Clearing the field fires the watcher, which also clears the card number in the
                // request body.
                etBankCardNumber.setText("")
                itemBankName.content = ""
                groupBankCard.visibility = View.GONE
                groupBankCardAdd.visibility = View.VISIBLE
                groupUploadPic.visibility = View.VISIBLE
            }
        }
    }

    private fun updateRequestBody(info: BankCardOcrInfo) {
        mAddBankCardRequestBody.bankName = info.bank_name
        mAddBankCardRequestBody.cardNumber = info.card_number
        mAddBankCardRequestBody.cardType = info.type
    }

    private fun executeOcr(url: String) {
        // Stored before OCR so updateAddBankCardView can show the uploaded photo.
        mPhotoUrl = url
        val requestBody = OcrRequestBody(
            typeId = "",
            getFrontInfo = false,
            getLocation = false,
            getBackInfo = false,
            backUrl = null,
            url = url
        )
        mViewModel.bankCardOcr(requestBody)
    }

    /**
     * 上传图片文件
     * @param fileUri Uri
     */
    private fun uploadFile(fileUri: Uri) {
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }


    /**
     * 用识别结果更新添加银行卡页面
     * @param info BankCardOcrInfo
     */
    private fun updateAddBankCardView(info: BankCardOcrInfo) {
        getBinding().apply {
            ivClose.setVisible()
            groupUploadPic.visibility = View.GONE
            // thumbnail(0.5f) shows a half-size preview while the full image loads.
            Glide.with(this@BankCardActivity).load(mPhotoUrl).thumbnail(0.5f).into(ivBankCard)
            etBankCardNumber.setText(info.card_number)
            itemBankName.content = info.bank_name ?: ""
            // Enabled directly after OCR; the click handler still validates both fields.
            btnConfirmAdd.isEnabled = true
        }
    }

}
