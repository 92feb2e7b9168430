package cn.selsalia.driverclient.waybill.bean

//运单图片
data class WaybillPictureInfo(
        var imgUrl: String = ""
)
