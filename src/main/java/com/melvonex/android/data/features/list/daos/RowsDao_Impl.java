/*
 * Stores list rows in the rows table through Room and reads them back, either alone or joined with
 * their poster items, movies and each movie's badges from three other tables. Writes and one-shot
 * reads are suspend calls run through CoroutinesRoom, while observeRowsWithItems returns a Flow
 * that re-runs its query whenever rows, poster_items, movies or badges change. That read walks its
 * cursor twice: the first pass collects link keys, then loadPostersFor and loadMoviesFor fill one
 * list per key with a single IN query each, and the second pass builds the results from those
 * lists. loadMoviesFor repeats the same pattern one level down, keying badges by movie_row_id and
 * filling them through loadBadgesFor. The two delete statements and the click-action converter are
 * shared per instance, and statements are acquired and released around each use.
 */
package com.melvonex.android.data.features.list.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvonex.android.data.features.list.entities.BadgeEntity;
import com.melvonex.android.data.features.list.entities.CachedItemEntity;
import com.melvonex.android.data.features.list.entities.ClickActionConverter;
import com.melvonex.android.data.features.list.entities.ClickActionEntity;
import com.melvonex.android.data.features.list.entities.ImageEntity;
import com.melvonex.android.data.features.list.entities.MoreEntity;
import com.melvonex.android.data.features.list.entities.MovieWithBadges;
import com.melvonex.android.data.features.list.entities.PosterEntity;
import com.melvonex.android.data.features.list.entities.RowEntity;
import com.melvonex.android.data.features.list.entities.RowWithItems;
import com.melvonex.android.data.features.list.entities.SerialEntity;
import com.melvonex.android.domain.features.list.models.Badge;
import com.melvonex.android.domain.features.list.models.ClickAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RowsDao against one RoomDatabase; every adapter, shared statement and query below is
 * tied to that instance, which also supplies the ClickActionConverter on demand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RowsDao_Impl implements RowsDao {
  // Database every method runs against; it is also the source of transactions and of the
  // ClickActionConverter instance.
  public final RoomDatabase __db;

  // Writes a RowEntity into all 17 columns with INSERT OR REPLACE, so an insert that clashes with
  // an existing row on a key replaces that row instead of failing.
  public final EntityInsertionAdapter<RowEntity> __insertionAdapterOfRowEntity;

  // Deletes by roomId only; every other field of the passed entity is ignored when matching.
  public final EntityDeletionOrUpdateAdapter<RowEntity> __deletionAdapterOfRowEntity;

  // Reusable statement for deleting by url and profileId; each use must acquire it, bind, run,
  // then release it so the next caller can take it again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  // Reusable statement that empties the rows table; it takes no arguments, so it is acquired and
  // released without binding anything.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  // Cached ClickActionConverter; null until getClickActionConverter first asks the database for
  // it.
  public ClickActionConverter __clickActionConverter;

  // Only builds the adapters and statement wrappers around the database; no SQL runs here, only
  // later when a method uses them.
  public RowsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRowEntity = new EntityInsertionAdapter<RowEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order here fixes the bind indexes below: 1 is roomId, 9 is tagId, 10 is
        // pageTagId and 17 is row_addition_time_ns.
        return "INSERT OR REPLACE INTO `rows` (`roomId`,`url`,`link_key`,`more_type`,`id`,`output_type`,`link_type`,`link_text`,`tagId`,`pageTagId`,`profileId`,`more_url`,`next_page_url`,`show_all`,`more_records`,`is_grid`,`row_addition_time_ns`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RowEntity entity) {
        // roomId, url and linkKey, like tagId and pageTagId at 9 and 10, are bound directly with
        // no null branch, so the entity must carry values for them.
        statement.bindString(1, entity.getRoomId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getLinkKey());
        // Nullable numbers are bound as SQL NULL rather than 0, so a missing value stays distinct
        // from zero when read back.
        if (entity.getMoreType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getMoreType());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
        if (entity.getOutputType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getOutputType());
        }
        if (entity.getLinkType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getLinkType());
        }
        if (entity.getLinkText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLinkText());
        }
        statement.bindString(9, entity.getTagId());
        statement.bindString(10, entity.getPageTagId());
        if (entity.getProfileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProfileId());
        }
        if (entity.getMoreUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMoreUrl());
        }
        if (entity.getNextPageUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getNextPageUrl());
        }
        // A nullable Boolean is stored as 1, 0 or NULL: true gives 1, false gives 0 and null
        // leaves the column NULL, which the readers turn back into null.
        final Integer _tmp;
        if (entity.getShowAll() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getShowAll() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getMoreRecords() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getMoreRecords() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_1);
        }
        // isGrid is a primitive boolean, so this column is always written as 1 or 0 and never
        // NULL.
        statement.bindLong(16, entity.isGrid() ? 1 : 0);
        // Nanosecond addition time; observeRowsWithItems sorts its rows ascending by this column.
        statement.bindLong(17, entity.getRowAdditionTimeNs());
      }
    };
    this.__deletionAdapterOfRowEntity = new EntityDeletionOrUpdateAdapter<RowEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on roomId alone; handle() in deleteRow returns how many rows this statement
        // removed.
        return "DELETE FROM `rows` WHERE `roomId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RowEntity entity) {
        statement.bindString(1, entity.getRoomId());
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are url then profileId; deleteRowsByUrl binds them at 1 and 2 in that
        // order.
        final String _query = "delete from rows where url=? and profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the rows table goes; only the rows table is named in
        // this statement.
        final String _query = "delete from rows";
        return _query;
      }
    };
  }

  // Empties the rows table inside a transaction on Room's coroutine path and completes with Unit
  // once the delete has committed.
  @Override
  public Object deleteAllRows(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is handed back even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction in the finally below would roll the delete back
            // instead of committing it.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllRows.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the rows for one page and profile, oldest addition first, each paired with its posters
  // and its movies with badges; a fresh list is emitted whenever any of the four observed tables
  // changes.
  @Override
  public Flow<List<RowWithItems>> observeRowsWithItems(final String profileId,
      final String pageTagId) {
    final String _sql = "SELECT * FROM rows where `pageTagId`=? AND `profileId`=? order by row_addition_time_ns ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is pageTagId and 2 is profileId, the reverse of the parameter order, to match
    // the order in the SQL text.
    _statement.bindString(_argIndex, pageTagId);
    _argIndex = 2;
    _statement.bindString(_argIndex, profileId);
    // Writes to any of these four tables re-run call(); they are exactly the tables this query and
    // its three loaders read.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"poster_items","badges","movies","rows"}, new Callable<List<RowWithItems>>() {
      @Override
      @NonNull
      public List<RowWithItems> call() throws Exception {
        // The main query and the three relation loads share one transaction, so a row and its
        // posters, movies and badges all come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "link_key");
            final int _cursorIndexOfMoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "more_type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOutputType = CursorUtil.getColumnIndexOrThrow(_cursor, "output_type");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
            final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "link_text");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfPageTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTagId");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "more_url");
            final int _cursorIndexOfNextPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page_url");
            final int _cursorIndexOfShowAll = CursorUtil.getColumnIndexOrThrow(_cursor, "show_all");
            final int _cursorIndexOfMoreRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "more_records");
            final int _cursorIndexOfIsGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grid");
            final int _cursorIndexOfRowAdditionTimeNs = CursorUtil.getColumnIndexOrThrow(_cursor, "row_addition_time_ns");
            // One list per distinct link_key; rows sharing a link_key share the same list object.
            // Example: two rows both with link_key k1 get one list, and every poster whose
            // parent_link_key is k1 appears under both rows.
            final ArrayMap<String, ArrayList<PosterEntity>> _collectionPosters = new ArrayMap<String, ArrayList<PosterEntity>>();
            final ArrayMap<String, ArrayList<MovieWithBadges>> _collectionMovies = new ArrayMap<String, ArrayList<MovieWithBadges>>();
            // First pass only gathers keys; the containsKey check keeps a repeated key from
            // replacing the list already placed for it.
            while (_cursor.moveToNext()) {
              {
                final String _tmpKey = _cursor.getString(_cursorIndexOfLinkKey);
                if (!_collectionPosters.containsKey(_tmpKey)) {
                  _collectionPosters.put(_tmpKey, new ArrayList<PosterEntity>());
                }
              }
              {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLinkKey);
                if (!_collectionMovies.containsKey(_tmpKey_1)) {
                  _collectionMovies.put(_tmpKey_1, new ArrayList<MovieWithBadges>());
                }
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // One IN query per relation instead of one per row; these calls fill the lists already
            // held in the maps, which the second pass then reads by key.
            loadPostersFor(_collectionPosters);
            loadMoviesFor(_collectionMovies);
            // Sized to the row count, since each cursor row yields exactly one RowWithItems.
            final List<RowWithItems> _result = new ArrayList<RowWithItems>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RowWithItems _item;
              final RowEntity _tmpRow;
              final String _tmpRoomId;
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpLinkKey;
              _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
              final Integer _tmpMoreType;
              // The isNull check keeps SQL NULL as a null boxed value; a bare getInt would give no
              // way to tell NULL from a stored number.
              if (_cursor.isNull(_cursorIndexOfMoreType)) {
                _tmpMoreType = null;
              } else {
                _tmpMoreType = _cursor.getInt(_cursorIndexOfMoreType);
              }
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final Integer _tmpOutputType;
              if (_cursor.isNull(_cursorIndexOfOutputType)) {
                _tmpOutputType = null;
              } else {
                _tmpOutputType = _cursor.getInt(_cursorIndexOfOutputType);
              }
              final Integer _tmpLinkType;
              if (_cursor.isNull(_cursorIndexOfLinkType)) {
                _tmpLinkType = null;
              } else {
                _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
              }
              final String _tmpLinkText;
              if (_cursor.isNull(_cursorIndexOfLinkText)) {
                _tmpLinkText = null;
              } else {
                _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
              }
              final String _tmpTagId;
              _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
              final String _tmpPageTagId;
              _tmpPageTagId = _cursor.getString(_cursorIndexOfPageTagId);
              final String _tmpProfileId;
              if (_cursor.isNull(_cursorIndexOfProfileId)) {
                _tmpProfileId = null;
              } else {
                _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
              }
              final String _tmpMoreUrl;
              if (_cursor.isNull(_cursorIndexOfMoreUrl)) {
                _tmpMoreUrl = null;
              } else {
                _tmpMoreUrl = _cursor.getString(_cursorIndexOfMoreUrl);
              }
              final String _tmpNextPageUrl;
              if (_cursor.isNull(_cursorIndexOfNextPageUrl)) {
                _tmpNextPageUrl = null;
              } else {
                _tmpNextPageUrl = _cursor.getString(_cursorIndexOfNextPageUrl);
              }
              final Boolean _tmpShowAll;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfShowAll)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfShowAll);
              }
              // Stored 0 becomes false, any other number true and NULL null; for example 1 gives
              // true and 0 gives false.
              _tmpShowAll = _tmp == null ? null : _tmp != 0;
              final Boolean _tmpMoreRecords;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfMoreRecords)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfMoreRecords);
              }
              _tmpMoreRecords = _tmp_1 == null ? null : _tmp_1 != 0;
              final boolean _tmpIsGrid;
              final int _tmp_2;
              // is_grid has no NULL branch because the entity field is a primitive boolean.
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsGrid);
              _tmpIsGrid = _tmp_2 != 0;
              final long _tmpRowAdditionTimeNs;
              _tmpRowAdditionTimeNs = _cursor.getLong(_cursorIndexOfRowAdditionTimeNs);
              _tmpRow = new RowEntity(_tmpRoomId,_tmpUrl,_tmpLinkKey,_tmpMoreType,_tmpId,_tmpOutputType,_tmpLinkType,_tmpLinkText,_tmpTagId,_tmpPageTagId,_tmpProfileId,_tmpMoreUrl,_tmpNextPageUrl,_tmpShowAll,_tmpMoreRecords,_tmpIsGrid,_tmpRowAdditionTimeNs);
              final ArrayList<PosterEntity> _tmpPostersCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfLinkKey);
              // Looked up with the same link_key the first pass stored, so a list is always found
              // here, empty when no poster matched that key.
              _tmpPostersCollection = _collectionPosters.get(_tmpKey_2);
              final ArrayList<MovieWithBadges> _tmpMoviesCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfLinkKey);
              _tmpMoviesCollection = _collectionMovies.get(_tmpKey_3);
              _item = new RowWithItems(_tmpRow,_tmpPostersCollection,_tmpMoviesCollection);
              _result.add(_item);
            }
            // Marks the transaction successful so endTransaction commits instead of rolling back;
            // this path only reads, so nothing changes either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query stays acquired for the life of the Flow because call() re-runs it on every
      // change; it is released only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts or replaces the whole list inside one transaction, so either all rows are written or,
  // if one write throws, none of them are kept.
  @Override
  public Object insertRows(final List<RowEntity> rows, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRowEntity.insert(rows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with the number of rows whose roomId matched the given entity, 0 when none did.
  @Override
  public Object deleteRow(final RowEntity row, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __deletionAdapterOfRowEntity.handle(row);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row for one url within one profile and completes with how many were deleted;
  // rows for the same url under other profiles stay.
  @Override
  public Object deleteRowsByUrl(final String url, final String profileId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Arguments are bound before the try; the outer finally still releases the statement if
        // the transaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, url);
        _argIndex = 2;
        _stmt.bindString(_argIndex, profileId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot read of all rows for a url and profile, without relations; the SQL has no ORDER BY,
  // so the order is not fixed, and no match gives an empty list.
  @Override
  public Object getRows(final String url, final String profileId,
      final Continuation<? super List<RowEntity>> $completion) {
    final String _sql = "select * from rows where url=? and profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    _argIndex = 2;
    _statement.bindString(_argIndex, profileId);
    // Passed with the non-transaction path so Room can cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RowEntity>>() {
      @Override
      @Nullable
      public List<RowEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "link_key");
          final int _cursorIndexOfMoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "more_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutputType = CursorUtil.getColumnIndexOrThrow(_cursor, "output_type");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
          final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "link_text");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfPageTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTagId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "more_url");
          final int _cursorIndexOfNextPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page_url");
          final int _cursorIndexOfShowAll = CursorUtil.getColumnIndexOrThrow(_cursor, "show_all");
          final int _cursorIndexOfMoreRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "more_records");
          final int _cursorIndexOfIsGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grid");
          final int _cursorIndexOfRowAdditionTimeNs = CursorUtil.getColumnIndexOrThrow(_cursor, "row_addition_time_ns");
          // Sized to the cursor count because each result row maps to exactly one RowEntity.
          final List<RowEntity> _result = new ArrayList<RowEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RowEntity _item;
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpLinkKey;
            _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
            final Integer _tmpMoreType;
            if (_cursor.isNull(_cursorIndexOfMoreType)) {
              _tmpMoreType = null;
            } else {
              _tmpMoreType = _cursor.getInt(_cursorIndexOfMoreType);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpOutputType;
            if (_cursor.isNull(_cursorIndexOfOutputType)) {
              _tmpOutputType = null;
            } else {
              _tmpOutputType = _cursor.getInt(_cursorIndexOfOutputType);
            }
            final Integer _tmpLinkType;
            if (_cursor.isNull(_cursorIndexOfLinkType)) {
              _tmpLinkType = null;
            } else {
              _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            }
            final String _tmpLinkText;
            if (_cursor.isNull(_cursorIndexOfLinkText)) {
              _tmpLinkText = null;
            } else {
              _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
            }
            final String _tmpTagId;
            _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            final String _tmpPageTagId;
            _tmpPageTagId = _cursor.getString(_cursorIndexOfPageTagId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpMoreUrl;
            if (_cursor.isNull(_cursorIndexOfMoreUrl)) {
              _tmpMoreUrl = null;
            } else {
              _tmpMoreUrl = _cursor.getString(_cursorIndexOfMoreUrl);
            }
            final String _tmpNextPageUrl;
            if (_cursor.isNull(_cursorIndexOfNextPageUrl)) {
              _tmpNextPageUrl = null;
            } else {
              _tmpNextPageUrl = _cursor.getString(_cursorIndexOfNextPageUrl);
            }
            final Boolean _tmpShowAll;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowAll)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowAll);
            }
            _tmpShowAll = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpMoreRecords;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMoreRecords)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMoreRecords);
            }
            _tmpMoreRecords = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpIsGrid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGrid);
            _tmpIsGrid = _tmp_2 != 0;
            final long _tmpRowAdditionTimeNs;
            _tmpRowAdditionTimeNs = _cursor.getLong(_cursorIndexOfRowAdditionTimeNs);
            // Argument order must follow the RowEntity constructor; the same 17-value sequence is
            // also built in observeRowsWithItems and getRowByLinkKey.
            _item = new RowEntity(_tmpRoomId,_tmpUrl,_tmpLinkKey,_tmpMoreType,_tmpId,_tmpOutputType,_tmpLinkType,_tmpLinkText,_tmpTagId,_tmpPageTagId,_tmpProfileId,_tmpMoreUrl,_tmpNextPageUrl,_tmpShowAll,_tmpMoreRecords,_tmpIsGrid,_tmpRowAdditionTimeNs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in a finalizer because this query runs once per call.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a row by url and link_key across all profiles and completes with it, or with null when
  // no row matches.
  @Override
  public Object getRowByLinkKey(final String url, final String linkKey,
      final Continuation<? super RowEntity> $completion) {
    final String _sql = "SELECT * FROM rows where `url`=? AND link_key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    _argIndex = 2;
    _statement.bindString(_argIndex, linkKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RowEntity>() {
      @Override
      @Nullable
      public RowEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "link_key");
          final int _cursorIndexOfMoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "more_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutputType = CursorUtil.getColumnIndexOrThrow(_cursor, "output_type");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
          final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "link_text");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfPageTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTagId");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "more_url");
          final int _cursorIndexOfNextPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page_url");
          final int _cursorIndexOfShowAll = CursorUtil.getColumnIndexOrThrow(_cursor, "show_all");
          final int _cursorIndexOfMoreRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "more_records");
          final int _cursorIndexOfIsGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grid");
          final int _cursorIndexOfRowAdditionTimeNs = CursorUtil.getColumnIndexOrThrow(_cursor, "row_addition_time_ns");
          final RowEntity _result;
          // Only the first matching row is read; if several rows share the url and link_key, which
          // one comes first is not fixed because the SQL has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpLinkKey;
            _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
            final Integer _tmpMoreType;
            if (_cursor.isNull(_cursorIndexOfMoreType)) {
              _tmpMoreType = null;
            } else {
              _tmpMoreType = _cursor.getInt(_cursorIndexOfMoreType);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpOutputType;
            if (_cursor.isNull(_cursorIndexOfOutputType)) {
              _tmpOutputType = null;
            } else {
              _tmpOutputType = _cursor.getInt(_cursorIndexOfOutputType);
            }
            final Integer _tmpLinkType;
            if (_cursor.isNull(_cursorIndexOfLinkType)) {
              _tmpLinkType = null;
            } else {
              _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            }
            final String _tmpLinkText;
            if (_cursor.isNull(_cursorIndexOfLinkText)) {
              _tmpLinkText = null;
            } else {
              _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
            }
            final String _tmpTagId;
            _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            final String _tmpPageTagId;
            _tmpPageTagId = _cursor.getString(_cursorIndexOfPageTagId);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpMoreUrl;
            if (_cursor.isNull(_cursorIndexOfMoreUrl)) {
              _tmpMoreUrl = null;
            } else {
              _tmpMoreUrl = _cursor.getString(_cursorIndexOfMoreUrl);
            }
            final String _tmpNextPageUrl;
            if (_cursor.isNull(_cursorIndexOfNextPageUrl)) {
              _tmpNextPageUrl = null;
            } else {
              _tmpNextPageUrl = _cursor.getString(_cursorIndexOfNextPageUrl);
            }
            final Boolean _tmpShowAll;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowAll)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowAll);
            }
            _tmpShowAll = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpMoreRecords;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMoreRecords)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMoreRecords);
            }
            _tmpMoreRecords = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpIsGrid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsGrid);
            _tmpIsGrid = _tmp_2 != 0;
            final long _tmpRowAdditionTimeNs;
            _tmpRowAdditionTimeNs = _cursor.getLong(_cursorIndexOfRowAdditionTimeNs);
            _result = new RowEntity(_tmpRoomId,_tmpUrl,_tmpLinkKey,_tmpMoreType,_tmpId,_tmpOutputType,_tmpLinkType,_tmpLinkText,_tmpTagId,_tmpPageTagId,_tmpProfileId,_tmpMoreUrl,_tmpNextPageUrl,_tmpShowAll,_tmpMoreRecords,_tmpIsGrid,_tmpRowAdditionTimeNs);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the converter classes this DAO needs from the database; getClickActionConverter later
  // fetches the ClickActionConverter registered under this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ClickActionConverter.class);
  }

  // Turns stored badge type text back into the enum by exact, case-sensitive name; for example
  // FREE gives Badge.Info.Type.FREE, while free or any name not among the eight listed throws
  // IllegalArgumentException and aborts the badge load.
  public final Badge.Info.Type toBadgeType(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN":
        return Badge.Info.Type.UNKNOWN;
      case "COMING_SOON":
        return Badge.Info.Type.COMING_SOON;
      case "ONLINE_RELEASE":
        return Badge.Info.Type.ONLINE_RELEASE;
      case "EXCLUSIVE":
        return Badge.Info.Type.EXCLUSIVE;
      case "BACKSTAGE":
        return Badge.Info.Type.BACKSTAGE;
      case "FREE":
        return Badge.Info.Type.FREE;
      case "VISION":
        return Badge.Info.Type.VISION;
      case "HEAR":
        return Badge.Info.Type.HEAR;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Turns stored click_type text into the enum by exact name; PLAYER gives
  // ClickActionEntity.Type.PLAYER, and any text not among the six listed names throws
  // IllegalArgumentException.
  public final ClickActionEntity.Type toClickActionType(@NonNull final String _value) {
    switch (_value) {
      case "DETAIL":
        return ClickActionEntity.Type.DETAIL;
      case "PLAYER":
        return ClickActionEntity.Type.PLAYER;
      case "LIVE_PLAYER":
        return ClickActionEntity.Type.LIVE_PLAYER;
      case "CATEGORY":
        return ClickActionEntity.Type.CATEGORY;
      case "TAG":
        return ClickActionEntity.Type.TAG;
      case "MORE":
        return ClickActionEntity.Type.MORE;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Synchronized so concurrent first calls fetch and store the converter once; every later call
  // returns the cached instance.
  public final synchronized ClickActionConverter getClickActionConverter() {
    if (__clickActionConverter == null) {
      __clickActionConverter = __db.getTypeConverter(ClickActionConverter.class);
    }
    return __clickActionConverter;
  }

  // Adds to each list in the map the poster_items whose parent_link_key equals that list's key,
  // leaving lists for unmatched keys as they are. An empty map returns at once, so no empty IN ()
  // query is ever built.
  public final void loadPostersFor(@NonNull final ArrayMap<String, ArrayList<PosterEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap splits the keys into smaller maps and calls this method on each, so
      // every query built below stays within the bind-parameter limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        loadPostersFor(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here fixes the hard-coded cursor indexes 0 to 10 used below.
    _stringBuilder.append("SELECT `id`,`theme`,`link_type`,`link_key`,`parent_url`,`parent_link_key`,`parent_tagId`,`cover`,`small_thumbnail`,`medium_thumbnail`,`large_thumbnail` FROM `poster_items` WHERE `parent_link_key` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key; for example three keys give IN (?,?,?) and an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1, matching the placeholders one to one.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_link_key");
      // Without a parent_link_key column no result can be matched to a key, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTheme = 1;
      final int _cursorIndexOfLinkType = 2;
      final int _cursorIndexOfLinkKey = 3;
      final int _cursorIndexOfParentUrl = 4;
      final int _cursorIndexOfParentLinkKey = 5;
      final int _cursorIndexOfParentTagId = 6;
      final int _cursorIndexOfCover = 7;
      final int _cursorIndexOfSmallThumbnail = 8;
      final int _cursorIndexOfMediumThumbnail = 9;
      final int _cursorIndexOfLargeThumbnail = 10;
      while (_cursor.moveToNext()) {
        String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Posters with a NULL parent_link_key, or with a key not in the map, are skipped.
        if (_tmpKey != null) {
          final ArrayList<PosterEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Integer _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
            }
            final Integer _tmpLinkType;
            if (_cursor.isNull(_cursorIndexOfLinkType)) {
              _tmpLinkType = null;
            } else {
              _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            }
            final String _tmpLinkKey;
            if (_cursor.isNull(_cursorIndexOfLinkKey)) {
              _tmpLinkKey = null;
            } else {
              _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
            }
            final String _tmpParentUrl;
            if (_cursor.isNull(_cursorIndexOfParentUrl)) {
              _tmpParentUrl = null;
            } else {
              _tmpParentUrl = _cursor.getString(_cursorIndexOfParentUrl);
            }
            final String _tmpParentLinkKey;
            if (_cursor.isNull(_cursorIndexOfParentLinkKey)) {
              _tmpParentLinkKey = null;
            } else {
              _tmpParentLinkKey = _cursor.getString(_cursorIndexOfParentLinkKey);
            }
            final String _tmpParentTagId;
            if (_cursor.isNull(_cursorIndexOfParentTagId)) {
              _tmpParentTagId = null;
            } else {
              _tmpParentTagId = _cursor.getString(_cursorIndexOfParentTagId);
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpSmallThumbnail;
            _tmpSmallThumbnail = _cursor.getString(_cursorIndexOfSmallThumbnail);
            final String _tmpMediumThumbnail;
            _tmpMediumThumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
            final String _tmpLargeThumbnail;
            _tmpLargeThumbnail = _cursor.getString(_cursorIndexOfLargeThumbnail);
            final ImageEntity _tmpImages;
            // The four image columns are packed into one ImageEntity nested inside the poster.
            _tmpImages = new ImageEntity(_tmpCover,_tmpSmallThumbnail,_tmpMediumThumbnail,_tmpLargeThumbnail);
            _tmpRelation.add(new PosterEntity(_tmpId,_tmpTheme,_tmpImages,_tmpLinkType,_tmpLinkKey,_tmpParentUrl,_tmpParentLinkKey,_tmpParentTagId));
          }
        }
      }
    } finally {
      // Closed in finally so the cursor is freed even when building a poster throws.
      _cursor.close();
    }
  }

  // Adds to each list the movies whose parent_link_key equals its key, each paired with its
  // badges, using the same two-pass, batched pattern as observeRowsWithItems one level down. An
  // empty map returns at once.
  public final void loadMoviesFor(
      @NonNull final ArrayMap<String, ArrayList<MovieWithBadges>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        loadMoviesFor(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order fixes indexes 0 to 32 below; the more_ columns and the trailing serial columns
    // feed the nested MoreEntity and SerialEntity.
    _stringBuilder.append("SELECT `movie_row_id`,`id`,`parent_link_key`,`url`,`next_page_url`,`row_id`,`row_title`,`tag_id`,`title_en`,`title_fa`,`profile_id`,`coming_soon`,`percent_watched`,`type`,`row_type`,`page_order`,`click_type`,`click_args`,`cover`,`small_thumbnail`,`medium_thumbnail`,`large_thumbnail`,`more_show_all`,`more_is_not_no_link`,`more_link_key`,`more_tag_id`,`more_clickAction`,`more_type`,`title`,`episode_title`,`season_title`,`episode_number`,`season_id` FROM `movies` WHERE `parent_link_key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_link_key");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMovieRowId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfParentLinkKey = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfNextPageUrl = 4;
      final int _cursorIndexOfRowId = 5;
      final int _cursorIndexOfRowTitle = 6;
      final int _cursorIndexOfTagId = 7;
      final int _cursorIndexOfTitleEn = 8;
      final int _cursorIndexOfTitleFa = 9;
      final int _cursorIndexOfProfileId = 10;
      final int _cursorIndexOfComingSoon = 11;
      final int _cursorIndexOfPercentWatched = 12;
      final int _cursorIndexOfType = 13;
      final int _cursorIndexOfRowType = 14;
      final int _cursorIndexOfPageOrder = 15;
      final int _cursorIndexOfClickType = 16;
      final int _cursorIndexOfClickArgs = 17;
      final int _cursorIndexOfCover = 18;
      final int _cursorIndexOfSmallThumbnail = 19;
      final int _cursorIndexOfMediumThumbnail = 20;
      final int _cursorIndexOfLargeThumbnail = 21;
      final int _cursorIndexOfShowAll = 22;
      final int _cursorIndexOfIsNotNoLink = 23;
      final int _cursorIndexOfLinkKey = 24;
      final int _cursorIndexOfTagId_1 = 25;
      final int _cursorIndexOfClickAction = 26;
      final int _cursorIndexOfType_1 = 27;
      final int _cursorIndexOfTitle = 28;
      final int _cursorIndexOfEpisodeTitle = 29;
      final int _cursorIndexOfSeasonTitle = 30;
      final int _cursorIndexOfEpisodeNumber = 31;
      final int _cursorIndexOfSeasonId = 32;
      // Badge lists keyed by movie_row_id, one per distinct id seen in this result; movies sharing
      // an id share one list.
      final ArrayMap<String, ArrayList<BadgeEntity>> _collectionBadges = new ArrayMap<String, ArrayList<BadgeEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfMovieRowId);
        if (!_collectionBadges.containsKey(_tmpKey)) {
          _collectionBadges.put(_tmpKey, new ArrayList<BadgeEntity>());
        }
      }
      // Rewinds so the second pass starts again at the first movie row.
      _cursor.moveToPosition(-1);
      // One badges query for every movie in this batch, run before any MovieWithBadges is built.
      loadBadgesFor(_collectionBadges);
      while (_cursor.moveToNext()) {
        // A key that is absent from the map gives null here, and that movie is skipped.
        final ArrayList<MovieWithBadges> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final CachedItemEntity _tmpCachedItem;
          final String _tmpMovieRowId;
          _tmpMovieRowId = _cursor.getString(_cursorIndexOfMovieRowId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpParentLinkKey;
          _tmpParentLinkKey = _cursor.getString(_cursorIndexOfParentLinkKey);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpNextPageUrl;
          _tmpNextPageUrl = _cursor.getString(_cursorIndexOfNextPageUrl);
          final long _tmpRowId;
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
          final String _tmpRowTitle;
          _tmpRowTitle = _cursor.getString(_cursorIndexOfRowTitle);
          final String _tmpTagId;
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
          final String _tmpTitleEn;
          if (_cursor.isNull(_cursorIndexOfTitleEn)) {
            _tmpTitleEn = null;
          } else {
            _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
          }
          final String _tmpTitleFa;
          _tmpTitleFa = _cursor.getString(_cursorIndexOfTitleFa);
          final String _tmpProfileId;
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
          final String _tmpComingSoon;
          if (_cursor.isNull(_cursorIndexOfComingSoon)) {
            _tmpComingSoon = null;
          } else {
            _tmpComingSoon = _cursor.getString(_cursorIndexOfComingSoon);
          }
          final int _tmpPercentWatched;
          _tmpPercentWatched = _cursor.getInt(_cursorIndexOfPercentWatched);
          final Integer _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getInt(_cursorIndexOfType);
          }
          final int _tmpRowType;
          _tmpRowType = _cursor.getInt(_cursorIndexOfRowType);
          final int _tmpPageOrder;
          _tmpPageOrder = _cursor.getInt(_cursorIndexOfPageOrder);
          final ClickActionEntity _tmpClickAction;
          // A click action is built unless both click columns are NULL; its type text goes through
          // toClickActionType.
          if (_cursor.isNull(_cursorIndexOfClickType) && _cursor.isNull(_cursorIndexOfClickArgs)) {
            _tmpClickAction = null;
          } else {
            final ClickActionEntity.Type _tmpType_1;
            _tmpType_1 = toClickActionType(_cursor.getString(_cursorIndexOfClickType));
            final String _tmpArgs;
            _tmpArgs = _cursor.getString(_cursorIndexOfClickArgs);
            _tmpClickAction = new ClickActionEntity(_tmpType_1,_tmpArgs);
          }
          final ImageEntity _tmpImage;
          final String _tmpCover;
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
          final String _tmpSmallThumbnail;
          _tmpSmallThumbnail = _cursor.getString(_cursorIndexOfSmallThumbnail);
          final String _tmpMediumThumbnail;
          _tmpMediumThumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
          final String _tmpLargeThumbnail;
          _tmpLargeThumbnail = _cursor.getString(_cursorIndexOfLargeThumbnail);
          _tmpImage = new ImageEntity(_tmpCover,_tmpSmallThumbnail,_tmpMediumThumbnail,_tmpLargeThumbnail);
          final MoreEntity _tmpMore;
          // MoreEntity is null only when all six more_ columns are NULL; if any one of them holds
          // a value, the object is built from all six.
          if (_cursor.isNull(_cursorIndexOfShowAll) && _cursor.isNull(_cursorIndexOfIsNotNoLink) && _cursor.isNull(_cursorIndexOfLinkKey) && _cursor.isNull(_cursorIndexOfTagId_1) && _cursor.isNull(_cursorIndexOfClickAction) && _cursor.isNull(_cursorIndexOfType_1)) {
            _tmpMore = null;
          } else {
            final boolean _tmpShowAll;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowAll);
            _tmpShowAll = _tmp != 0;
            final boolean _tmpIsNotNoLink;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotNoLink);
            _tmpIsNotNoLink = _tmp_1 != 0;
            final String _tmpLinkKey;
            _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
            final String _tmpTagId_1;
            _tmpTagId_1 = _cursor.getString(_cursorIndexOfTagId_1);
            final ClickAction _tmpMoreAction;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfClickAction);
            // The more_clickAction text is turned into a ClickAction by the database's
            // ClickActionConverter, fetched on first use.
            _tmpMoreAction = getClickActionConverter().toClickAction(_tmp_2);
            final int _tmpType_2;
            _tmpType_2 = _cursor.getInt(_cursorIndexOfType_1);
            _tmpMore = new MoreEntity(_tmpShowAll,_tmpIsNotNoLink,_tmpLinkKey,_tmpTagId_1,_tmpMoreAction,_tmpType_2);
          }
          final SerialEntity _tmpSerial;
          // SerialEntity is null only when all five serial columns are NULL; one non-NULL column
          // is enough to build it.
          if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfEpisodeTitle) && _cursor.isNull(_cursorIndexOfSeasonTitle) && _cursor.isNull(_cursorIndexOfEpisodeNumber) && _cursor.isNull(_cursorIndexOfSeasonId)) {
            _tmpSerial = null;
          } else {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpEpisodeTitle;
            _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            final String _tmpSeasonTitle;
            _tmpSeasonTitle = _cursor.getString(_cursorIndexOfSeasonTitle);
            final String _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumber);
            final String _tmpSeasonId;
            _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            _tmpSerial = new SerialEntity(_tmpTitle,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpEpisodeNumber,_tmpSeasonId);
          }
          _tmpCachedItem = new CachedItemEntity(_tmpMovieRowId,_tmpId,_tmpParentLinkKey,_tmpUrl,_tmpNextPageUrl,_tmpRowId,_tmpRowTitle,_tmpTagId,_tmpTitleEn,_tmpTitleFa,_tmpProfileId,_tmpClickAction,_tmpImage,_tmpMore,_tmpComingSoon,_tmpPercentWatched,_tmpSerial,_tmpType,_tmpRowType,_tmpPageOrder);
          final ArrayList<BadgeEntity> _tmpBadgesCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfMovieRowId);
          // Found for every movie row because the first pass added each movie_row_id; the list is
          // empty when the movie has no badges.
          _tmpBadgesCollection = _collectionBadges.get(_tmpKey_2);
          _tmpRelation.add(new MovieWithBadges(_tmpCachedItem,_tmpBadgesCollection));
        }
      }
    } finally {
      // Closed in finally so the cursor is freed even when a type conversion throws.
      _cursor.close();
    }
  }

  // Adds to each list the badges whose parent_movie_row_id equals its key; like the other loaders
  // it returns at once for an empty map and batches large maps.
  public final void loadBadgesFor(@NonNull final ArrayMap<String, ArrayList<BadgeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        loadBadgesFor(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here fixes the hard-coded cursor indexes 0 to 6 used below.
    _stringBuilder.append("SELECT `id`,`parent_movie_row_id`,`background_color`,`text_color`,`text`,`icon`,`type` FROM `badges` WHERE `parent_movie_row_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_movie_row_id");
      // Without a parent_movie_row_id column no badge can be matched to a movie, so nothing is
      // added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentMovieRowId = 1;
      final int _cursorIndexOfBackgroundColor = 2;
      final int _cursorIndexOfTextColor = 3;
      final int _cursorIndexOfText = 4;
      final int _cursorIndexOfIcon = 5;
      final int _cursorIndexOfType = 6;
      while (_cursor.moveToNext()) {
        // Badges whose parent id is not in the map are skipped.
        final ArrayList<BadgeEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpParentMovieRowId;
          _tmpParentMovieRowId = _cursor.getString(_cursorIndexOfParentMovieRowId);
          final String _tmpBackgroundColor;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null;
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpTextColor;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpTextColor = null;
          } else {
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final Badge.Info.Type _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          // Each stored type must be one of the names toBadgeType knows, or this call throws and
          // the whole observed read fails.
          _tmpType = toBadgeType(_tmp);
          _tmpRelation.add(new BadgeEntity(_tmpId,_tmpParentMovieRowId,_tmpBackgroundColor,_tmpTextColor,_tmpText,_tmpIcon,_tmpType));
        }
      }
    } finally {
      // Closed in finally so the cursor is freed even when toBadgeType throws.
      _cursor.close();
    }
  }
}
