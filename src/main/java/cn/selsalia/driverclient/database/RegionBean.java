/*
 * Room entity for the address_info table, holding one region whose parentCode links it to a
 * parent's areaCode. The childs list is filled from JSON childList and is not stored.
 */
package cn.selsalia.driverclient.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "address_info")
public class RegionBean {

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
    @Ignore
    @SerializedName("childList")
    public List<City> childs;
}
