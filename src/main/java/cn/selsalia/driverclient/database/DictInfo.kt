package cn.selsalia.driverclient.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * @desc 接收网络请求获取的字典数据
 */
@Entity(tableName = "dict_info")
data class DictInfo(
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var label: String,
        var value: String,
        var dictType: String,
        var status: Int,
        var isSelected:Boolean=false ) : Serializable {

    // 未选中状态的字典项
    @Ignore
    constructor(id: Int, label: String, value: String, dictType: String, status: Int) :
            this(id, label, value, dictType, status, false)
}
