package cn.selsalia.driverclient.mine.bankcard.bean

/**
 * 流水收支合计
 */
data class FlowTotalInfo(val spendingTotal: Double? = null, val incomeTotal: Double? = null)
