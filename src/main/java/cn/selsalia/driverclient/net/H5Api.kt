/*
 * Builds links to in-app web pages from a changeable root, H5_ROOT, which starts as the production
 * root. Each link is a getter, so it uses the root as it is when read. NOTICE_DETAIL and
 * BANNER_DETAIL contain a %s for an id that is filled in with String.format.
 */
package cn.selsalia.driverclient.net

object H5Api {
    var DEV_H5_ROOT = "https://tt.freight-platform.example:8085/"
    val PROD_H5_ROOT = "https://agree.freight-platform.example:8085/"
    /**
     * Setting this to DEV_H5_ROOT changes every link below from its next read.
     */
    var H5_ROOT = PROD_H5_ROOT
    //用户协议
    val USER_AGREEMENT: String
        get() = "${H5_ROOT}agreement?type=203&name=用户协议（司机版）"
    //隐私政策
    val PRIVACY_AGREEMENT: String
        get() = "${H5_ROOT}agreement?&type=201"
    //第三方共享清单
    val PRIVACY_THIRD_PLATFORM: String
        get() = "${H5_ROOT}agreement?type=203&name=佳势平台与第三方共享个人信息清单（司机版）"
    //app收集个人信息清单
    val PRIVACY_APP: String
        get() = "${H5_ROOT}agreement?type=203&name=佳势平台个人信息收集清单（司机版）"

    //公告详情
    val NOTICE_DETAIL: String
        get() = "${H5_ROOT}?id=%s&type=3"


    //M端Banner详情
    val BANNER_DETAIL: String
        get() = "${H5_ROOT}?id=%s&type=4"


    //修改运费
    val MODIFY_FREIGHT: String
        get() = "${H5_ROOT}?id=57&type=6"


    //关闭运单
    val CLOSE_WAYBILL: String
        get() = "${H5_ROOT}?id=57&type=7"


    //交易规则
    val TRADE_RULES: String
        get() = "${H5_ROOT}?id=57&type=21"


    //注销账号协议
    val LOGOUT_AGREEMENT: String
        get() = "${H5_ROOT}?id=57&type=22"

}
