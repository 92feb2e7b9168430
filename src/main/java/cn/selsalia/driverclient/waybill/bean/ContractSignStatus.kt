/*
 * Contract signing state with a viewing URL and identifiers, all nullable.
 */
package cn.selsalia.driverclient.waybill.bean

data class ContractSignStatus(
    val autoSign: Boolean? = null,
    val contractId: String? = null,
    val contractSign: Int? = null,
    val contractViewUrl: String? = null,
    val id: String? = null
)
