/*
 * Room entity for table address_area, one county-level row; CityWithArea groups these under the
 * City whose areaCode equals their parentCode.
 */
package cn.selsalia.driverclient.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 区县级区域
 */
@Entity(tableName = "address_area")
public class Area {

    @PrimaryKey
    @NonNull
    public String id = "";
    @ColumnInfo
    public int level;
    @ColumnInfo
    public int areaCode;
    @ColumnInfo
    public String name;
    @ColumnInfo
    public Double lat;
    @ColumnInfo
    public Double lng;
    @ColumnInfo
    public String shortName;

    @ColumnInfo
    public int parentCode;
    @ColumnInfo
    public String parent_id;
}
