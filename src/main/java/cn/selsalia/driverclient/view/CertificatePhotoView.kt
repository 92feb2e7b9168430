/*
 * A photo slot for uploading a certificate image, built from a binding inflated into this
 * FrameLayout and configured from XML attributes. It switches between an empty state, which shows
 * the camera icon plus an optional hint text and mask when editable, and a loaded state, which
 * shows the image and, when editable, a close button. mPhotoUrl and isEditable are shared by the
 * loaders, the reset and the photo tap handler. Callers must register the camera and delete
 * listeners, or those icons do nothing on tap.
 */
package cn.selsalia.driverclient.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.common.BigImageActivity
import cn.selsalia.driverclient.databinding.CertificatePhotoViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide

/**
 * 上传证件照片的自定义控件类
 */
class CertificatePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mShowText: Boolean = true

    private var mShowMask: Boolean = true

    /**
     * Non-empty only after a URL load and before a reset; the photo tap opens the full-size viewer
     * only then.
     */
    private var mPhotoUrl: String = ""

    /**
     * Starts from XML and is overwritten by loadImage(String?, Boolean); setDefaultView reads it
     * to choose between the editable and read-only empty states.
     */
    private var isEditable: Boolean = true

    /**
     * 0 when the attribute is absent; it serves as the default, placeholder and error image.
     */
    private var mDefaultSrc: Int = 0

    private val mBinding: CertificatePhotoViewBinding

    init {
        // Attributes are read by literal index into this styleable array, so the indices below
        // depend on the order of that array's entries.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CertificatePhotoView)
        // 证件名称
        val certificateName = ta.getString(3)
        // 默认的显示图标
        mDefaultSrc = ta.getResourceId(0, 0)
        // 是否显示编辑显示文字
        mShowText = ta.getBoolean(5, true)
        // 是否显示编辑提示遮罩
        mShowMask = ta.getBoolean(4, true)
        // 是否可编辑
        isEditable = ta.getBoolean(1, true)
        // 必填类型
        val type = ta.getBoolean(2, true)
        // Every read must happen before recycle, because a TypedArray cannot be used after it is
        // returned.
        ta.recycle()
        mBinding = CertificatePhotoViewBinding.inflate(LayoutInflater.from(context), this, true)
        // 设置证件名称
        mBinding.tvCertificateName.setPrefix(if (type) "*" else "")
        mBinding.tvCertificateName.setTextStr(certificateName ?: "")

        // 调用后：默认上传界面
        setDefaultView()

        mBinding.sivCertificatePhoto.setOnClickListener {
            // A tap after a reset, or before any URL load, does nothing because mPhotoUrl is
            // empty.
            if (mPhotoUrl.isNotEmpty()) {
                // 有图，大图展示
                val intent = Intent(context, BigImageActivity::class.java)
                intent.putExtra("key_image_url", mPhotoUrl)
                ActivityUtils.startActivity(intent)
            }
        }
    }

    /**
     * 利用Glide显示图片
     *
     * @param imgUrl 图片URL
     */
    fun loadImage(imgUrl: String?, isEditable: Boolean) {
        this.isEditable = isEditable
        mBinding.apply {
            // In editable mode an empty url only shows the upload hints; the current image,
            // mPhotoUrl and close button are left unchanged.
            if (isEditable) {
                if (!imgUrl.isNullOrEmpty()) {
                    mPhotoUrl = imgUrl
                    // thumbnail(0.5f) first shows a half-resolution version while the full image
                    // loads.
                    Glide.with(context)
                        .load(imgUrl)
                        .thumbnail(0.5f)
                        .placeholder(mDefaultSrc)
                        .error(mDefaultSrc)
                        .into(sivCertificatePhoto)
                    ivClose.visibility = View.VISIBLE
                    ivCamera.visibility = View.GONE
                    tvUpload.visibility = View.GONE
                    viewMask.visibility = View.GONE
                } else {
                    ivCamera.visibility = View.VISIBLE
                    tvUpload.visibility = if (mShowText) View.VISIBLE else View.GONE
                    viewMask.visibility = if (mShowMask) View.VISIBLE else View.GONE
                }
            } else {
                if (!imgUrl.isNullOrEmpty()) {
                    mPhotoUrl = imgUrl
                    Glide.with(context)
                        .load(imgUrl)
                        .thumbnail(0.5f)
                        .placeholder(mDefaultSrc)
                        .error(mDefaultSrc)
                        .into(sivCertificatePhoto)
                }
                // Read-only mode hides every editing control, whether or not a url was given.
                ivClose.visibility = View.GONE
                ivCamera.visibility = View.GONE
                tvUpload.visibility = View.GONE
                viewMask.visibility = View.GONE
            }
        }
    }

    /**
     * 利用Glide显示图片
     *
     * @param imgUri 图片URI
     */
    fun loadImage(imgUri: Uri) {
        mBinding.apply {
            // This overload does not touch mPhotoUrl or isEditable, so a photo tap still follows
            // whatever URL was stored before.
            Glide.with(context)
                .load(imgUri)
                .into(sivCertificatePhoto)
            ivClose.visibility = View.VISIBLE
            ivCamera.visibility = View.GONE
            tvUpload.visibility = View.GONE
            viewMask.visibility = View.GONE
        }
    }

    /**
     * 设置照相机被点击代理
     *
     * @param l 代理内容
     */
    fun setClickCameraListener(l: (View) -> Unit) {
        mBinding.apply {
            // Replaces any earlier camera listener on ivCamera.
            ivCamera.setOnClickListener {
                l(it)
            }
        }
    }

    /**
     * 设置删除图片被点击代理
     *
     * @param l 代理内容
     */
    fun setDeleteImageListener(l: (View) -> Unit) {
        mBinding.apply {
            ivClose.setOnClickListener {
                l(it)
                // The reset runs after the caller's callback, returning the view to its empty
                // state and clearing mPhotoUrl.
                setDefaultView()
            }
        }
    }

    /**
     * 设置默认界面
     * （1）隐藏删除按钮、相机、提示文字
     * （2）显示上传图标
     */
    private fun setDefaultView() {
        mBinding.apply {
            // Clearing the URL here turns off the full-size viewer tap until a new URL is loaded.
            mPhotoUrl = ""
            sivCertificatePhoto.setImageResource(mDefaultSrc)
            ivClose.visibility = View.GONE
            if (isEditable) {
                ivCamera.visibility = View.VISIBLE
                tvUpload.visibility = if (mShowText) View.VISIBLE else View.GONE
                viewMask.visibility = if (mShowMask) View.VISIBLE else View.GONE
            } else {
                ivCamera.visibility = View.GONE
                tvUpload.visibility = View.GONE
                viewMask.visibility = View.GONE
            }
        }
    }

}
