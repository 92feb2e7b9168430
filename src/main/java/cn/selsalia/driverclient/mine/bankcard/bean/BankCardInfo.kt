/*
 * Immutable bank card record; every field is non-null, and createTime stays a plain string.
 */
package cn.selsalia.driverclient.mine.bankcard.bean

data class BankCardInfo(val bankName:String,
                        val cardNumber:String,
                        val cardType:String,
                        val createTime:String,
                        val id:Int,
                        val userId:Int)
