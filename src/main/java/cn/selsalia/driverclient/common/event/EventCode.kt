/*
 * Declares integer event codes as plain constants: the 1000 range covers report lifecycle steps
 * and a timer, and the 1100 range pairs start and stop for report data.
 */
package cn.selsalia.driverclient.common.event

/**
 * 事件名称
 */
//---------------------------基础EventCode------------------------------------------//
const val CODE_SEND_REPORT = 1004

//---------------------------基础EventCode------------------------------------------//
//---------------------------轨迹上报EventCode------------------------------------------//
const val CODE_NO_INIT = 1000
const val CODE_START_REPORT = 1001
const val CODE_PAUSE_REPORT = 1002
const val CODE_STOP_REPORT = 1003
/**
 * Codes are hand-picked Ints with no duplicate check, so a new code must avoid every value already
 * used here.
 */
const val CODE_RESET_REPORT = 1010
const val CODE_START_RESTART = 1005
const val CODE_START_TIMER = 1006


const val CODE_START_REPORT_DATA = 1101
const val CODE_STOP_REPORT_DATA = 1102
