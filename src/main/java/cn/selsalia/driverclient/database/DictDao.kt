/*
 * Room DAO for dict_info: a substring lookup by dictType, a full delete, and a bulk insert that
 * replaces rows with the same id.
 */
package cn.selsalia.driverclient.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DictDao {


    /**
     * Matches anywhere in dictType, so "trunk" returns trunk_type, trunk_model and other keys.
     */
    @Query("select* from dict_info where dictType like '%' || :type || '%' order by id ")
    fun getDictInfoByName(type: String): List<DictInfo>

    @Query("delete from dict_info " )
    fun deleteDictInfo( )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(plants: List<DictInfo>)
}
