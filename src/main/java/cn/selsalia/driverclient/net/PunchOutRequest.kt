/*
 * Passes the Int id and the PunchOutBody, in that order, to apiService.punchOut and returns its
 * Boolean response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.PunchOutBody

internal class PunchOutRequest(private val id: Int, private val body: PunchOutBody) {
    suspend operator fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.punchOut(id, body)
    }
}
