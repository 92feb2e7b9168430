/*
 * Read-only bank card details with snake_case property names; each of the five may be null.
 */
package cn.selsalia.driverclient.mine.bankcard.bean

data class BankCardOcrInfo(val bank_name:String?,
                           val card_number:String?,
                           val expiry_date:String?,
                           val issue_date:String?,
                           val type:String?)
