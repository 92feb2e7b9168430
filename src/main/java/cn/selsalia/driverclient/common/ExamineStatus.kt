package cn.selsalia.driverclient.common

/**
 * Review status codes, compared as raw integers, so keep these values fixed.
 */
const val EXAMINE_ING = 0 //审核中

const val EXAMINE_REJECT = 1 //审核拒绝

const val EXAMINE_SUCCESS = 2 //审核通过
