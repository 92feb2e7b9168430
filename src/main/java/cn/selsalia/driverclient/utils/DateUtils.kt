package cn.selsalia.driverclient.utils

import com.blankj.utilcode.util.TimeUtils

object DateUtils {
    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    fun getCurrentTime(): String = TimeUtils.getNowString()
}
