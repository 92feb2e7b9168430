/*
 * Runtime switches for log printing and for blocking HTTP proxies.
 */
package cn.selsalia.driverclient.net

object BaseConfig {
    /**
     * 是否打印日志，未配置默认打印
     */

    @JvmStatic
    var isPrintLog: Boolean = true

    /**
     * 是否禁用网络代理，默认false
     */

    @JvmStatic
    var isPreventHttpProxy: Boolean = false

}
