/*
 * The three states an ApiResult can report.
 */
package cn.selsalia.driverclient.base

enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
