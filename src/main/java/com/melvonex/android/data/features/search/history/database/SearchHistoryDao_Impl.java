/*
 * Stores and reads search-history rows in search_history_table through one shared RoomDatabase.
 * The constructor builds an insertion adapter and a deletion adapter, whose SQL comes from e() and
 * whose bound values come from i(). insert and delete each hand their adapter the entity inside a
 * Callable that CoroutinesRoom.c runs with the caller's Continuation. Each of those Callables
 * calls __db.m() first and __db.s() last, in a finally block. observeSearchHistory wraps a SELECT
 * in a Callable that it gives to CoroutinesRoom.a to produce a Flow.
 */
package com.melvonex.android.data.features.search.history.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings( {"unchecked", "deprecation"}) public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(database) {
      @Override
      @NonNull
      public String e() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. With OR
        // REPLACE and the unique index on query, inserting (0, "cats") when "cats" already sits at
        // id 3 deletes row 3 and stores "cats" again under a new, larger id such as 8.
        return "INSERT OR REPLACE INTO `search_history_table` (`id`,`query`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void i(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchHistory entity) {
        statement.c4(1, entity.getId());
        statement.n3(2, entity.getQueryText());
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(database) {
      @Override
      @NonNull
      public String e() {
        return "DELETE FROM `search_history_table` WHERE `id` = ?";
      }

      @Override
      public void i(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SearchHistory entity) {
        // Only id is bound, so the row is matched by id alone; a stored row is removed even if the
        // entity's query text differs from it.
        statement.c4(1, entity.getId());
      }
    };
  }

  @Override
  public Flow<List<SearchHistory>> observeSearchHistory() {
    // Descending id lists the newest entries first. Because a repeated query is re-inserted under
    // a new id, searching a term again moves it to the top.
    final String _sql = "SELECT * FROM search_history_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
    return CoroutinesRoom.a(__db, false, new String[] {"search_history_table"}, new Callable<List<SearchHistory>>() {
      @Override
      @NonNull
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.f(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
          final int _cursorIndexOfQueryText = CursorUtil.e(_cursor, "query");
          // The list is pre-sized to the row count; an empty table gives an empty list, not null.
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQueryText;
            _tmpQueryText = _cursor.getString(_cursorIndexOfQueryText);
            final SearchHistory _item = new SearchHistory(_tmpRowId,_tmpQueryText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // _statement is shared by every call() on this Callable, so it is released only here in
        // finalize and not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final SearchHistory entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.c(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.m();
        try {
          __insertionAdapterOfSearchHistory.k(entity);
          // Y() is reached only when k(entity) returns without throwing, while s() in the finally
          // block runs either way.
          __db.Y();
          return Unit.a;
        } finally {
          __db.s();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final SearchHistory entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.c(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.m();
        try {
          __deletionAdapterOfSearchHistory.j(entity);
          __db.Y();
          return Unit.a;
        } finally {
          __db.s();
        }
      }
    }, continuation);
  }
}
