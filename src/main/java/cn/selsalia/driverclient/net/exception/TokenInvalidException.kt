/*
 * BaseException with fixed code 1001 and an overridable default message.
 */
package cn.selsalia.driverclient.net.exception

class TokenInvalidException(errorMessage: String="token失效") : BaseException(1001, errorMessage)
