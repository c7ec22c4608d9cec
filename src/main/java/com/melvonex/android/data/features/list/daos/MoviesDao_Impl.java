/*
 * Stores and reads cached list items in a SQLite table named movies through Room, converting each
 * CachedItemEntity to and from 33 flat columns. The constructor builds one insert adapter and two
 * shared delete statements over the same database. Writes flatten the nested click action, image,
 * more and serial objects into grouped columns. All three readers rebuild those groups with the
 * same mapping, turning a group back into null only when every column in it is null. The
 * suspending deletes run through CoroutinesRoom, observeMovies returns a Flow that re-queries when
 * the table changes, and the remaining methods block the calling thread inside their own
 * transaction where they write.
 */
package com.melvonex.android.data.features.list.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvonex.android.data.features.list.entities.CachedItemEntity;
import com.melvonex.android.data.features.list.entities.ClickActionConverter;
import com.melvonex.android.data.features.list.entities.ClickActionEntity;
import com.melvonex.android.data.features.list.entities.ImageEntity;
import com.melvonex.android.data.features.list.entities.MoreEntity;
import com.melvonex.android.data.features.list.entities.SerialEntity;
import com.melvonex.android.domain.features.list.models.ClickAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MoviesDao. Every query here reads or writes the one movies table, so any change to
 * its column set must be made in the insert SQL, the bind order and all three cursor mappings
 * together.
 */
public final class MoviesDao_Impl implements MoviesDao {
  /**
   * Shared by every operation: it opens the transactions, runs the queries and supplies the table
   * invalidation that drives observeMovies.
   */
  public final RoomDatabase __db;

  /**
   * Turns a CachedItemEntity or a list of them into INSERT OR REPLACE executions. The callers, not
   * the adapter, open the surrounding transaction.
   */
  public final EntityInsertionAdapter<CachedItemEntity> __insertionAdapterOfCachedItemEntity;

  /**
   * Reused statement for deleting by url. Each use must acquire it and then release it, so
   * concurrent callers do not bind over each other's argument.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteMoviesByUrl;

  /**
   * Reused statement that clears the whole table. It takes no arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;

  /**
   * Stays null until the first getConverter call fills it from the database. After that, every
   * bind and read reuses the same converter instance.
   */
  public ClickActionConverter __clickActionConverter;

