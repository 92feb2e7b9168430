/*
 * Shows the popup message dialog for a non-empty message list and passes it a callback that
 * reports read message ids back to the fragment; a null or empty list shows nothing.
 */
package cn.selsalia.driverclient.index

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.index.bean.IndexPopupMessage

internal class IndexPopupCheck(private val result: ApiResult<List<IndexPopupMessage>>,
                     private val indexFragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        val data = result.data
        if (data.isNullOrEmpty()) {
            return
        }
        // The dialog is shown on the fragment's childFragmentManager, so it is tied to the index
        // fragment.
        IndexPopupMessageDialog(result.data, IndexPopupReadCallback(indexFragment)).show(indexFragment.childFragmentManager)
    }
}
