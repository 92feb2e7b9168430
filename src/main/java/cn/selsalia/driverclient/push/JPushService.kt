/*
 * Subclasses the push library's common service without adding any behavior of its own.
 */
package cn.selsalia.driverclient.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
