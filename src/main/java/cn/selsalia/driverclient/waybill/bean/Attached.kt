package cn.selsalia.driverclient.waybill.bean

/**
 * 改单记录的附件；无则传空
 */
class Attached
