/*
 * Consultation text, required, with optional images held in one String.
 */
package cn.selsalia.driverclient.mine.suggestion.bean

data class ConsultBody(
        val consultContent: String,
        val consultImages : String? = null
)
