/*
 * Amount and pay password, both immutable and null when not given.
 */
package cn.selsalia.driverclient.mine.bankcard.bean

data class CashOutBody(val amount:Double? = null, val payPassword:String? = null)
