package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.utils.getCompatColor

/**
 * 运单状态码对应的显示文字
 */
val waybillStatusMap = mapOf(
    100 to "待签署",
    105 to "待确认",
    97 to "待确认",
    220 to "复核驳回",
    110 to "已接单",
    120 to "运输中",
    130 to "已到达",
    200 to "已到达",
    210 to "已到达",
    230 to "已到达",
    240 to "已到达",
    250 to "已结算",
    300 to "已结算",
    310 to "已结算",
    320 to "已结算",
    330 to "已结算",
    340 to "已结算",
    500 to "已关闭"
)

/**
 * 运单状态码对应的显示颜色
 */
val waybillStatusColorMap = mapOf(
    100 to getCompatColor(R.color.ui_1677FF),//"待签署",
    105 to getCompatColor(R.color.colorPrimary),//"待确认",
    97 to getCompatColor(R.color.colorPrimary),//"待确认",
    220 to getCompatColor(R.color.ui_examine_reject),//"复核驳回",
    110 to getCompatColor(R.color.colorPrimary),//"已接单",
    120 to getCompatColor(R.color.ui_FF8361),//"运输中",
    130 to getCompatColor(R.color.ui_examine_success),//"已到达",
    200 to getCompatColor(R.color.ui_examine_success),//"已到达",
    210 to getCompatColor(R.color.ui_examine_success),//"已到达",
    230 to getCompatColor(R.color.ui_examine_success),//"已到达",
    240 to getCompatColor(R.color.ui_examine_success),//"已到达",
    250 to getCompatColor(R.color.ui_examine_success),//"已结算",
    300 to getCompatColor(R.color.ui_examine_success),//"已结算",
    310 to getCompatColor(R.color.ui_examine_success),//"已结算",
    320 to getCompatColor(R.color.ui_examine_success),//"已结算",
    330 to getCompatColor(R.color.ui_examine_success),//"已结算",
    340 to getCompatColor(R.color.ui_examine_success),//"已结算",
    500 to getCompatColor(R.color.ui_hint_color)
)
