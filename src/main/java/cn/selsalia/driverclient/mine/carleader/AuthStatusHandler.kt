package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.AuthStatus

/**
 * Shows the auto-sign dialog when the auth status is 1, otherwise the sign dialog,
 * each for driver or captain depending on isApplyJoinTeam.
 */
internal class AuthStatusHandler(
    private val result: ApiResult<AuthStatus>,
    private val fragment: ApplyLeaderOrJoinFragment
) : () -> Unit {

    override fun invoke() {
        // Null data shows no dialog at all.
        result.data?.let { authStatus ->
            if (authStatus.status == 1) {
                if (fragment.isApplyJoinTeam) {
                    fragment.showDriverAutoSignDialog()
                } else {
                    fragment.showCaptainAutoSignDialog()
                }
            } else {
                // Every status other than 1 lands here; isApplyJoinTeam selects driver over
                // captain.
                if (fragment.isApplyJoinTeam) {
                    fragment.showDriverSignDialog()
                } else {
                    fragment.showCaptainSignDialog()
                }
            }
        }
    }
}
