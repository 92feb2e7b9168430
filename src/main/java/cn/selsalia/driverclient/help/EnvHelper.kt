/*
 * Switches the app between four backend environments chosen by index. setEnvironment records the
 * index and its display name, then points HostConfig.API_HOST and H5Api.H5_ROOT at that
 * environment's hosts. Only PROD uses PROD_H5_ROOT; the other three share DEV_H5_ROOT.
 */
package cn.selsalia.driverclient.help

import cn.selsalia.driverclient.net.H5Api
import cn.selsalia.driverclient.net.HostConfig

object EnvHelper {

    private const val DEV = 0
    private const val TEST = 1
    private const val STAGE = 2
    private const val PROD = 3

    private const val DEV_NAME = "开发环境"
    private const val TEST_NAME = "测试环境"
    private const val STAGE_NAME = "预生产环境"
    private const val PROD_NAME = "生产环境"

    /**
     * Indexed directly by the environment value, so the order must match the constants 0 to 3.
     */
    private val ENV_NAMES = arrayOf(
        DEV_NAME,
        TEST_NAME,
        STAGE_NAME,
        PROD_NAME
    )

    fun setEnvironment(environment: Int) {
        currentEnvironment = environment
        // An index outside 0..3 throws here, after currentEnvironment has already been assigned
        // but before any host is changed.
        currentEnvironmentName = ENV_NAMES[environment]
        when (environment) {
            DEV -> {
                HostConfig.API_HOST = "http://192.168.1.103/prod-api/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            TEST -> {
                HostConfig.API_HOST = "http://192.168.1.103/prod-api/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            STAGE -> {
                HostConfig.API_HOST = "https://app-host.example/test-api/"
                H5Api.H5_ROOT = H5Api.DEV_H5_ROOT
            }
            PROD -> {
                HostConfig.API_HOST = "https://app-host.example/prod-api/"
                H5Api.H5_ROOT = H5Api.PROD_H5_ROOT
            }
        }
    }

    /**
     * These starting values name production but set neither HostConfig nor H5Api; only
     * setEnvironment changes the hosts.
     */
    private var currentEnvironment: Int = PROD
    private var currentEnvironmentName: String = PROD_NAME
}
