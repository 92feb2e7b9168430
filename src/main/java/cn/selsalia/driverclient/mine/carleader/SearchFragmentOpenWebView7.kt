/*
 * Callable that starts CommonWebViewActivity from the fragment, passing the result's string data
 * as the "load_data" extra.
 */
package cn.selsalia.driverclient.mine.carleader

import android.content.Intent
import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.webview.CommonWebViewActivity

internal class SearchFragmentOpenWebView7(
  private val fragment: SearchFragment,
  private val result: ApiResult<String>
) : () -> Unit {
  override fun invoke() {
    // requireContext throws if the fragment is not attached when this runs.
    val intent = Intent(fragment.requireContext(), CommonWebViewActivity::class.java)
    intent.putExtra("load_data", result.data)
    fragment.startActivity(intent)
  }
}
