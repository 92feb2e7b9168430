package cn.selsalia.driverclient.mine.mycar

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivityMyCarBinding
import cn.selsalia.driverclient.mine.authentication.bean.DriverInfo
import cn.selsalia.driverclient.mine.authentication.bean.DrivingLicenseInfo
import cn.selsalia.driverclient.mine.authentication.bean.RoadTransportLicenseInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo
import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo

/**
 * 我的车辆. Hosts the my-car graph and holds what its pages share: the truck and trailer being
 * edited (with their originals, to tell edits from OCR), the OCR results, and the driver request
 * when opened from driver certification (key_driver_info_request), which starts at the truck page.
 */
class MyCarActivity : BaseActivity<ActivityMyCarBinding>() {

    var driverInfoRequest: DriverInfo? = null

    var trunkDetailInfo: TrunkDetailInfo = TrunkDetailInfo()
    var originTrunkDetailInfo: TrunkDetailInfo? = null
    var trailerDetailInfo: TrailerDetailInfo = TrailerDetailInfo()
    var originTrailerDetailInfo: TrailerDetailInfo? = null

    // 行驶证、道路运输证、挂车行驶证 OCR 结果
    var drivingLicenseFrontInfo: DrivingLicenseInfo? = null
    var drivingLicenseBackInfo: DrivingLicenseInfo? = null
    var roadLicenseOcrInfo: RoadTransportLicenseInfo? = null
    var trailerLicenseFrontInfo: DrivingLicenseInfo? = null
    var trailerLicenseBackInfo: DrivingLicenseInfo? = null

    var requestReloadTrunkList = false

    override fun initView(savedInstanceState: Bundle?) {
        driverInfoRequest = intent.getSerializableExtra("key_driver_info_request") as? DriverInfo
        (supportFragmentManager.findFragmentById(R.id.nav_host_myCar) as NavHostFragment).navController.apply {
            // The driver request's truck page opens as the add path opens it (新增车辆, editable).
            setGraph(navInflater.inflate(R.navigation.my_car_nav_graph).also {
                it.setStartDestination(if (driverInfoRequest != null) R.id.carDetailFragment else R.id.myCarFragment)
            }, driverInfoRequest?.let { bundleOf("key_page_type" to "page_type_add", "key_is_edit" to true, CarDetailFragment.IS_ONLY_ADD_CAR to true) })
        }
    }

    fun dismissLoading() = hideLoading()
}
