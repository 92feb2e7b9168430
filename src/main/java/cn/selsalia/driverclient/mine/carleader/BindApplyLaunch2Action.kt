package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

class BindApplyLaunch2Action(
  private val bindFragment: BindApplyFragment,
  private val result: ApiResult<String>
) : () -> Unit {
    override fun invoke() {
    // The returned string, which may be null, is passed on unchanged.
    bindFragment.startToCommonWebActivity(result.data)
    }
}
