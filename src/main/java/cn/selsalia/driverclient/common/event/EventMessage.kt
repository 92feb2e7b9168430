package cn.selsalia.driverclient.common.event

import java.io.Serializable

/**
 * 事件消息
 */
data class EventMessage<T>(
        var eventCode: Int,
        var data: T
) : Serializable
