/*
 * Bank card name, number and type, all mutable and null by default.
 */
package cn.selsalia.driverclient.mine.bankcard.bean

data class AddBankCardRequestBody(var bankName:String? = null,
                                  var cardNumber:String? = null,
                                  var cardType:String? = null)
