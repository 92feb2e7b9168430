/*
 * Invokes the API service's parameterless autoApplyCarCaptain call, suspending until it returns,
 * and passes back its result.
 */
package cn.selsalia.driverclient.net

suspend fun  RemoteDataSource.autoApplyCarCaptain() =
        apiService.autoApplyCarCaptain()
