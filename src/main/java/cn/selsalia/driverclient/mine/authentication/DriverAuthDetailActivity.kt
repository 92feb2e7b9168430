/*
 * Shows a read-only view of a driver's authentication: a review-status banner, the identity photos
 * and each certificate photo, taken from the DriverInfo in the intent. The change button opens
 * AuthenticationActivity with the same DriverInfo, with identity-only mode off and a title that
 * depends on whether identity is verified. An OK result from that screen closes this one.
 */
package cn.selsalia.driverclient.mine.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityDriverAuthDetailBinding
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.utils.getCompatColor
import cn.selsalia.driverclient.utils.registerActivityResult
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.view.CertificatePhotoView
import cn.selsalia.driverclient.view.dialog.CommonDialog

/**
 * 司机认证详情
 */
class DriverAuthDetailActivity : BaseActivity<ActivityDriverAuthDetailBinding>() {

    /**
     * Set once from the intent extra and passed unchanged to AuthenticationActivity.
     */
    private var mIdentityAndDriverInfo: DriverInfo? = null

    /**
     * AuthenticationActivity returns RESULT_OK when its driver step finishes with no data, and
     * that result closes this screen too.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mIdentityAndDriverInfo = intent.getSerializableExtra("key_identity_and_driver_info") as DriverInfo
        binding.apply {
            titleView.setTitleBackListener {
                finish()
            }

            // 关闭按钮
            ivStatusClose.setOnClickListener {
                // Hides the banner for this screen only; nothing is saved.
                llDriverAuth.visibility = View.GONE
            }

            // 修改认证，未实名时先提示去实名
            btnChangeAuth.setOnClickListener {
                // Any identity status other than 1, including null, counts as unverified. The
                // dialog cannot be dismissed, and its positive action finishes this screen right
                // after launching.
                if (mIdentityAndDriverInfo?.identity?.status != 1) {
                    CommonDialog(
                        title = "提示",
                        content = "请先实名认证后再修改司机信息",
                        positiveBtnText = "去实名",
                        positiveCallback = {
                            startAuthActivity("实名认证")
                            finish()
                        }
                    ).apply { isCancelable = false }.show(supportFragmentManager)
                } else {
                    // For a verified identity the same screen opens under another title, and there
                    // the button reads "下一步".
                    startAuthActivity(title = "个人信息")
                }
            }

            mIdentityAndDriverInfo?.run {
                showDetailView(this)
            }
        }
    }

    private fun showDetailView(info: DriverInfo) {
        binding.apply {
            // 详情
            nsvDetail.setVisible()
            // The button is hidden only while the review status is 0.
            btnChangeAuth.setVisible(
                info.status == null || info.status != 0
            )
            // 审核状态效果：0 审核中，1 驳回，2 通过
            when (info.status) {
                0 -> {
                    llDriverAuth.visibility = View.VISIBLE
                    llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_FFFBE8))
                    tvDriverAuthState.text = "审核中，请耐心等待"
                    tvDriverAuthState.setTextColor(getCompatColor(R.color.colorPrimary))
                }
                1 -> {
                    llDriverAuth.visibility = View.VISIBLE
                    llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_FBE7E7))
                    tvDriverAuthState.text = "审核驳回：${info.failReason}"
                    tvDriverAuthState.setTextColor(getCompatColor(R.color.ui_examine_reject))
                }
                2 -> {
                    llDriverAuth.visibility = View.VISIBLE
                    llDriverAuth.setBackgroundColor(getCompatColor(R.color.ui_E8F5EB))
                    tvDriverAuthState.text = "审核通过！"
                    tvDriverAuthState.setTextColor(getCompatColor(R.color.ui_examine_success))
                }
            }

            // 身份证信息
            cpvIdentityFront.loadImage(info.identity?.idCardFrontUrl, false)
            cpvIdentityBack.loadImage(info.identity?.idCardBackUrl, false)

            // 司机信息
            cpvDriver.loadImage(info.driverLicenseUrl, false)

            // 从业资格证
            cpvQualification.setImageVisibility(info.qualificationLicenseUrl)

            // 行驶证
            cpvDrivingLicenseFirst.setImageVisibility(info.trunk?.licensePhotoFront)
            cpvDrivingLicenseSecond.setImageVisibility(info.trunk?.licensePhotoBack)
            cpvDrivingLicenseCheck.setImageVisibility(info.trunk?.licensePhotoYear)

            // 运输
            cpvRoadTransportLicense.setImageVisibility(info.trunk?.transLicenseFront)

            // 挂车
            cpvTrailerFirst.setImageVisibility(info.trailer?.licensePhotoFront)
            cpvTrailerSecond.setImageVisibility(info.trailer?.licensePhotoBack)
            cpvTrailerCheck.setImageVisibility(info.trailer?.licensePhotoYear)
        }
    }

    /**
     * A null or empty URL hides the view, so missing optional certificates take no space.
     */
    private fun CertificatePhotoView.setImageVisibility(imgUrl: String? = null) {
        if (imgUrl.isNullOrEmpty()) {
            setGone()
        } else {
            setVisible()
            loadImage(imgUrl, false)
        }
    }

    /**
     * 作用: 跳转到认证页面
     */
    fun startAuthActivity(title: String) {
        val intent = Intent(this@DriverAuthDetailActivity, AuthenticationActivity::class.java)
        // With identity-only mode off, the auth screen reloads its data after verification instead
        // of closing.
        intent.putExtra("key_only_identity_auth", false)
        intent.putExtra("key_identity_and_driver_info", mIdentityAndDriverInfo)
        intent.putExtra("key_title_name", title)
        mLauncher.launch(intent)
    }
}
