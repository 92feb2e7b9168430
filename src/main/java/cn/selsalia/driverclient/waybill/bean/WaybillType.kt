package cn.selsalia.driverclient.waybill.bean

/**
 * 待签收
 */
const val WAYBILL_WAIT_SIGN = 90

/**
 * 待接单
 */
const val WAYBILL_WAIT_ORDER = 100

/**
 * 车队长待确认
 */
const val WAYBILL_CAPTAIN_WAIT_CONFIRM = 97

/**
 * 司机待确认
 */
const val WAYBILL_DRIVER_WAIT_CONFIRM = 105

/**
 * 已接单
 */
const val WAYBILL_RECEIVED_ORDER = 110

/**
 * 运输中
 */
const val WAYBILL_TRANSPORT = 120

/**
 * 已到达（待司机确认）
 */
const val WAYBILL_ARRIVED = 130


//以下是申请付款的状态
// ──────────────────────────────────────────────────────────────────────────────
/**
 * 待提交审核
 */
const val WAYBILL_PAY_EXAMINE = 200

/**
 * 审核通过(待支付)
 */
const val WAYBILL_PAY_EXAMINE_SUCCESS = 210

/**
 * 审核拒绝(可重新提交)
 */
const val WAYBILL_PAY_EXAMINE_REJECT = 220

/**
 * 支付中
 */
const val WAYBILL_PAY_ING = 230

/**
 * 支付失败 (可重新支付)
 */
const val WAYBILL_PAY_FAIL = 240

/**
 * 支付成功
 */
const val WAYBILL_PAY_SUCCESS = 250

//以下是申请发票的状态
// ──────────────────────────────────────────────────────────────────────────────
/**
 * 待申请
 */
const val WAYBILL_INVOICE_APPLY = 300

/**
 * 申请中
 */
const val WAYBILL_INVOICE_ING = 310

/**
 * 申请拒绝
 */
const val WAYBILL_INVOICE_REJECT = 320

/**
 * 申请成功
 */
const val WAYBILL_INVOICE_SUCCESS = 330

/**
 * 已开票
 */
const val WAYBILL_INVOICE_ALREADY = 340
//end
// ──────────────────────────────────────────────────────────────────────────────
/**
 * 运单关闭
 */
const val WAYBILL_CLOSED = 500
