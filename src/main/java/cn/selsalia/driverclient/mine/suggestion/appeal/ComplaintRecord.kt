/*
 * Holds one appeal record's time, result text and status code, which AppealNodeAdapter displays.
 */
package cn.selsalia.driverclient.mine.suggestion.appeal

import java.io.Serializable

data class ComplaintRecord(
     //创建时间
     val createTime: String,
     //申述详情
     val complaintResult: String,
     //申述状态 - 处理状态：0-未处理，1-处理中，其余-已处理
     val status: Int
):Serializable
