/*
 * Room entity for table address_city, also parsed by Gson; CityWithArea joins its areaCode to
 * Area.parentCode to list its areas from the database.
 */
package cn.selsalia.driverclient.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 市级区域，下辖区县在 childs 中
 */
@Entity(tableName = "address_city")
public class City {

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
    @Ignore
    @SerializedName("childList")
    public List<Area> childs;
}
