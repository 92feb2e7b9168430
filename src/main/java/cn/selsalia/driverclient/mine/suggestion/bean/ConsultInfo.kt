package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 意向单；其字段随其页面而定
 */
class ConsultInfo
