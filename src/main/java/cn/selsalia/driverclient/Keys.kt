/*
 * Holds string constants that share one set of names across the app. Each value is the lowercased
 * constant name, except where noted below. The values are distinct, so no two names can collide.
 * Because these are const vals, their text is copied into each place that uses them. Changing a
 * value therefore changes the lookup text everywhere at once, and data saved under the old text is
 * no longer matched.
 */
package cn.selsalia.driverclient

/**
 * Declared above the shared-keys heading, so it is not part of that group.
 */
const val KEY_ALREADY_SHOW_PASSWORD = "key_already_show_password"
// 公共 keys
const val KEY_DICT_TYPE = "key_dict_type"
const val KEY_DEVICE_ID = "key_device_id"
const val KEY_TITLE_NAME = "key_title_name"
const val KEY_PAGE_TYPE = "key_page_type"
const val KEY_PDF_URL = "key_pdf_url"
const val KEY_IS_EDIT = "key_is_edit"
const val KEY_ORDER_ID = "key_order_id"
const val KEY_DICT_INFO = "key_dict_info"
const val KEY_IMAGE_URL = "key_image_url"
const val KEY_CONSULT_INFO = "key_consult_info"
const val KEY_COMMENT_INFO = "key_comment_info"
const val KEY_OFFER_RECORD_INFO = "key_offer_record_info"
const val KEY_REPLY_INFO = "key_reply_info"
const val KEY_ONE_KEY_TOKEN = "key_one_key_token"
const val KEY_TRUNK_ID = "key_trunk_id"
const val KEY_REPLY_ID = "key_reply_id"
const val KEY_USER_INFO = "key_user_info"
const val KEY_TRAILER_ID = "key_trailer_id"
const val KEY_PAGE_IS_FINISH = "key_page_is_finish"
const val KEY_LOGIN_MOBILE = "key_login_mobile"
const val KEY_SHARE_ID = "key_share_id"
const val KEY_SHARE_AREA = "key_share_area"
const val KEY_TRUNK_INFO = "key_trunk_info"
const val KEY_ORDER_INFO = "key_order_info"
const val KEY_TRAILER_DETAIL_PAGE_FINISH = "key_trailer_detail_page_finish"
const val KEY_TRUNK_CONFIRM_PAGE_FINISH = "key_trunk_confirm_page_finish"
const val KEY_TRAILER_CONFIRM_PAGE_FINISH = "key_trailer_confirm_page_finish"
const val KEY_IS_SET_PAY_PWD = "key_is_set_pay_pwd"
const val KEY_COMPLAINT_TYPE = "key_complaint_type"
const val KEY_TRUNK_DETAIL_PAGE = "key_trunk_detail_page"
const val KEY_TRUNK_TYPE_PAGE = "key_trunk_type_page"
const val KEY_COMPLAINT_ID = "key_complaint_id"
const val KEY_APPEAL_ID = "key_appeal_id"
const val KEY_EVALUATE_ID = "key_evaluate_id"
const val KEY_EVALUATE_INFO = "key_evaluate_info"
const val KEY_SHOW_KEYBOARD = "key_show_keyboard"
const val KEY_IS_SHOW_LOAD_DIALOG = "key_is_show_load_dialog"
const val KEY_LAST_VERSION = "key_last_version"
const val KEY_LAST_TIME = "key_last_time"
const val KEY_HOMEPAGE_INDEX = "key_homepage_index"
const val KEY_IDENTITY_INFO = "key_identity_info"
const val KEY_WAYBILL_ID = "key_waybill_id"
const val KEY_WAYBILL_INFO = "key_waybill_info"
const val KEY_IDENTITY_AND_DRIVER_INFO = "key_identity_and_driver_info"
const val KEY_PERSONAL_IDENTITY_INFO = "key_personal_identity_info"
const val KEY_IS_AGREEMENT = "key_is_agreement"
const val KEY_IS_FIRST_REQUEST_CAMERA = "key_is_first_request_camera"
const val KEY_BALANCE_INFO = "key_balance_info"
const val KEY_IS_VERIFY_LOGIN = "key_is_verify_login"
/**
 * The stored text reads key_is_show_car_captain and does not match the constant's name, so
 * anything searching by the literal text must use that string.
 */
const val KEY_IS_SHOW_CAPTAIN = "key_is_show_car_captain"
const val KEY_IDENTITY_IS_MODIFY = "key_identity_is_modify"
const val KEY_OCR_RECT_IMAGE_ID = "key_ocr_rect_image_id"
const val KEY_ONLY_IDENTITY_AUTH = "key_only_identity_auth"
const val KEY_DRIVER_INFO_REQUEST = "key_driver_info_request"
const val KEY_IS_CAPTAIN = "key_is_captain"
const val KEY_IS_NAVI_PASSWORD_PAGE = "key_is_navi_password_page"
const val KEY_LAST_REPORT_TIME = "key_last_report_time"
const val KEY_IS_SHOW_EXAMINE_STATE = "key_is_show_examine_state"
const val KEY_UPDATE_PWD_RESULT = "key_update_pwd_result"
const val KEY_DRIVER_BIND_CAPTAIN_INFO = "key_driver_bind_captain_info"
const val KEY_HAS_PUSH = "key_has_push"
const val KEY_FIRST_UNLOCK_PWD_LOGIN = "key_first_unlock_pwd_login"
const val KEY_ONE_KEY_UNLOCK = "key_one_key_unlock"
const val KEY_IS_FROM_QRCODE = "key_is_from_qrcode"
const val KEY_HAVE_CAPTAIN = "key_have_captain"
const val KEY_IS_DISPLAY_STATE = "key_is_display_state"



/**
 * The key_ values end here.
 */
const val KEY_URL = "key_url"
/**
 * The two constants below start with page_type_ rather than key_, so they are values and not key
 * names.
 */
const val PAGE_TYPE_ADD = "page_type_add"
const val PAGE_TYPE_DETAIL = "page_type_detail"
