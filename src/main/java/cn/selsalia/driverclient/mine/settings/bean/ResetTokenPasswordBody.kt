/*
 * Holds a new password, with the reset token defaulting to null when omitted.
 */
package cn.selsalia.driverclient.mine.settings.bean

data class ResetTokenPasswordBody(
    val newPassword: String,
    val passwordResetToken: String? = null,
)
