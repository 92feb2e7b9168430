package cn.selsalia.driverclient.mine.suggestion.bean

/**
 * 评价统计；其字段随其页面而定
 */
class EvaluateManageInfo
