package cn.selsalia.driverclient.waybill.bean

//改单记录
data class WaybillChangeRecord(
        val applicantMark: Int,//变更申请人标识,1:货主，2:司机
        val attached: Attached? = null,//无则传空
        val createTime: String? = null,//变更时间
        val id: Int? = null,//变更记录主键,改单流水号
        val reason: String? = null,//变更理由
        val rejectReason: String? = null,//拒绝原因
        val status: Int? = null,//变更状态 0:申请中，1:同意变更，2:拒绝变更
        val type: Int,//变更类型,  1:改运费 2:改地址
        val waybillId: Int? = null,//运单主键ID
        val waybillNumber: String? = null,//运单编号
        var newFreight: Double? = null, //新运费
        val originFreight: Double? = null, //原运费
        val oldAddress: String? = null, //原地址
        val newAddress: String? = null//新地址
)
