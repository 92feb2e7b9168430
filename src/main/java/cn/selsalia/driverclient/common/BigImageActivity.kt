/*
 * Shows one image full screen: Glide loads the URL passed in the "key_image_url" extra into the
 * photo view, and the title bar's back action finishes the screen.
 */
package cn.selsalia.driverclient.common

import android.os.Bundle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityBigImageBinding
import com.bumptech.glide.Glide

/**
 * 描述：图片预览
 */
class BigImageActivity : BaseActivity<ActivityBigImageBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleBackListener { finish() }
        val url = intent.getStringExtra("key_image_url")
        Glide.with(this).load(url).into(binding.photoView)
    }
}
