package cn.selsalia.driverclient.mine.bankcard.bean

import java.io.Serializable

/**
 * 账号余额信息
 */
data class AccountBalanceInfo(val account:String, val balance:Double,
                              val bankName:String, val unsettlementBalance:Double) : Serializable
