package cn.selsalia.driverclient.net

import okhttp3.Response
import okhttp3.ResponseBody

/**
 * OkHttp 4's property form of Response.body() for OkHttp 3.14
 */
val Response.body: ResponseBody? get() = body()
