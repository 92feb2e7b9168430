package cn.selsalia.driverclient.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AddressDao {

    /**
     * Sorted by parentCode, then areaCode, so rows with the same parent come out together in code
     * order.
     */
    @Query("select* from address_info order by parentCode,areaCode")
    fun getProvinceData(): List<ProvinceWithCity>

    @Query("delete from address_info")
    fun deleteProvinceData()

    @Insert
    fun insertProvinceData(provinceList: List<RegionBean>)


    @Query("delete from address_city")
    fun deleteCityData()

    @Insert
    fun insertCityData(cityList: List<City>)

    @Insert
    fun insertCity(city: City)


    @Query("delete from address_area")
    fun deleteAreaData()

    @Insert
    fun insertAreaData(areaList: List<Area>)


    @Insert
    fun insertArea(area: Area)
}
