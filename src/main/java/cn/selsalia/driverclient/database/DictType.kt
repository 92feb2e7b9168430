/*
 * Holds the dictType keys used to query dictionary lists, plus two linear searches that translate
 * between an entry's stored value and its display label.
 */
package cn.selsalia.driverclient.database

const val TRUNK_TYPE = "trunk_type"
const val TRUNK_MODEL = "trunk_model"
const val TRUNK_COLOR = "trunk_color"
const val TRUNK_LENGTH = "trunk_length"
const val TRAILER_TYPE = "trailer_type"
const val TRAILER_MODEL = "trailer_model"
const val ENERGY_TYPE = "energy_type"
const val GOODS_TYPE = "goods_type"
const val EVALUATE_BAD_LABEL = "driver_evaluate_poor_lab"
const val EVALUATE_MID_LABEL = "driver_evaluate_medi_lab"
const val EVALUATE_GOOD_LABEL = "driver_evaluate_good_lab"
const val COMPLAINT_LABEL = "driver_complaints_shipper"
const val COMPLAINT_LEADER_LABEL = "driver_complaints_captain"

/**
 * Returns the label of the first entry whose value matches exactly; an empty list or no match
 * gives "", indistinguishable from an empty label.
 */
fun getDictLabel(value: String, dictList: List<DictInfo>): String {
    dictList.forEach {
        if (it.value == value) {
            return it.label
        }
    }
    return ""
}


/**
 * Reverse of getDictLabel: the first exact label match wins, and later duplicates are ignored.
 */
fun getDictValue(label: String, dictList: List<DictInfo>): String {
    dictList.forEach {
        if (it.label == label) {
            return it.value
        }
    }
    return ""
}
