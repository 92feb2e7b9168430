package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价详情；其字段随其页面而定
 */
class EvaluateDetailInfo