  /**
   * Builds the statement wrappers only. No SQL runs until a DAO method is called.
   */
  public MoviesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter's bind method can reach encodeClickActionType and getConverter through
    // MoviesDao_Impl.this, which is why those helpers live on the outer class.
    this.__insertionAdapterOfCachedItemEntity = new EntityInsertionAdapter<CachedItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing row's key or unique constraint
        // replaces that row instead of failing the insert. The 33 placeholders line up one to one
        // with the column list, in order.
        return "INSERT OR REPLACE INTO `movies` (`movie_row_id`,`id`,`parent_link_key`,`url`,`next_page_url`,`row_id`,`row_title`,`tag_id`,`title_en`,`title_fa`,`profile_id`,`coming_soon`,`percent_watched`,`type`,`row_type`,`page_order`,`click_type`,`click_args`,`cover`,`small_thumbnail`,`medium_thumbnail`,`large_thumbnail`,`more_show_all`,`more_is_not_no_link`,`more_link_key`,`more_tag_id`,`more_clickAction`,`more_type`,`title`,`episode_title`,`season_title`,`episode_number`,`season_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CachedItemEntity entity) {
        // Parameter indexes are 1-based and follow the column order of the INSERT text exactly.
        // Binding to the wrong index would quietly store a value in a neighbouring column.
        statement.bindString(1, entity.getMovieRowId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getParentLinkKey());
        statement.bindString(4, entity.getUrl());
        statement.bindString(5, entity.getNextPageUrl());
        // row_id is written as a 64-bit integer, and the readers read it back with getLong.
        statement.bindLong(6, entity.getRowId());
        statement.bindString(7, entity.getRowTitle());
        statement.bindString(8, entity.getTagId());
        // Only title_en, coming_soon, type and the three embedded groups are checked for null
        // before binding. The other getters are expected to return non-null values, since
        // bindString rejects null.
        if (entity.getTitleEn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitleEn());
        }
        statement.bindString(10, entity.getTitleFa());
        statement.bindString(11, entity.getProfileId());
        if (entity.getComingSoon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getComingSoon());
        }
        // percent_watched is stored as an integer and read back with getInt, so any fraction is
        // lost before it reaches this point.
        statement.bindLong(13, entity.getPercentWatched());
        // type is a boxed Integer here, so null is kept as SQL NULL rather than being turned into
        // 0.
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getType());
        }
        statement.bindLong(15, entity.getRowType());
        statement.bindLong(16, entity.getPageOrder());
        // The click action is spread across click_type and click_args. When it is absent, both
        // columns are set to NULL, which is exactly the state the readers check to rebuild it as
        // null.
        final ClickActionEntity _tmp = entity.getClickAction();
        if (_tmp != null) {
          // The enum is stored as its constant name, for example DETAIL becomes the text "DETAIL",
          // so decodeClickActionType can map it back.
          statement.bindString(17, MoviesDao_Impl.this.encodeClickActionType(_tmp.getType()));
          statement.bindString(18, _tmp.getArgs());
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // The image has no null check, so every stored row has its four image columns filled and
        // always reads back as a non-null ImageEntity.
        final ImageEntity _tmp_1 = entity.getImage();
        statement.bindString(19, _tmp_1.getCoverAlias());
        statement.bindString(20, _tmp_1.getSmallThumbnailAlias());
        statement.bindString(21, _tmp_1.getMediumThumbnailAlias());
        statement.bindString(22, _tmp_1.getLargeThumbnailAlias());
        // The six more_* columns carry the optional MoreEntity. They are either all set from the
        // object or all NULL.
        final MoreEntity _tmp_2 = entity.getMore();
        if (_tmp_2 != null) {
          // SQLite has no boolean type, so true is written as 1 and false as 0. The readers treat
          // any non-zero value as true.
          statement.bindLong(23, _tmp_2.isShowAllAlias() ? 1L : 0L);
          statement.bindLong(24, _tmp_2.isNotNoLinkAlias() ? 1L : 0L);
          statement.bindString(25, _tmp_2.getLinkKeyAlias());
          statement.bindString(26, _tmp_2.getTagIdAlias());
          // The more group's click action is a domain ClickAction, not a ClickActionEntity, so it
          // is serialised to one string by the converter instead of using the two-column encoding.
          statement.bindString(27, MoviesDao_Impl.this.getConverter().fromClickAction(_tmp_2.getClickActionAlias()));
          statement.bindLong(28, _tmp_2.getTypeAlias());
        } else {
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // The five serial columns carry the optional SerialEntity. They are set together or all
        // NULL, matching the all-null test in the readers.
        final SerialEntity _tmp_3 = entity.getSerial();
        if (_tmp_3 != null) {
          statement.bindString(29, _tmp_3.getTitleValue());
          statement.bindString(30, _tmp_3.getEpisodeTitleValue());
          statement.bindString(31, _tmp_3.getSeasonTitleValue());
          statement.bindString(32, _tmp_3.getEpisodeNumberValue());
          statement.bindString(33, _tmp_3.getSeasonIdValue());
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
      }
    };
    // Shared statement used by deleteMoviesByUrl. Its single placeholder is bound again on each
    // call.
    this.__preparedStmtOfDeleteMoviesByUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from movies where url =?";
      }
    };
    // Shared statement used by deleteAllMovies. It removes every row regardless of url or profile.
    this.__preparedStmtOfDeleteAllMovies = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from movies";
      }
    };
  }

  /**
   * Suspending delete of all rows. CoroutinesRoom.execute runs the callable on Room's transaction
   * executor when called from a coroutine, and the Continuation parameter is how the suspend
   * signature surfaces in Java.
   */
  @Override
  public Object deleteAllMovies(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to the shared wrapper even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMovies.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking the transaction successful before endTransaction is what commits it. If an
            // exception skips this line, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllMovies.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns a cold Flow. Each time the movies table is invalidated by a write through this
   * database, the callable reruns and emits a fresh list filtered by both url and profileId.
   */
  @Override
  public Flow<List<CachedItemEntity>> observeMovies(final String url, final String profileId) {
    // Rows are ordered by page_order ascending, so a page's items arrive in their stored position
    // order rather than in insertion order.
    final String _sql = "select * from movies where url =? and profile_id = ? order by page_order";
    // The query object is created and bound once, when observeMovies is called. The same bound
    // arguments are reused for every later emission of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    _argIndex = 2;
    _statement.bindString(_argIndex, profileId);
    // false means the query is not wrapped in a transaction. The single-element table array is the
    // invalidation set, so only writes to movies cause a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"movies"}, new Callable<List<CachedItemEntity>>() {
      @Override
      @NonNull
      public List<CachedItemEntity> call() throws Exception {
        // A new cursor is opened on every emission. No cancellation signal is passed, so a running
        // query finishes even if the collector stops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of once per row.
          // getColumnIndexOrThrow throws if the table lacks a column, for example after a schema
          // change that drops one.
          final int _cursorIndexOfMovieRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_row_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_link_key");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfNextPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page_url");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
          final int _cursorIndexOfRowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "row_title");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
          final int _cursorIndexOfTitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_fa");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon");
          final int _cursorIndexOfPercentWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_watched");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRowType = CursorUtil.getColumnIndexOrThrow(_cursor, "row_type");
          final int _cursorIndexOfPageOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "page_order");
          final int _cursorIndexOfClickType = CursorUtil.getColumnIndexOrThrow(_cursor, "click_type");
          final int _cursorIndexOfClickArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "click_args");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfSmallThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "small_thumbnail");
          final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
          final int _cursorIndexOfLargeThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "large_thumbnail");
          final int _cursorIndexOfShowAll = CursorUtil.getColumnIndexOrThrow(_cursor, "more_show_all");
          final int _cursorIndexOfNotNoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "more_is_not_no_link");
          final int _cursorIndexOfLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "more_link_key");
          final int _cursorIndexOfTagId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "more_tag_id");
          final int _cursorIndexOfClickActionAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "more_clickAction");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "more_type");
          final int _cursorIndexOfTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEpisodeTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
          final int _cursorIndexOfSeasonTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "season_title");
          final int _cursorIndexOfEpisodeNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfSeasonIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          // The list is pre-sized to the cursor's row count. With zero matching rows the loop
          // never runs and an empty list is emitted.
          final List<CachedItemEntity> _result = new ArrayList<CachedItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpMovieRowId = _cursor.getString(_cursorIndexOfMovieRowId);
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParentLinkKey = _cursor.getString(_cursorIndexOfParentLinkKey);
            final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpNextPageUrl = _cursor.getString(_cursorIndexOfNextPageUrl);
            final long _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            final String _tmpRowTitle = _cursor.getString(_cursorIndexOfRowTitle);
            final String _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            final String _tmpTitleEn;
            // For nullable columns, isNull is checked first so a NULL becomes a Java null, rather
            // than whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfTitleEn)) {
              _tmpTitleEn = null;
            } else {
              _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
            }
            final String _tmpTitleFa = _cursor.getString(_cursorIndexOfTitleFa);
            final String _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            final String _tmpComingSoon;
            if (_cursor.isNull(_cursorIndexOfComingSoon)) {
              _tmpComingSoon = null;
            } else {
              _tmpComingSoon = _cursor.getString(_cursorIndexOfComingSoon);
            }
            final int _tmpPercentWatched = _cursor.getInt(_cursorIndexOfPercentWatched);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              // Unboxing from getInt into Integer only happens when the column is non-NULL. A
              // stored NULL stays null instead of becoming 0.
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final int _tmpRowType = _cursor.getInt(_cursorIndexOfRowType);
            final int _tmpPageOrder = _cursor.getInt(_cursorIndexOfPageOrder);
            final ClickActionEntity _tmpClickAction;
            // The click action is rebuilt whenever at least one of its two columns is non-NULL.
            // Only the both-NULL case, which bind writes for an absent action, yields null.
            if (!(_cursor.isNull(_cursorIndexOfClickType) && _cursor.isNull(_cursorIndexOfClickArgs))) {
              final ClickActionEntity.Type _tmpType_1;
              // The stored type text is mapped back to the enum. A value outside the six names
              // throws IllegalArgumentException and ends this emission with an error.
              _tmpType_1 = MoviesDao_Impl.this.decodeClickActionType(_cursor.getString(_cursorIndexOfClickType));
              final String _tmpArgs;
              _tmpArgs = _cursor.getString(_cursorIndexOfClickArgs);
              _tmpClickAction = new ClickActionEntity(_tmpType_1,_tmpArgs);
            } else {
              _tmpClickAction = null;
            }
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpSmallThumbnail;
            _tmpSmallThumbnail = _cursor.getString(_cursorIndexOfSmallThumbnail);
            final String _tmpMediumThumbnail;
            _tmpMediumThumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
            final String _tmpLargeThumbnail;
            _tmpLargeThumbnail = _cursor.getString(_cursorIndexOfLargeThumbnail);
            // Unlike the other groups, the image is always constructed, even if all four columns
            // happen to be NULL.
            final ImageEntity _tmpImage = new ImageEntity(_tmpCover,_tmpSmallThumbnail,_tmpMediumThumbnail,_tmpLargeThumbnail);
            final MoreEntity _tmpMore;
            // A MoreEntity is built unless all six more_* columns are NULL. If only some are NULL,
            // the remaining getInt and getString reads run on those NULL columns.
            if (!(_cursor.isNull(_cursorIndexOfShowAll) && _cursor.isNull(_cursorIndexOfNotNoLink) && _cursor.isNull(_cursorIndexOfLinkKey) && _cursor.isNull(_cursorIndexOfTagId_1) && _cursor.isNull(_cursorIndexOfClickActionAlias) && _cursor.isNull(_cursorIndexOfType_1))) {
              final boolean _tmpShowAll;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowAll);
              // The stored integer is converted back to a boolean. A stored 1 gives true, a stored
              // 0 gives false, and any other non-zero value such as 2 also gives true.
              _tmpShowAll = _tmp_2 != 0;
              final boolean _tmpNotNoLink;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfNotNoLink);
              _tmpNotNoLink = _tmp_3 != 0;
              final String _tmpLinkKey;
              _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
              final String _tmpTagId_1;
              _tmpTagId_1 = _cursor.getString(_cursorIndexOfTagId_1);
              final ClickAction _tmpClickAction_1;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfClickActionAlias);
              // The converter turns the single stored string back into a ClickAction, reversing
              // fromClickAction in bind.
              _tmpClickAction_1 = MoviesDao_Impl.this.getConverter().toClickAction(_tmp_4);
              final int _tmpType_2;
              _tmpType_2 = _cursor.getInt(_cursorIndexOfType_1);
              _tmpMore = new MoreEntity(_tmpShowAll,_tmpNotNoLink,_tmpLinkKey,_tmpTagId_1,_tmpClickAction_1,_tmpType_2);
            } else {
              _tmpMore = null;
            }
            final SerialEntity _tmpSerial;
            // The same all-columns-NULL rule as the more group decides whether SerialEntity is
            // null.
            if (!(_cursor.isNull(_cursorIndexOfTitleValue) && _cursor.isNull(_cursorIndexOfEpisodeTitleValue) && _cursor.isNull(_cursorIndexOfSeasonTitleValue) && _cursor.isNull(_cursorIndexOfEpisodeNumberValue) && _cursor.isNull(_cursorIndexOfSeasonIdValue))) {
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitleValue);
              final String _tmpEpisodeTitle;
              _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitleValue);
              final String _tmpSeasonTitle;
              _tmpSeasonTitle = _cursor.getString(_cursorIndexOfSeasonTitleValue);
              final String _tmpEpisodeNumber;
              _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumberValue);
              final String _tmpSeasonId;
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonIdValue);
              _tmpSerial = new SerialEntity(_tmpTitle,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpEpisodeNumber,_tmpSeasonId);
            } else {
              _tmpSerial = null;
            }
            // The constructor's argument order is not the column order: clickAction, image and
            // more come before comingSoon, and serial, type, rowType and pageOrder come last.
            // Reordering the columns must not change this call.
            _result.add(new CachedItemEntity(_tmpMovieRowId,_tmpId,_tmpParentLinkKey,_tmpUrl,_tmpNextPageUrl,_tmpRowId,_tmpRowTitle,_tmpTagId,_tmpTitleEn,_tmpTitleFa,_tmpProfileId,_tmpClickAction,_tmpImage,_tmpMore,_tmpComingSoon,_tmpPercentWatched,_tmpSerial,_tmpType,_tmpRowType,_tmpPageOrder));
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission. The query object stays alive because
          // the Flow reuses it on the next invalidation.
          _cursor.close();
        }
      }

      // The bound query can only be returned to Room's pool once this callable becomes
      // unreachable. That is when the Flow is no longer referenced, so the release happens in
      // finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking single insert. assertNotSuspendingTransaction throws if this is called inside a
   * transaction opened through Room's coroutine API, where a blocking call on this thread could
   * deadlock.
   */
  @Override
  public void insertMovie(final CachedItemEntity movieEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE inside the transaction: on success the row is committed, and on an
      // exception endTransaction rolls it back.
      __insertionAdapterOfCachedItemEntity.insert(movieEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of every row whose parent_link_key equals key. No ORDER BY is given, so row
   * order is whatever SQLite returns, unlike observeMovies.
   */
  @Override
  public List<CachedItemEntity> getMoviesByLinkKey(final String key) {
    final String _sql = "select * from movies where parent_link_key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread. It uses the same column-to-object mapping
    // as observeMovies, so a change to one mapping must be repeated in the others.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovieRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_link_key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNextPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page_url");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfRowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "row_title");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
      final int _cursorIndexOfTitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_fa");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon");
      final int _cursorIndexOfPercentWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_watched");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRowType = CursorUtil.getColumnIndexOrThrow(_cursor, "row_type");
      final int _cursorIndexOfPageOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "page_order");
      final int _cursorIndexOfClickType = CursorUtil.getColumnIndexOrThrow(_cursor, "click_type");
      final int _cursorIndexOfClickArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "click_args");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfSmallThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "small_thumbnail");
      final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
      final int _cursorIndexOfLargeThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "large_thumbnail");
      final int _cursorIndexOfShowAll = CursorUtil.getColumnIndexOrThrow(_cursor, "more_show_all");
      final int _cursorIndexOfNotNoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "more_is_not_no_link");
      final int _cursorIndexOfLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "more_link_key");
      final int _cursorIndexOfTagId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "more_tag_id");
      final int _cursorIndexOfClickActionAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "more_clickAction");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "more_type");
      final int _cursorIndexOfTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEpisodeTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfSeasonTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "season_title");
      final int _cursorIndexOfEpisodeNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
      final int _cursorIndexOfSeasonIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final List<CachedItemEntity> _result = new ArrayList<CachedItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // A non-NULL click_type decodes through decodeClickActionType. An unknown stored name
        // throws and aborts the whole read.
        if (!(_cursor.isNull(_cursorIndexOfClickType) && _cursor.isNull(_cursorIndexOfClickArgs))) {
          final ClickActionEntity.Type _tmpType_1;
          _tmpType_1 = this.decodeClickActionType(_cursor.getString(_cursorIndexOfClickType));
          final String _tmpArgs;
          _tmpArgs = _cursor.getString(_cursorIndexOfClickArgs);
          _tmpClickAction = new ClickActionEntity(_tmpType_1,_tmpArgs);
        } else {
          _tmpClickAction = null;
        }
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpSmallThumbnail;
        _tmpSmallThumbnail = _cursor.getString(_cursorIndexOfSmallThumbnail);
        final String _tmpMediumThumbnail;
        _tmpMediumThumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
        final String _tmpLargeThumbnail;
        _tmpLargeThumbnail = _cursor.getString(_cursorIndexOfLargeThumbnail);
        final ImageEntity _tmpImage = new ImageEntity(_tmpCover,_tmpSmallThumbnail,_tmpMediumThumbnail,_tmpLargeThumbnail);
        final MoreEntity _tmpMore;
        // MoreEntity is built unless all six more_* columns are NULL. A row written with more set
        // to null reads back as null.
        if (!(_cursor.isNull(_cursorIndexOfShowAll) && _cursor.isNull(_cursorIndexOfNotNoLink) && _cursor.isNull(_cursorIndexOfLinkKey) && _cursor.isNull(_cursorIndexOfTagId_1) && _cursor.isNull(_cursorIndexOfClickActionAlias) && _cursor.isNull(_cursorIndexOfType_1))) {
          final boolean _tmpShowAll;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShowAll);
          _tmpShowAll = _tmp != 0;
          final boolean _tmpNotNoLink;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfNotNoLink);
          _tmpNotNoLink = _tmp_1 != 0;
          final String _tmpLinkKey;
          _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
          final String _tmpTagId_1;
          _tmpTagId_1 = _cursor.getString(_cursorIndexOfTagId_1);
          final ClickAction _tmpClickAction_1;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfClickActionAlias);
          _tmpClickAction_1 = this.getConverter().toClickAction(_tmp_2);
          final int _tmpType_2;
          _tmpType_2 = _cursor.getInt(_cursorIndexOfType_1);
          _tmpMore = new MoreEntity(_tmpShowAll,_tmpNotNoLink,_tmpLinkKey,_tmpTagId_1,_tmpClickAction_1,_tmpType_2);
        } else {
          _tmpMore = null;
        }
        final SerialEntity _tmpSerial;
        // SerialEntity is null only when all five serial columns are NULL, mirroring the all-NULL
        // write in bind.
        if (!(_cursor.isNull(_cursorIndexOfTitleValue) && _cursor.isNull(_cursorIndexOfEpisodeTitleValue) && _cursor.isNull(_cursorIndexOfSeasonTitleValue) && _cursor.isNull(_cursorIndexOfEpisodeNumberValue) && _cursor.isNull(_cursorIndexOfSeasonIdValue))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitleValue);
          final String _tmpEpisodeTitle;
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitleValue);
          final String _tmpSeasonTitle;
          _tmpSeasonTitle = _cursor.getString(_cursorIndexOfSeasonTitleValue);
          final String _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumberValue);
          final String _tmpSeasonId;
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonIdValue);
          _tmpSerial = new SerialEntity(_tmpTitle,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpEpisodeNumber,_tmpSeasonId);
        } else {
          _tmpSerial = null;
        }
        _result.add(new CachedItemEntity(_tmpMovieRowId,_tmpId,_tmpParentLinkKey,_tmpUrl,_tmpNextPageUrl,_tmpRowId,_tmpRowTitle,_tmpTagId,_tmpTitleEn,_tmpTitleFa,_tmpProfileId,_tmpClickAction,_tmpImage,_tmpMore,_tmpComingSoon,_tmpPercentWatched,_tmpSerial,_tmpType,_tmpRowType,_tmpPageOrder));
      }
      return _result;
    } finally {
      // Both the cursor and the query are released here because this query is used once. The
      // finally runs even if a decode throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending delete of every row with the given url, across all profiles. It resumes with the
   * number of rows removed.
   */
  @Override
  public Object deleteMoviesByUrl(final String url, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMoviesByUrl.acquire();
        int _argIndex = 1;
        // The shared statement's one placeholder is bound to url before the transaction begins.
        _stmt.bindString(_argIndex, url);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the DELETE touched. For example, with
            // three rows stored under that url the result is 3, and it is 0 when none match.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The count is returned from inside the try, so setTransactionSuccessful has already
            // run and endTransaction commits before the value reaches the caller.
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMoviesByUrl.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of the entire table with no filter or ordering. Rows for every url and profile
   * are included.
   */
  @Override
  public List<CachedItemEntity> getAllMovies() {
    final String _sql = "select * from movies";
    // Zero arguments are declared because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovieRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_link_key");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfNextPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "next_page_url");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfRowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "row_title");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
      final int _cursorIndexOfTitleFa = CursorUtil.getColumnIndexOrThrow(_cursor, "title_fa");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon");
      final int _cursorIndexOfPercentWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_watched");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRowType = CursorUtil.getColumnIndexOrThrow(_cursor, "row_type");
      final int _cursorIndexOfPageOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "page_order");
      final int _cursorIndexOfClickType = CursorUtil.getColumnIndexOrThrow(_cursor, "click_type");
      final int _cursorIndexOfClickArgs = CursorUtil.getColumnIndexOrThrow(_cursor, "click_args");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfSmallThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "small_thumbnail");
      final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
      final int _cursorIndexOfLargeThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "large_thumbnail");
      final int _cursorIndexOfShowAll = CursorUtil.getColumnIndexOrThrow(_cursor, "more_show_all");
      final int _cursorIndexOfNotNoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "more_is_not_no_link");
      final int _cursorIndexOfLinkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "more_link_key");
      final int _cursorIndexOfTagId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "more_tag_id");
      final int _cursorIndexOfClickActionAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "more_clickAction");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "more_type");
      final int _cursorIndexOfTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEpisodeTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfSeasonTitleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "season_title");
      final int _cursorIndexOfEpisodeNumberValue = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
      final int _cursorIndexOfSeasonIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      // Pre-sized to the row count. An empty table gives an empty list, not null.
      final List<CachedItemEntity> _result = new ArrayList<CachedItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // As in the other readers, only a click action whose two columns are both NULL comes back
        // as null.
        if (!(_cursor.isNull(_cursorIndexOfClickType) && _cursor.isNull(_cursorIndexOfClickArgs))) {
          final ClickActionEntity.Type _tmpType_1;
          _tmpType_1 = this.decodeClickActionType(_cursor.getString(_cursorIndexOfClickType));
          final String _tmpArgs;
          _tmpArgs = _cursor.getString(_cursorIndexOfClickArgs);
          _tmpClickAction = new ClickActionEntity(_tmpType_1,_tmpArgs);
        } else {
          _tmpClickAction = null;
        }
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpSmallThumbnail;
        _tmpSmallThumbnail = _cursor.getString(_cursorIndexOfSmallThumbnail);
        final String _tmpMediumThumbnail;
        _tmpMediumThumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
        final String _tmpLargeThumbnail;
        _tmpLargeThumbnail = _cursor.getString(_cursorIndexOfLargeThumbnail);
        final ImageEntity _tmpImage = new ImageEntity(_tmpCover,_tmpSmallThumbnail,_tmpMediumThumbnail,_tmpLargeThumbnail);
        final MoreEntity _tmpMore;
        // The six-column all-NULL check decides between null and a rebuilt MoreEntity. Partially
        // NULL groups still produce an object.
        if (!(_cursor.isNull(_cursorIndexOfShowAll) && _cursor.isNull(_cursorIndexOfNotNoLink) && _cursor.isNull(_cursorIndexOfLinkKey) && _cursor.isNull(_cursorIndexOfTagId_1) && _cursor.isNull(_cursorIndexOfClickActionAlias) && _cursor.isNull(_cursorIndexOfType_1))) {
          final boolean _tmpShowAll;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShowAll);
          _tmpShowAll = _tmp != 0;
          final boolean _tmpNotNoLink;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfNotNoLink);
          _tmpNotNoLink = _tmp_1 != 0;
          final String _tmpLinkKey;
          _tmpLinkKey = _cursor.getString(_cursorIndexOfLinkKey);
          final String _tmpTagId_1;
          _tmpTagId_1 = _cursor.getString(_cursorIndexOfTagId_1);
          final ClickAction _tmpClickAction_1;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfClickActionAlias);
          // The more group's action goes through the shared converter obtained from getConverter,
          // the same instance bind uses.
          _tmpClickAction_1 = this.getConverter().toClickAction(_tmp_2);
          final int _tmpType_2;
          _tmpType_2 = _cursor.getInt(_cursorIndexOfType_1);
          _tmpMore = new MoreEntity(_tmpShowAll,_tmpNotNoLink,_tmpLinkKey,_tmpTagId_1,_tmpClickAction_1,_tmpType_2);
        } else {
          _tmpMore = null;
        }
        final SerialEntity _tmpSerial;
        // Serial columns follow the same rule: all five NULL gives a null SerialEntity.
        if (!(_cursor.isNull(_cursorIndexOfTitleValue) && _cursor.isNull(_cursorIndexOfEpisodeTitleValue) && _cursor.isNull(_cursorIndexOfSeasonTitleValue) && _cursor.isNull(_cursorIndexOfEpisodeNumberValue) && _cursor.isNull(_cursorIndexOfSeasonIdValue))) {
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitleValue);
          final String _tmpEpisodeTitle;
          _tmpEpisodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitleValue);
          final String _tmpSeasonTitle;
          _tmpSeasonTitle = _cursor.getString(_cursorIndexOfSeasonTitleValue);
          final String _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getString(_cursorIndexOfEpisodeNumberValue);
          final String _tmpSeasonId;
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonIdValue);
          _tmpSerial = new SerialEntity(_tmpTitle,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpEpisodeNumber,_tmpSeasonId);
        } else {
          _tmpSerial = null;
        }
        _result.add(new CachedItemEntity(_tmpMovieRowId,_tmpId,_tmpParentLinkKey,_tmpUrl,_tmpNextPageUrl,_tmpRowId,_tmpRowTitle,_tmpTagId,_tmpTitleEn,_tmpTitleFa,_tmpProfileId,_tmpClickAction,_tmpImage,_tmpMore,_tmpComingSoon,_tmpPercentWatched,_tmpSerial,_tmpType,_tmpRowType,_tmpPageOrder));
      }
      return _result;
    } finally {
      _cursor.close();
      // The one-shot query is returned to the pool together with the closed cursor.
      _statement.release();
    }
  }

  /**
   * Blocking bulk insert. All items share one transaction, so an exception on any item rolls back
   * the ones already inserted. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertMovies(final List<CachedItemEntity> movieEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes its prepared INSERT once per element in iteration order. A later item
      // with the same key replaces an earlier one because of OR REPLACE.
      __insertionAdapterOfCachedItemEntity.insert(movieEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps each of the six listed enum constants to text identical to its name. Any other constant
   * throws IllegalArgumentException, which aborts the insert that called it.
   */
  public final String encodeClickActionType(@NonNull final ClickActionEntity.Type _value) {
    final String _result;
    switch (_value) {
      case TAG: {
        _result = "TAG";
      } break;
      case CATEGORY: {
        _result = "CATEGORY";
      } break;
      case DETAIL: {
        _result = "DETAIL";
      } break;
      case PLAYER: {
        _result = "PLAYER";
      } break;
      case LIVE_PLAYER: {
        _result = "LIVE_PLAYER";
      } break;
      case MORE: {
        _result = "MORE";
      } break;
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  public final ClickActionEntity.Type decodeClickActionType(@NonNull final String _value) {
    final ClickActionEntity.Type _result;
    // The String switch matches exactly and is case-sensitive. For example, "PLAYER" maps to
    // PLAYER, while "player" or "" falls to the default branch.
    switch(_value) {
      case "TAG": {
        _result = ClickActionEntity.Type.TAG;
      } break;
      case "CATEGORY": {
        _result = ClickActionEntity.Type.CATEGORY;
      } break;
      case "DETAIL": {
        _result = ClickActionEntity.Type.DETAIL;
      } break;
      case "PLAYER": {
        _result = ClickActionEntity.Type.PLAYER;
      } break;
      case "LIVE_PLAYER": {
        _result = ClickActionEntity.Type.LIVE_PLAYER;
      } break;
      case "MORE": {
        _result = ClickActionEntity.Type.MORE;
      } break;
      default: {
        // An unrecognised stored name throws here. The exception propagates out of the reading
        // method, so one bad row fails the whole query.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
    return _result;
  }

  // Lazily fetches the converter instance registered with the database.
  public final synchronized ClickActionConverter getConverter() {
    // The method is synchronized, so callers from the insert binder and from Flow callables on
    // different threads end up with one converter instance. The first call asks the database for
    // the instance it was given for ClickActionConverter.
    if (__clickActionConverter == null) {
      __clickActionConverter = __db.getTypeConverter(ClickActionConverter.class);
    }
    return __clickActionConverter;
  }

  /**
   * Names ClickActionConverter as the single converter type this DAO relies on. It is the same
   * class that getConverter requests from the database.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(ClickActionConverter.class);
  }
}
