package cn.selsalia.driverclient.login

/**
 * 一键登录授权页的自定义样式, handed to SecVerify.setAdapterClass. The SecVerify stand-in shows no
 * authorization page, so there is nothing to style here.
 */
class MyLoginAdapter
