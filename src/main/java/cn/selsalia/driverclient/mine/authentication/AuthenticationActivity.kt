package cn.selsalia.driverclient.mine.authentication

/**
 * Separate tags for the ID card front and back; the two values must stay different.
 */
const val TYPE_ID_CARD_FRONT = "type_id_card_front"
const val TYPE_ID_CARD_BACK = "type_id_card_back"
