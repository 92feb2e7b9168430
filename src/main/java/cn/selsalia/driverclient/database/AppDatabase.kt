/*
 * Room database over the region, city, area and dictionary tables, stored in the file named by
 * DATABASE_NAME. A companion object builds it lazily on first request and caches one shared
 * instance.
 */
package cn.selsalia.driverclient.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

const val DATABASE_NAME = "driver_client.db"

/**
 * 数据库操作类
 */
@Database(entities = [RegionBean::class, City::class, Area::class, DictInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun addressDao(): AddressDao

    abstract fun dictDao(): DictDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the second
         * check inside synchronized stops two racing threads from each building a database.
         */
        fun getInstance(context: Context): AppDatabase = instance
                ?: synchronized(this) {
            instance
                    ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()
    }
}
