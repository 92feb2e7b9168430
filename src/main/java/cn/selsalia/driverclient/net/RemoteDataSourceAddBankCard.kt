/*
 * Passes the bank card request body unchanged to the shared API service and returns whatever that
 * suspending call yields.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.bankcard.bean.AddBankCardRequestBody

suspend fun RemoteDataSource.addBankCard(body: AddBankCardRequestBody) =
        apiService.addBankCard(body)
