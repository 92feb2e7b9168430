/*
 * Passes trailerId then trunkId to RemoteDataSource.apiService; both are Int, so the compiler
 * won't catch a swap.
 */
package cn.selsalia.driverclient.net

suspend fun removeTrailer(trailerId:Int,trunkId:Int):BaseResponse<Boolean> = RemoteDataSource.apiService.removeTrailer(trailerId,trunkId)
