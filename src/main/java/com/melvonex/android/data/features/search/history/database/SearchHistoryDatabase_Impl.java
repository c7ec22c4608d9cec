/*
 * Builds the open helper and invalidation tracker for a database holding the single table
 * search_history_table, and hands out its one SearchHistoryDao. r() pairs a delegate with an
 * identity hash, then asks the factory in config.c for the SQLite helper; the delegate creates,
 * drops, opens and validates the schema. n() empties the table, then checkpoints the file and may
 * vacuum it. getSearchHistoryDao creates the DAO on first use and returns that same instance
 * afterwards.
 */
package com.melvonex.android.data.features.search.history.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings( {"unchecked", "deprecation"}) public final class SearchHistoryDatabase_Impl extends SearchHistoryDatabase {
  // The field is volatile so that a DAO written inside the synchronized block is visible to
  // threads reading it on the unlocked path in getSearchHistoryDao.
  public volatile SearchHistoryDao _searchHistoryDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper r(@NonNull final DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(@NonNull final SupportSQLiteDatabase db) {
        // The unique index created next is what makes the DAO's INSERT OR REPLACE overwrite an
        // entry with the same text rather than add a duplicate.
        db.p0("CREATE TABLE IF NOT EXISTS `search_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)");
        db.p0("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_table_query` ON `search_history_table` (`query`)");
        db.p0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.p0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2409ed2201569d2eb6be89bfd99f2703')");
      }

      @Override
      public void b(@NonNull final SupportSQLiteDatabase db) {
        // Only the table is dropped. Each registered callback's b is then called with the same
        // database; this step is skipped when h is null.
        db.p0("DROP TABLE IF EXISTS `search_history_table`");
        final List<? extends Callback> _callbacks = SearchHistoryDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = SearchHistoryDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is stored in a before L(db) runs and before any callback's c is
        // called.
        SearchHistoryDatabase_Impl.this.a = db;
        L(db);
        final List<? extends Callback> _callbacks = SearchHistoryDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(@NonNull final SupportSQLiteDatabase db) {
        // no-op
      }

      @Override
      public void f(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.b(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult g(@NonNull final SupportSQLiteDatabase db) {
        // The expected columns mirror the CREATE TABLE in a(): id INTEGER and query TEXT.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistoryTable.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(1);
        _indicesSearchHistoryTable.add(new TableInfo.Index("index_search_history_table_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
        final TableInfo _infoSearchHistoryTable = new TableInfo("search_history_table", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        final TableInfo _existingSearchHistoryTable = TableInfo.a(db, "search_history_table");
        // Any difference between the expected description and the one read back for the table,
        // such as a missing unique index on query, fails validation. The failure message shows
        // both the expected and the found description.
        if (!_infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history_table(com.melvonex.android.data.features.search.history.database.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistoryTable + "\n"
                  + " Found:\n" + _existingSearchHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2409ed2201569d2eb6be89bfd99f2703", "dd3ce43e74da4aaef09fc908d400a440");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.a).d(config.b).c(_openHelper).b();
    final SupportSQLiteOpenHelper _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker q() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only search_history_table is tracked, with no shadow tables or views. It is the same name
    // that observeSearchHistory passes in its table array.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history_table");
  }

  @Override
  public void n() {
    super.k();
    final SupportSQLiteDatabase _db = super.A().getWritableDatabase();
    try {
      super.m();
      // This deletes the rows but keeps the table, its index and SQLite's AUTOINCREMENT counter,
      // so ids keep rising after a clear.
      _db.p0("DELETE FROM `search_history_table`");
      super.Y();
    } finally {
      super.s();
      _db.A4("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.k5()) {
        _db.p0("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> C() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  @NonNull
  public List<Migration> u(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> D() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's list comes from SearchHistoryDao_Impl.getRequiredConverters(), which returns an
    // empty list.
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    // The unsynchronized read serves every call after the first. The second null check inside the
    // lock stops two racing threads from each building a DAO.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
