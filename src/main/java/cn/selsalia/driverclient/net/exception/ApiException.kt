/*
 * Exception type for API errors, carrying a code and a message.
 */
package cn.selsalia.driverclient.net.exception

class ApiException(errorCode: Int, errorMessage: String) : BaseException(errorCode, errorMessage)
