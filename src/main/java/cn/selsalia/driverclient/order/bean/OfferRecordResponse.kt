/*
 * One page of offer records: a nullable list plus a nullable total count.
 */
package cn.selsalia.driverclient.order.bean

data class OfferRecordResponse(
    val list: List<OfferRecordInfo>? = null,
    val total: Int? = null
)
