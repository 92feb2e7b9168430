/*
 * Holds the API base URL. API_HOST starts as the production host and, as a @JvmField var, can be
 * switched at runtime to one of the other constants.
 */
package cn.selsalia.driverclient.net

object HostConfig {
    @JvmField
    var API_HOST = PROD_API_HOST
    const val PROD_API_HOST = "https://wlhy.freight-platform.example/prod-api/"
    const val STAGE_API_HOST = "https://wlhy.freight-platform.example/test-api/"
    const val TEST_API_HOST = "http://192.168.1.103/prod-api/"
    const val DEV_API_HOST = "http://192.168.1.103/prod-api/"
}
