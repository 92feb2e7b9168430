/*
 * Shows a bottom-anchored region picker filled from the activity-shared area tree and reports the
 * confirmed choice to the caller's callback as a name, a region code and latitude and longitude.
 * initView sets size, animation and gravity, builds the province list, passes it to the picker and
 * then wires the listeners. On confirm the dialog is dismissed, and the picker's selection is then
 * read from the deepest level upward.
 */
package cn.selsalia.driverclient.order

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseDialog
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.RegionBean
import cn.selsalia.driverclient.databinding.DialogSelectAreaBinding
import cn.selsalia.driverclient.view.addressselector.RegionPopupWindow

/**
 * isNeedFullName joins the ancestor names onto the reported name. isUnlimited adds an extra first
 * entry. isShowArea is passed straight to the picker. The callback's code argument is nullable.
 */
class SelectAreaDialog(
    private val isNeedFullName: Boolean = false,
    private val isUnlimited: Boolean = true,
    private val isShowArea: Boolean = true,
    private val clickListener: (String,Int?,Double,Double) -> Unit
) : BaseDialog<DialogSelectAreaBinding>() {
    /** For the system, which recreates a shown dialog; BaseDialog then closes it. */
    constructor() : this(clickListener = { _, _, _, _ -> })

    /**
     * Scoped to the host activity, so areaTree is whatever that activity's CommonViewModel already
     * holds when the view is built.
     */
    private val mActivityViewModel by activityViewModels<CommonViewModel>()

    override fun initView(rootView: View) {
        setSize(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        setAnimStyle(R.style.anim_push_bottom)
        setGravity(Gravity.BOTTOM)

        binding.run {
            // A new list is built so the extra leading entry is not added to the view model's own
            // areaTree.
            val areaTree = mutableListOf<RegionBean>()
            if (isUnlimited) {
                // An entry named 不限 with only its name set, placed ahead of every real province.
                areaTree.add(RegionBean().apply {
                    name = "不限"
                })
            }
            areaTree.addAll(mActivityViewModel.areaTree)
            // 设置省份数据
            regionPopupWindow.setProvinceData(areaTree, isShowArea, false)
            // The button starts enabled, and each picker change callback below sets it enabled
            // again.
            btnSelectareaOk.isEnabled = true
        }
        initListener()
    }

    private fun initListener() {
        binding.run {
            regionPopupWindow.setOnSelectChangeListener(object :
                RegionPopupWindow.OnSelectChangeListener {
                override fun provinceChanged() {
                    btnSelectareaOk.isEnabled = true
                }

                override fun cityChanged() {
                    btnSelectareaOk.isEnabled = true
                }

                override fun selectAll() {
                    btnSelectareaOk.isEnabled = true
                }
            })

            btnSelectareaOk.setOnClickListener {
                dismiss()
                // The most specific selected level (area, then city, then province) is reported
                if (regionPopupWindow.getSelectedArea() != null) {
                    val areaName =
                        if (isNeedFullName) regionPopupWindow.getSelectedProvince().name + regionPopupWindow.getSelectedCity().name + regionPopupWindow.getSelectedArea().name
                        else regionPopupWindow.getSelectedArea().name
                    val areaCode= regionPopupWindow.getSelectedArea().areaCode
                    val lat= regionPopupWindow.getSelectedArea().lat
                    val lng= regionPopupWindow.getSelectedArea().lng
                    clickListener(areaName,areaCode,lat,lng)
                } else if (regionPopupWindow.getSelectedCity() != null) {
                    val areaName =
                        if (isNeedFullName) regionPopupWindow.getSelectedProvince().name + regionPopupWindow.getSelectedCity().name
                        else regionPopupWindow.getSelectedCity().name
                    val areaCode= regionPopupWindow.getSelectedCity().areaCode
                    val lat= regionPopupWindow.getSelectedCity().lat
                    val lng= regionPopupWindow.getSelectedCity().lng
                    clickListener(areaName,areaCode,lat,lng)
                } else if (regionPopupWindow.getSelectedProvince() != null) {
                    val areaCode= regionPopupWindow.getSelectedProvince().areaCode
                    // Only the province branch defaults a missing coordinate to 0.0. The branches
                    // above pass the city or area value directly.
                    val lat= regionPopupWindow.getSelectedProvince().lat ?: 0.0
                    val lng= regionPopupWindow.getSelectedProvince().lng ?: 0.0
                    // The province branch ignores isNeedFullName and sends an empty string when
                    // the name is null.
                    clickListener(regionPopupWindow.getSelectedProvince().name?:"",areaCode,lat,lng)
                }
            }
            // Closing this way dismisses the dialog without calling clickListener.
            imgSelectareaClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
