/*
 * Shows a slider-puzzle captcha in a plain dialog and reports the verification string once the
 * server accepts the drop position. Each call to show builds a new view binding and a MainScope
 * that closing the dialog cancels. It defines load and check locally, so both share that binding
 * and scope. mToken and mCover link the calls: load stores them, check sends mToken back, and the
 * slider listener scales with mCover. setContext must be called before show, or show returns
 * without doing anything.
 */
package cn.selsalia.driverclient.login.captcha

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.Window
import android.widget.SeekBar
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.databinding.DragViewBinding
import cn.selsalia.driverclient.net.RemoteDataSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 滑动拼图验证码弹框. It fetches a picture with a gap and the matching piece, the user drags the
 * piece along the slider and lets go; the position is then checked. A pass closes the dialog and
 * hands the verification to the results listener, a miss loads a new picture.
 */
class AuthDialog {
    /**
     * Null until setContext is called; show bails out on null.
     */
    private var mContext: Context? = null
    private var mOnResults: ((String) -> Unit)? = null
    /**
     * Replaced on every successful load, so a check always carries the token of the picture on
     * screen.
     */
    private var mToken = ""
    /**
     * Kept so the slider listener can work out how much the picture is scaled on screen.
     */
    private var mCover: Bitmap? = null

    fun setContext(context: Context) {
        mContext = context
    }

    fun setOnResultsListener(listener: (String) -> Unit) {
        mOnResults = listener
    }

    fun show() {
        val context = mContext ?: return
        val binding = DragViewBinding.inflate(LayoutInflater.from(context))
        // A new scope for each dialog; once it is cancelled, requests still in flight stop being
        // collected.
        val scope = MainScope()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setOnDismissListener { scope.cancel() }

        fun load() {
            // The slider goes back to 0 and is disabled, so no drop can be checked while the new
            // picture and token are loading.
            binding.dragSb.progress = 0
            binding.dragSb.isEnabled = false
            scope.launch {
                RemoteDataSource.getAsync(CaptchaGetOt(CAPTCHA_TYPE)).collect {
                    val data = it.data
                    // On failure the slider stays disabled, and nothing retries by itself.
                    if (it.status != ApiStatus.SUCCESS || data == null) {
                        binding.dragTvTips.text = it.message.ifEmpty { "验证码加载失败" }
                        return@collect
                    }
                    val cover = decode(data.originalImageBase64)
                    val block = decode(data.jigsawImageBase64)
                    mToken = data.token.orEmpty()
                    mCover = cover
                    binding.dragIvCover.setImageBitmap(cover)
                    binding.dragIvBlock.setImageBitmap(block)
                    // The slider counts picture pixels, so its value is the piece's x on the picture.
                    binding.dragSb.max = (cover?.width ?: 0) - (block?.width ?: 0)
                    // For example, a 310-pixel picture and a 47-pixel piece give a range of
                    // 0..263, so the piece's right edge stops at the picture's edge; a bitmap that
                    // failed to decode counts as width 0.
                    binding.dragSb.isEnabled = true
                    binding.dragTvTips.text = "请完成安全验证"
                }
            }
        }

        fun check(x: Int) {
            scope.launch {
                // The position is sent as plain JSON in picture pixels, with the token from the
                // last load.
                RemoteDataSource.checkAsync(CaptchaCheckOt(CAPTCHA_TYPE, "{\"x\":$x}", mToken)).collect {
                    val verification = it.data?.captchaVerification
                    if (it.status == ApiStatus.SUCCESS && verification != null) {
                        // Dismissing cancels the scope through the dismiss listener, but the
                        // listener call below does not suspend, so it still runs.
                        dialog.dismiss()
                        mOnResults?.invoke(verification)
                    } else {
                        binding.dragTvTips.text = it.message.ifEmpty { "验证失败，请重试" }
                        // A miss fetches a new picture and token; the old token is not sent again.
                        load()
                    }
                }
            }
        }

        binding.dragSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // On screen the picture may be scaled, so the piece moves by the same scale.
                val coverWidth = mCover?.width ?: 0
                // For example, a 310-pixel picture shown 620 pixels wide gives scale 2, so
                // progress 100 moves the piece 200 pixels. Before layout or before a picture
                // arrives the scale falls back to 1.
                val scale = if (coverWidth > 0 && binding.dragIvCover.width > 0) {
                    binding.dragIvCover.width.toFloat() / coverWidth
                } else 1f
                binding.dragIvBlock.translationX = progress * scale
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the release is checked, never the positions passed while dragging.
                check(seekBar.progress)
            }
        })
        dialog.show()
        // The dialog is shown first and the slider stays disabled until the picture arrives.
        load()
    }

    private fun decode(base64: String?): Bitmap? {
        // A missing image gives a null bitmap. BitmapFactory also returns null for bytes it cannot
        // decode.
        if (base64.isNullOrEmpty()) return null
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    companion object {
        private const val CAPTCHA_TYPE = "blockPuzzle"
    }
}
