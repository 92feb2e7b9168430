package cn.selsalia.driverclient.net.exception

/**
 * 带错误码的异常
 */
open class BaseException(val errorCode: Int, val errorMsg: String) : RuntimeException(errorMsg)
