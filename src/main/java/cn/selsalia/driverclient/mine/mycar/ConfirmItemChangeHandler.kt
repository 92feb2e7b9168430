/*
 * Copies an edited row's text into the matching field of the activity's shared trailer detail,
 * choosing the field by the row's displayed name; rows with other names change nothing. For the
 * mass fields, empty text becomes null and any other text is parsed with toInt, which throws on
 * non-numeric input.
 */
package cn.selsalia.driverclient.mine.mycar

class ConfirmItemChangeHandler(private val fragment: ConfirmTrailerInfoFragment) :
    (ConfirmInfoItem) -> Unit {
    override fun invoke(changedItem: ConfirmInfoItem) {
        when (changedItem.name) {
            "核定载质量（KG）" -> {
                fragment.mActivity.trailerDetailInfo.nuclearLoadMass =
                    if (changedItem.content.isNotEmpty()) changedItem.content.toInt() else null
            }
            "整备质量（KG）" -> {
                fragment.mActivity.trailerDetailInfo.curbWeight =
                    if (changedItem.content.isNotEmpty()) changedItem.content.toInt() else null
            }
            "车辆识别代号" -> {
                fragment.mActivity.trailerDetailInfo.idNumber = changedItem.content
            }
            "所有人" -> {
                fragment.mActivity.trailerDetailInfo.name = changedItem.content
            }
            "发证机关" -> {
                // Empty issuing-authority text is stored as null, while the identification number
                // and owner name above keep an empty string as is.
                fragment.mActivity.trailerDetailInfo.license =
                    changedItem.content.ifEmpty { null }
            }
            "车辆总质量（KG）" -> {
                fragment.mActivity.trailerDetailInfo.grosssMass =
                    if (changedItem.content.isNotEmpty()) changedItem.content.toInt() else null
                // Gross mass is the only field here that triggers updateNeedQualification, and it
                // runs after the new value is stored so the check reads the updated mass.
                fragment.updateNeedQualification()
            }
        }
    }
}
