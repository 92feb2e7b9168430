/*
 * Starts PdfPreviewActivity from the waybill detail activity and passes the result's string under
 * key_pdf_url. When that string is null, the extra is put as null.
 */
package cn.selsalia.driverclient.waybill

import android.content.Intent

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.PdfPreviewActivity

internal class PdfPreviewOpener(
    private val activity: WaybillDetailActivity,
    private val result: ApiResult<String>,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, PdfPreviewActivity::class.java)
        intent.putExtra("key_pdf_url", result.data)
        activity.startActivity(intent)
    }
}
