/*
 * Forwards appType, status and the nullable noticeType unchanged to
 * RemoteDataSource.apiService.getIndexNoticeList and returns its NoticeItem list response.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.announcement.NoticeItem

suspend fun getIndexNoticeList(
    appType: Int,
    status: Int,
    noticeType: Int?
): BaseResponse<List<NoticeItem>> =
    RemoteDataSource.apiService.getIndexNoticeList(appType, status, noticeType)
