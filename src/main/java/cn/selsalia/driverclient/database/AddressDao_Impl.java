/*
 * Stores the region tree in three SQLite tables (address_info for provinces, address_city and
 * address_area) and reads it back as nested lists. Each insert method runs its adapter's INSERT
 * inside one transaction, and each delete method runs a shared, reusable DELETE statement the same
 * way. getProvinceData reads all areas, then all cities, grouping each by parentCode in hash maps,
 * and finally walks the provinces and attaches the matching groups. The three __read helpers turn
 * cursor rows into entities, finding columns by name through columnIndices.
 */
package cn.selsalia.driverclient.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room 2.6.1 implementation of {@link AddressDao}, written by hand as no annotation processor runs.
 * The relations of getProvinceData are filled as Room fills them: each province gets the cities
 * whose parentCode is its areaCode, each city the areas whose parentCode is its areaCode.
 */
public final class AddressDao_Impl implements AddressDao {
  /**
   * The database that every statement, cursor and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter per table; each prepares its INSERT once and binds one entity's fields
   * to it per row.
   */
  private final EntityInsertionAdapter<RegionBean> __insertionAdapterOfRegionBean;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  /**
   * DELETE statements shared across calls: acquire hands out a compiled statement and release
   * returns it for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProvinceData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCityData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAreaData;

  public AddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegionBean = new EntityInsertionAdapter<RegionBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a row whose id already exists fails with a constraint error instead of
        // replacing the stored row.
        return "INSERT OR ABORT INTO `address_info` (`id`,`level`,`areaCode`,`name`,`lat`,`lng`,`shortName`,`parentCode`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RegionBean entity) {
        // Placeholders are numbered in the column order of the INSERT. Nullable fields bind SQL
        // NULL when unset, while level, areaCode and parentCode are bound with no null check.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.level);
        statement.bindLong(3, entity.areaCode);
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.lat == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.lat);
        }
        if (entity.lng == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.lng);
        }
        if (entity.shortName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.shortName);
        }
        // parentCode is the link the read side groups on: a row ends up under the parent whose
        // areaCode equals this value.
        statement.bindLong(8, entity.parentCode);
      }
    };
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns as address_info plus parent_id, which is bound ninth.
        return "INSERT OR ABORT INTO `address_city` (`id`,`level`,`areaCode`,`name`,`lat`,`lng`,`shortName`,`parentCode`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final City entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.level);
        statement.bindLong(3, entity.areaCode);
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.lat == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.lat);
        }
        if (entity.lng == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.lng);
        }
        if (entity.shortName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.shortName);
        }
        statement.bindLong(8, entity.parentCode);
        // parent_id is stored and read back, but getProvinceData links rows by their codes only.
        if (entity.parent_id == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.parent_id);
        }
      }
    };
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nine columns as address_city, bound the same way.
        return "INSERT OR ABORT INTO `address_area` (`id`,`level`,`areaCode`,`name`,`lat`,`lng`,`shortName`,`parentCode`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Area entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.level);
        statement.bindLong(3, entity.areaCode);
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.lat == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.lat);
        }
        if (entity.lng == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.lng);
        }
        if (entity.shortName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.shortName);
        }
        statement.bindLong(8, entity.parentCode);
        if (entity.parent_id == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.parent_id);
        }
      }
    };
    this.__preparedStmtOfDeleteProvinceData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Clears the whole province table; cities and areas are cleared only by their own delete
        // methods.
        return "delete from address_info";
      }
    };
    this.__preparedStmtOfDeleteCityData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "delete from address_city";
      }
    };
    this.__preparedStmtOfDeleteAreaData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "delete from address_area";
      }
    };
  }

  @Override
  public void insertProvinceData(final List<? extends RegionBean> provinceList) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If the second of three provinces repeats an id, the insert
      // throws before setTransactionSuccessful, and endTransaction rolls back the first province
      // as well.
      __insertionAdapterOfRegionBean.insert(provinceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCityData(final List<? extends City> cityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCity.insert(cityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCity(final City city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single city gets its own transaction, so separate calls commit separately.
      __insertionAdapterOfCity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAreaData(final List<? extends Area> areaList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArea.insert(areaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertArea(final Area area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArea.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProvinceData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared holder even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProvinceData.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteProvinceData.release(_stmt);
    }
  }

  @Override
  public void deleteCityData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCityData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCityData.release(_stmt);
    }
  }

  @Override
  public void deleteAreaData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAreaData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAreaData.release(_stmt);
    }
  }

  @Override
  public List<ProvinceWithCity> getProvinceData() {
    // Provinces come sorted by parentCode, then areaCode. The city and area queries below have no
    // ORDER BY, so the order inside each group is whatever SQLite returns.
    final String _sql = "select* from address_info order by parentCode,areaCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final Map<String, Integer> _index = columnIndices(_cursor, "id", "level", "areaCode", "name",
          "lat", "lng", "shortName", "parentCode");
      // Fetched once before the loop, so all cities and areas are read in two queries however many
      // provinces there are.
      final Map<Integer, ArrayList<CityWithArea>> _cities = __fetchCities();
      // Sized from the province row count; the list gets one entry per province row.
      final List<ProvinceWithCity> _result = new ArrayList<ProvinceWithCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProvinceWithCity _item = new ProvinceWithCity();
        _item.regionBean = __readRegionBean(_cursor, _index);
        // Example: a province with areaCode 110000 gets the group of cities whose parentCode is
        // 110000. A province with no such city gets a new empty list, so cityList is never null. A
        // city whose parentCode matches no province is read but not returned.
        final ArrayList<CityWithArea> _cityList = _cities.get(_item.regionBean.areaCode);
        _item.cityList = _cityList != null ? _cityList : new ArrayList<CityWithArea>();
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released in finally, including when a column lookup
      // throws.
      _statement.release();
    }
  }

  /**
   * Every city with its areas, grouped by the city's parentCode.
   */
  private Map<Integer, ArrayList<CityWithArea>> __fetchCities() {
    // Areas are read first, and their cursor is closed before the city query opens.
    final Map<Integer, ArrayList<Area>> _areas = __fetchAreas();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `address_city`", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Map<String, Integer> _index = columnIndices(_cursor, "id", "level", "areaCode", "name",
          "lat", "lng", "shortName", "parentCode", "parent_id");
      final Map<Integer, ArrayList<CityWithArea>> _result = new HashMap<Integer, ArrayList<CityWithArea>>();
      while (_cursor.moveToNext()) {
        final CityWithArea _item = new CityWithArea();
        _item.city = __readCity(_cursor, _index);
        // A city whose areaCode no area uses as its parentCode gets an empty area list.
        final ArrayList<Area> _areaList = _areas.get(_item.city.areaCode);
        _item.areaList = _areaList != null ? _areaList : new ArrayList<Area>();
        // Groups cities by their parentCode so that getProvinceData can look them up by a
        // province's areaCode; the first city under a parent creates that parent's list.
        ArrayList<CityWithArea> _group = _result.get(_item.city.parentCode);
        if (_group == null) {
          _group = new ArrayList<CityWithArea>();
          _result.put(_item.city.parentCode, _group);
        }
        _group.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every area, grouped by its parentCode.
   */
  private Map<Integer, ArrayList<Area>> __fetchAreas() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `address_area`", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Map<String, Integer> _index = columnIndices(_cursor, "id", "level", "areaCode", "name",
          "lat", "lng", "shortName", "parentCode", "parent_id");
      // A HashMap, so the order of its groups is undefined; callers only look groups up by key.
      final Map<Integer, ArrayList<Area>> _result = new HashMap<Integer, ArrayList<Area>>();
      while (_cursor.moveToNext()) {
        final Area _item = __readArea(_cursor, _index);
        // Each area lands in the list for its parentCode, keyed the same way the city lookup above
        // expects.
        ArrayList<Area> _group = _result.get(_item.parentCode);
        if (_group == null) {
          _group = new ArrayList<Area>();
          _result.put(_item.parentCode, _group);
        }
        _group.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each column name to its cursor position once per query, so the column order of SELECT *
   * does not matter. CursorUtil throws IllegalArgumentException when a name is missing.
   */
  private static Map<String, Integer> columnIndices(final Cursor cursor, final String... names) {
    final Map<String, Integer> _index = new HashMap<String, Integer>();
    for (String _name : names) {
      _index.put(_name, CursorUtil.getColumnIndexOrThrow(cursor, _name));
    }
    return _index;
  }

  private static RegionBean __readRegionBean(final Cursor _cursor, final Map<String, Integer> _index) {
    final RegionBean _item = new RegionBean();
    // Nullable columns are checked with isNull so that a missing lat or lng stays null instead of
    // reading as 0.0. level, areaCode and parentCode are read directly with getInt.
    _item.id = _cursor.isNull(_index.get("id")) ? null : _cursor.getString(_index.get("id"));
    _item.level = _cursor.getInt(_index.get("level"));
    _item.areaCode = _cursor.getInt(_index.get("areaCode"));
    _item.name = _cursor.isNull(_index.get("name")) ? null : _cursor.getString(_index.get("name"));
    _item.lat = _cursor.isNull(_index.get("lat")) ? null : _cursor.getDouble(_index.get("lat"));
    _item.lng = _cursor.isNull(_index.get("lng")) ? null : _cursor.getDouble(_index.get("lng"));
    _item.shortName = _cursor.isNull(_index.get("shortName")) ? null : _cursor.getString(_index.get("shortName"));
    _item.parentCode = _cursor.getInt(_index.get("parentCode"));
    return _item;
  }

  private static City __readCity(final Cursor _cursor, final Map<String, Integer> _index) {
    final City _item = new City();
    // Reads the same columns as __readRegionBean plus parent_id.
    _item.id = _cursor.isNull(_index.get("id")) ? null : _cursor.getString(_index.get("id"));
    _item.level = _cursor.getInt(_index.get("level"));
    _item.areaCode = _cursor.getInt(_index.get("areaCode"));
    _item.name = _cursor.isNull(_index.get("name")) ? null : _cursor.getString(_index.get("name"));
    _item.lat = _cursor.isNull(_index.get("lat")) ? null : _cursor.getDouble(_index.get("lat"));
    _item.lng = _cursor.isNull(_index.get("lng")) ? null : _cursor.getDouble(_index.get("lng"));
    _item.shortName = _cursor.isNull(_index.get("shortName")) ? null : _cursor.getString(_index.get("shortName"));
    _item.parentCode = _cursor.getInt(_index.get("parentCode"));
    _item.parent_id = _cursor.isNull(_index.get("parent_id")) ? null : _cursor.getString(_index.get("parent_id"));
    return _item;
  }

  private static Area __readArea(final Cursor _cursor, final Map<String, Integer> _index) {
    final Area _item = new Area();
    // Same columns as __readCity.
    _item.id = _cursor.isNull(_index.get("id")) ? null : _cursor.getString(_index.get("id"));
    _item.level = _cursor.getInt(_index.get("level"));
    _item.areaCode = _cursor.getInt(_index.get("areaCode"));
    _item.name = _cursor.isNull(_index.get("name")) ? null : _cursor.getString(_index.get("name"));
    _item.lat = _cursor.isNull(_index.get("lat")) ? null : _cursor.getDouble(_index.get("lat"));
    _item.lng = _cursor.isNull(_index.get("lng")) ? null : _cursor.getDouble(_index.get("lng"));
    _item.shortName = _cursor.isNull(_index.get("shortName")) ? null : _cursor.getString(_index.get("shortName"));
    _item.parentCode = _cursor.getInt(_index.get("parentCode"));
    _item.parent_id = _cursor.isNull(_index.get("parent_id")) ? null : _cursor.getString(_index.get("parent_id"));
    return _item;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed; AppDatabase_Impl reports this list for AddressDao.
    return Collections.emptyList();
  }
}
