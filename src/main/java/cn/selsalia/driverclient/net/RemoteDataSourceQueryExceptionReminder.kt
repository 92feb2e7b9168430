/*
 * Takes no arguments and returns a BaseResponse-wrapped list of ExceptionReminderBean from
 * RemoteDataSource.apiService.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.bean.ExceptionReminderBean

suspend fun queryExceptionReminder():BaseResponse<List<ExceptionReminderBean>> = RemoteDataSource.apiService.queryExceptionReminder()
