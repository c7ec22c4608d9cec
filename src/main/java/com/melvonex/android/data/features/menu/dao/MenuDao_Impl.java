/*
 * Stores and reads menu items in the SQLite table "menu" through Room, with one row per
 * MenuItemEntity and nine columns. Writes go through an insertion adapter and two reusable delete
 * statements, all built once in the constructor and bound to the same RoomDatabase. Reads map each
 * cursor row back to a MenuItemEntity by looking up column indices by name. Most operations are
 * suspend-style and run through CoroutinesRoom with a Continuation. insertItems runs synchronously
 * on the caller's thread, and observeByLanguageAndProfile returns a Flow that re-queries whenever
 * the menu table changes.
 */
package com.melvonex.android.data.features.menu.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvonex.android.data.features.menu.entities.MenuItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MenuDao_Impl implements MenuDao {
  /**
   * Shared by every query and statement below. All of them pass this instance to Room helpers or
   * call its methods directly.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MenuItemEntity> __insertionAdapterOfMenuItemEntity;

  /**
   * Reused across calls to deleteByLanguageAndProfile. Each call acquires the statement and
   * releases it when done, rather than compiling the SQL anew.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLanguageAndProfile;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter's SQL uses INSERT OR REPLACE, so a row that clashes with an existing row on a
    // unique or primary key replaces it instead of failing the insert.
    this.__insertionAdapterOfMenuItemEntity = new EntityInsertionAdapter<MenuItemEntity>(__db) {
      @Override
      @NonNull
      public String e() {
        return "INSERT OR REPLACE INTO `menu` (`id`,`text`,`icon`,`icon_h`,`link_key`,`link_type`,`profile_id`,`language`,`default_focus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MenuItemEntity entity) {
        // Placeholder positions 1 to 9 must follow the column order in the INSERT text. Adding or
        // reordering a column means changing both the SQL and these indices.
        statement.bindLong(1, entity.getEntityId());
        statement.bindString(2, entity.getTextValue());
        statement.bindString(3, entity.getIconOutlined());
        statement.bindString(4, entity.getIconFilled());
        statement.bindString(5, entity.getLinkKeyValue());
        statement.bindLong(6, entity.getLinkTypeValue());
        statement.bindString(7, entity.getProfileIdValue());
        statement.bindString(8, entity.getLanguageValue());
        // SQLite has no boolean type, so default_focus is stored as 1 for true and 0 for false.
        // The read path turns any nonzero value back into true.
        final int _tmp;
        _tmp = entity.isDefaultFocus() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__preparedStmtOfDeleteByLanguageAndProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String e() {
        // Both placeholders are bound by deleteByLanguageAndProfile in the order language, then
        // profile id.
        final String _query = "delete from menu where language =? and profile_id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String e() {
        final String _query = "delete from menu";
        return _query;
      }
    };
  }

  /**
   * Unlike the other operations this one is not suspend, so the caller's thread does the work. The
   * try/finally ensures s() runs even if j() or Y() throws, and Y() is reached only after j()
   * returns normally.
   */
  @Override
  public void insertItems(final List<MenuItemEntity> menuItems) {
    __db.l();
    __db.m();
    try {
      __insertionAdapterOfMenuItemEntity.j(menuItems);
      __db.Y();
    } finally {
      __db.s();
    }
  }

  @Override
  public Object deleteByLanguageAndProfile(final String language, final String profileId,
      final Continuation<? super Unit> $completion) {
    // The true argument asks CoroutinesRoom to run the callable inside a transaction. The callable
    // also brackets the statement with m() and Y() and finally s().
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Values are bound on every call, because the statement is shared and still holds the
        // previous call's arguments.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLanguageAndProfile.b();
        _stmt.bindString(1, language);
        _stmt.bindString(2, profileId);
        try {
          __db.m();
          try {
            _stmt.t0();
            __db.Y();
            return Unit.INSTANCE;
          } finally {
            __db.s();
          }
        } finally {
          // The outer finally returns the shared statement even when execution throws, so later
          // deletes can acquire it again.
          __preparedStmtOfDeleteByLanguageAndProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.b();
        try {
          __db.m();
          try {
            _stmt.t0();
            __db.Y();
            return Unit.INSTANCE;
          } finally {
            __db.s();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every row regardless of language or profile. An empty table yields an empty list.
   */
  @Override
  public Object getAll(final Continuation<? super List<MenuItemEntity>> $completion) {
    final String _sql = "select * from menu";
    // The 0 means the query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.a();
    // The false argument means no transaction is requested. The cancellation signal lets Room
    // abort the query when the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuItemEntity>>() {
      @Override
      @NonNull
      public List<MenuItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order produced by select * does not have to match
          // the entity constructor's parameter order.
          final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.e(_cursor, "text");
          final int _cursorIndexOfIconOutlined = CursorUtil.e(_cursor, "icon");
          final int _cursorIndexOfIconFilled = CursorUtil.e(_cursor, "icon_h");
          final int _cursorIndexOfLinkKeyValue = CursorUtil.e(_cursor, "link_key");
          final int _cursorIndexOfLinkTypeValue = CursorUtil.e(_cursor, "link_type");
          final int _cursorIndexOfProfileIdValue = CursorUtil.e(_cursor, "profile_id");
          final int _cursorIndexOfLanguageValue = CursorUtil.e(_cursor, "language");
          final int _cursorIndexOfDefaultFocus = CursorUtil.e(_cursor, "default_focus");
          // Presized to the row count. With zero rows the loop never runs and the empty list is
          // returned.
          final List<MenuItemEntity> _result = new ArrayList<MenuItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuItemEntity _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTextValue;
            _tmpTextValue = _cursor.getString(_cursorIndexOfText);
            final String _tmpIconOutlined;
            _tmpIconOutlined = _cursor.getString(_cursorIndexOfIconOutlined);
            final String _tmpIconFilled;
            _tmpIconFilled = _cursor.getString(_cursorIndexOfIconFilled);
            final String _tmpLinkKeyValue;
            _tmpLinkKeyValue = _cursor.getString(_cursorIndexOfLinkKeyValue);
            final int _tmpLinkTypeValue;
            _tmpLinkTypeValue = _cursor.getInt(_cursorIndexOfLinkTypeValue);
            final String _tmpProfileIdValue;
            _tmpProfileIdValue = _cursor.getString(_cursorIndexOfProfileIdValue);
            final String _tmpLanguageValue;
            _tmpLanguageValue = _cursor.getString(_cursorIndexOfLanguageValue);
            final boolean _tmpDefaultFocus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefaultFocus);
            // For example, a stored 1 gives true, 0 gives false, and any other nonzero integer
            // also gives true.
            _tmpDefaultFocus = _tmp != 0;
            _item = new MenuItemEntity(_tmpEntityId,_tmpTextValue,_tmpIconOutlined,_tmpIconFilled,_tmpLinkKeyValue,_tmpLinkTypeValue,_tmpProfileIdValue,_tmpLanguageValue,_tmpDefaultFocus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both freed whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Arguments are bound once here, at call time. Every re-run of the Flow uses the same language
   * and profile id.
   */
  @Override
  public Flow<List<MenuItemEntity>> observeByLanguageAndProfile(final String language,
      final String profileId) {
    final String _sql = "select * from menu where language =? and profile_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindString(_argIndex, profileId);
    // Listing "menu" makes Room re-run the callable and emit a new list each time that table is
    // written, including writes from insertItems and both delete methods.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"menu"}, new Callable<List<MenuItemEntity>>() {
      @Override
      @NonNull
      public List<MenuItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.e(_cursor, "text");
          final int _cursorIndexOfIconOutlined = CursorUtil.e(_cursor, "icon");
          final int _cursorIndexOfIconFilled = CursorUtil.e(_cursor, "icon_h");
          final int _cursorIndexOfLinkKeyValue = CursorUtil.e(_cursor, "link_key");
          final int _cursorIndexOfLinkTypeValue = CursorUtil.e(_cursor, "link_type");
          final int _cursorIndexOfProfileIdValue = CursorUtil.e(_cursor, "profile_id");
          final int _cursorIndexOfLanguageValue = CursorUtil.e(_cursor, "language");
          final int _cursorIndexOfDefaultFocus = CursorUtil.e(_cursor, "default_focus");
          final List<MenuItemEntity> _result = new ArrayList<MenuItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuItemEntity _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTextValue;
            _tmpTextValue = _cursor.getString(_cursorIndexOfText);
            final String _tmpIconOutlined;
            _tmpIconOutlined = _cursor.getString(_cursorIndexOfIconOutlined);
            final String _tmpIconFilled;
            _tmpIconFilled = _cursor.getString(_cursorIndexOfIconFilled);
            final String _tmpLinkKeyValue;
            _tmpLinkKeyValue = _cursor.getString(_cursorIndexOfLinkKeyValue);
            final int _tmpLinkTypeValue;
            _tmpLinkTypeValue = _cursor.getInt(_cursorIndexOfLinkTypeValue);
            final String _tmpProfileIdValue;
            _tmpProfileIdValue = _cursor.getString(_cursorIndexOfProfileIdValue);
            final String _tmpLanguageValue;
            _tmpLanguageValue = _cursor.getString(_cursorIndexOfLanguageValue);
            final boolean _tmpDefaultFocus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefaultFocus);
            _tmpDefaultFocus = _tmp != 0;
            _item = new MenuItemEntity(_tmpEntityId,_tmpTextValue,_tmpIconOutlined,_tmpIconFilled,_tmpLinkKeyValue,_tmpLinkTypeValue,_tmpProfileIdValue,_tmpLanguageValue,_tmpDefaultFocus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive between re-runs of the
          // Flow.
          _cursor.close();
        }
      }

      // The statement is released only when this callable object is finalized, after the Flow no
      // longer references it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query as observeByLanguageAndProfile but runs once. Rows that do not match both language
   * and profile id give an empty list.
   */
  @Override
  public Object getByLanguageAndProfile(final String language, final String profileId,
      final Continuation<? super List<MenuItemEntity>> $completion) {
    final String _sql = "select * from menu where language =? and profile_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindString(_argIndex, profileId);
    final CancellationSignal _cancellationSignal = DBUtil.a();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MenuItemEntity>>() {
      @Override
      @Nullable
      public List<MenuItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.e(_cursor, "text");
          final int _cursorIndexOfIconOutlined = CursorUtil.e(_cursor, "icon");
          final int _cursorIndexOfIconFilled = CursorUtil.e(_cursor, "icon_h");
          final int _cursorIndexOfLinkKeyValue = CursorUtil.e(_cursor, "link_key");
          final int _cursorIndexOfLinkTypeValue = CursorUtil.e(_cursor, "link_type");
          final int _cursorIndexOfProfileIdValue = CursorUtil.e(_cursor, "profile_id");
          final int _cursorIndexOfLanguageValue = CursorUtil.e(_cursor, "language");
          final int _cursorIndexOfDefaultFocus = CursorUtil.e(_cursor, "default_focus");
          final List<MenuItemEntity> _result = new ArrayList<MenuItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MenuItemEntity _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTextValue;
            _tmpTextValue = _cursor.getString(_cursorIndexOfText);
            final String _tmpIconOutlined;
            _tmpIconOutlined = _cursor.getString(_cursorIndexOfIconOutlined);
            final String _tmpIconFilled;
            _tmpIconFilled = _cursor.getString(_cursorIndexOfIconFilled);
            final String _tmpLinkKeyValue;
            _tmpLinkKeyValue = _cursor.getString(_cursorIndexOfLinkKeyValue);
            final int _tmpLinkTypeValue;
            _tmpLinkTypeValue = _cursor.getInt(_cursorIndexOfLinkTypeValue);
            final String _tmpProfileIdValue;
            _tmpProfileIdValue = _cursor.getString(_cursorIndexOfProfileIdValue);
            final String _tmpLanguageValue;
            _tmpLanguageValue = _cursor.getString(_cursorIndexOfLanguageValue);
            final boolean _tmpDefaultFocus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefaultFocus);
            _tmpDefaultFocus = _tmp != 0;
            _item = new MenuItemEntity(_tmpEntityId,_tmpTextValue,_tmpIconOutlined,_tmpIconFilled,_tmpLinkKeyValue,_tmpLinkTypeValue,_tmpProfileIdValue,_tmpLanguageValue,_tmpDefaultFocus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, since this query is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because every column is read and written as a long, int or String, with the
   * boolean encoded as an int.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
