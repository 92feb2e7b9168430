package cn.selsalia.driverclient.database;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * 市级区域及其下辖区县: the areas whose parentCode equals this city's areaCode.
 */
public class CityWithArea {
    @Embedded
    public City city;
    @Relation(parentColumn = "areaCode", entityColumn = "parentCode")
    public List<Area> areaList;
}
