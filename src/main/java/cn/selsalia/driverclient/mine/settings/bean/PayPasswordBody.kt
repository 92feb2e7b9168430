/*
 * Groups the new and current pay passwords with a code as one value.
 */
package cn.selsalia.driverclient.mine.settings.bean

data class PayPasswordBody(
    val newPayPassword: String,
    val payPassword: String,
    val code: String,
)
