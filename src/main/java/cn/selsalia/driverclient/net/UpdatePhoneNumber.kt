/*
 * Sends the phone number body to the API service and returns its boolean response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.settings.bean.PhoneNumberBody

suspend fun updatePhoneNumber(body: PhoneNumberBody): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updatePhoneNumber(body)
}
