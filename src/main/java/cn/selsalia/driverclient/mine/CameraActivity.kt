/*
 * Takes one photo of a document with the back camera and returns it to the caller. initView gets
 * the camera provider asynchronously, and bindCamera runs on the main thread when it is ready.
 * bindCamera binds a preview and an ImageCapture to this activity's lifecycle and keeps the
 * ImageCapture for the shutter. The preview reaches the screen through the TextureView's
 * SurfaceTexture. Until binding finishes, the shutter does nothing.
 */
package cn.selsalia.driverclient.mine

import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityCameraBinding
import cn.selsalia.driverclient.utils.showShortToast
import java.io.File

/**
 * 证件拍照: the back camera's preview (CameraX) under the card's frame (key_ocr_rect_image_id). The
 * shutter saves a JPEG in the cache and returns its Uri as the result's data.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    /**
     * Set by bindCamera; null before that, and takePhoto then returns.
     */
    private var mImageCapture: ImageCapture? = null

    override fun initView(savedInstanceState: Bundle?) {
        // -1 means no frame was passed, and the layout's own image stays.
        val rectImageId = intent.getIntExtra("key_ocr_rect_image_id", -1)
        if (rectImageId != -1) binding.ivOcrRect.setImageResource(rectImageId)
        binding.ivClose.setOnClickListener { finish() }
        binding.ivTakePhoto.setOnClickListener { takePhoto() }
        val providerFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs once the future is complete, so get() here does not wait.
        providerFuture.addListener({ bindCamera(providerFuture.get()) }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        val preview = Preview.Builder().build().apply { setSurfaceProvider { provideSurface(it) } }
        val imageCapture = ImageCapture.Builder().build()
        mImageCapture = imageCapture
        // Clears earlier bindings first so this use-case pair is the only one bound to the
        // provider.
        provider.unbindAll()
        provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
    }

    /**
     * The preview is drawn on the TextureView, once its texture is there.
     */
    private fun provideSurface(request: SurfaceRequest) {
        // Sizes the texture buffer to the resolution CameraX asks for. The Surface is released
        // once CameraX is done with it.
        val provide = { texture: SurfaceTexture ->
            texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
            val surface = Surface(texture)
            request.provideSurface(surface, ContextCompat.getMainExecutor(this)) { surface.release() }
        }
        // The texture may not exist yet, so the surface is provided either now or once the texture
        // becomes available.
        binding.textureView.surfaceTexture?.let { provide(it) } ?: run {
            binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = provide(texture)
                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
                // Returning true lets the TextureView release the texture itself.
                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
            }
        }
    }

    private fun takePhoto() {
        val imageCapture = mImageCapture ?: return
        // Falls back to internal cache when external storage is not available; the millisecond
        // time keeps file names apart.
        val file = File(externalCacheDir ?: cacheDir, "ocr_${System.currentTimeMillis()}.jpg")
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
                    finish()
                }

                override fun onError(exception: ImageCaptureException) {
                    // The activity stays open, so the user can press the shutter again.
                    showShortToast("拍照失败，请重试")
                }
            })
    }
}
