/*
 * Calls the API service's parameterless applyCarCaptain endpoint and returns its result as the
 * caller's suspending result.
 */
package cn.selsalia.driverclient.net

suspend fun RemoteDataSource.applyCarCaptain() =
        apiService.applyCarCaptain()
