/*
 * Downloads a PDF from the URL passed in the launching intent and shows it in the screen's PDF
 * view. OkHttp fetches the file asynchronously, and the response body is streamed into a fixed
 * file in the app cache. Only after the file is fully written does the code switch to the main
 * thread to load it into the viewer. Connection errors and non-2xx responses show the same retry
 * toast instead.
 */
package cn.selsalia.driverclient.mine.carleader

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityPdfPreviewBinding
import cn.selsalia.driverclient.net.body
import cn.selsalia.driverclient.utils.showShortToast
import com.blankj.utilcode.util.PathUtils
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink

class PdfPreviewActivity : BaseActivity<ActivityPdfPreviewBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleBackListener {
            finish()
        }
        // If the extra is missing, no request is made and the screen shows only its title bar.
        val pdfUrl = intent.getStringExtra("key_pdf_url")
        pdfUrl?.let {
            // This catches only what is thrown while building or enqueuing the request, such as a
            // URL that Request.Builder.url rejects. Code inside the callbacks runs later on
            // another thread and is outside this block.
            try {
                val request: Request = Request.Builder()
                    .url(pdfUrl)
                    .build()
                //得到请求，执行发送下载文件的请求开启线程来访问网络
                OkHttpClient().newCall(request).enqueue(object : Callback {
                    // OkHttp calls this on its worker thread for connection-level failures such as
                    // no network or a timeout.
                    override fun onFailure(call: Call, e: IOException) {
                        showShortToast("加载PDF文件失败，请检查网络后重试")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // HTTP error statuses arrive here rather than in onFailure. Closing the
                        // response releases the connection, because its body is never read.
                        if (!response.isSuccessful) {
                            response.close()
                            showShortToast("加载PDF文件失败，请检查网络后重试")
                            return
                        }
                        //将response转成字节流并写入到本地
                        val saveFilePath = File(PathUtils.getCachePathExternalFirst() + File.separator + "contract.pdf")
                        // The file name is fixed, so each download replaces the previous one in
                        // the cache directory.
                        if (saveFilePath.exists()) {
                            saveFilePath.delete()
                        }

                        saveFilePath.createNewFile()
                        val sink: BufferedSink = saveFilePath.sink().buffer()
                        // writeAll drains the whole body into the file. The inner use closes the
                        // file sink first, then the outer use closes the response.
                        response.use { r -> sink.use { it.writeAll(r.body!!.source()) } }
                        // The view is updated on the main thread because this callback runs on an
                        // OkHttp thread. lifecycleScope drops the work if the activity is
                        // destroyed first.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.pdfView.fromFile(saveFilePath)
                                .defaultPage(0)
                                .spacing(0) // 每页之间的间距
                                .enableSwipe(true) // 是否允许翻页
                                .enableAnnotationRendering(true)
                                .scrollHandle(DefaultScrollHandle(this@PdfPreviewActivity))
                                .load()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i("jdoe", "onResponse error:${e.message} ")
            }
        }
    }
}
