package cn.selsalia.driverclient.mine.mycar

import android.text.InputType
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row of the confirm pages: a section header when [sectionName] is set, otherwise a named field.
 * [isEditable] lets the text be typed; [hasSelect] shows the arrow of a field chosen from a
 * dialog or list; [enabled] greys the row out when false.
 */
data class ConfirmInfoItem(
    var name: String = "",
    var content: String = "",
    var hint: String = "",
    var inputType: Int = InputType.TYPE_CLASS_TEXT,
    var isEditable: Boolean = true,
    var hasSelect: Boolean = false,
    var isRequired: Boolean = true,
    var enabled: Boolean = true,
    var sectionName: String? = null,
) : SectionEntity {
    override val isHeader: Boolean
        get() = sectionName != null
}
