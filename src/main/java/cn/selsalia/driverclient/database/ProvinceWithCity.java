/*
 * Pairs one RegionBean with the CityWithArea rows whose parentCode equals its areaCode, as Room
 * loads them.
 */
package cn.selsalia.driverclient.database;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ProvinceWithCity {
    @Embedded
    public RegionBean regionBean;
    @Relation(parentColumn = "areaCode", entityColumn = "parentCode", entity = CityWithArea.class)
    public List<CityWithArea> cityList;
}
