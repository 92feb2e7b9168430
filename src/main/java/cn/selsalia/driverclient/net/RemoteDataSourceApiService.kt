/*
 * Supplies the API service instance that every forwarding function in this package calls through.
 */
package cn.selsalia.driverclient.net

/**
 * The lazy delegate is shared by every receiver, so one service is built on first access and then
 * reused.
 */
val RemoteDataSource.apiService: ApiService by lazy {
    Injection.provideRetrofitManager().getRestApiService(ApiService::class.java)
}
