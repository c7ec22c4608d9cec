/*
 * Stores and reads badge rows in the Room table badges, with each row tied to a parent movie row
 * by parent_movie_row_id. Writes go through a reusable insertion adapter that binds a BadgeEntity
 * into an INSERT OR REPLACE, and through a shared delete statement keyed by the parent id. Reads
 * run plain select queries and rebuild BadgeEntity objects column by column. The badge type is
 * stored as text by the two switch helpers at the end, and both read paths rely on them to turn
 * that text back into the enum.
 */
package com.melvonex.android.data.features.list.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvonex.android.data.features.list.entities.BadgeEntity;
import com.melvonex.android.domain.features.list.models.Badge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BadgeDao_Impl implements BadgeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BadgeEntity> __insertionAdapterOfBadgeEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBadgesByRowId;

  public BadgeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO and reused by every insertBadges call; its statement
    // text comes from e() below and its values from bind().
    this.__insertionAdapterOfBadgeEntity = new EntityInsertionAdapter<BadgeEntity>(__db) {
      @Override
      @NonNull
      public String e() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0. OR REPLACE makes an insert
        // that clashes with an existing key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `badges` (`id`,`parent_movie_row_id`,`background_color`,`text_color`,`text`,`icon`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BadgeEntity entity) {
        // Columns 1, 2 and 7 are bound with no null check, so the id, parent id and type must be
        // present. Columns 3 to 6 fall back to bindNull when the entity field is null.
        statement.bindLong(1, entity.getIdAlias());
        statement.bindString(2, entity.getParentMovieRowIdAlias());
        if (entity.getBackgroundColorAlias() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBackgroundColorAlias());
        }
        if (entity.getTextColorAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTextColorAlias());
        }
        if (entity.getTextAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTextAlias());
        }
        if (entity.getIconAlias() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconAlias());
        }
        // The type enum is written as its constant name, so for example FREE becomes the text
        // FREE.
        final String _tmp = __BadgeInfo_Type_enumToString(entity.getTypeAlias());
        statement.bindString(7, _tmp);
      }
    };
    // Held as a shared statement so the delete SQL is reused across deleteBadgesByRowId calls
    // rather than rebuilt each time.
    this.__preparedStmtOfDeleteBadgesByRowId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String e() {
        final String _query = "delete from badges where parent_movie_row_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBadges(final List<BadgeEntity> data) {
    // The s() call in the finally block runs even when j(data) throws, and Y() is reached only
    // when the whole list was handed over without an exception.
    __db.l();
    __db.m();
    try {
      __insertionAdapterOfBadgeEntity.j(data);
      __db.Y();
    } finally {
      __db.s();
    }
  }

  @Override
  public List<BadgeEntity> getAllBadges() {
    final String _sql = "select * from badges";
    // The second argument is the number of bind placeholders, which is zero here because the query
    // has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.l();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfParentMovieRowId = CursorUtil.e(_cursor, "parent_movie_row_id");
      final int _cursorIndexOfBackgroundColor = CursorUtil.e(_cursor, "background_color");
      final int _cursorIndexOfTextColor = CursorUtil.e(_cursor, "text_color");
      final int _cursorIndexOfText = CursorUtil.e(_cursor, "text");
      final int _cursorIndexOfIcon = CursorUtil.e(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
      // The row count presizes the list; an empty table yields an empty list, never null.
      final List<BadgeEntity> _result = new ArrayList<BadgeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BadgeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpParentMovieRowId;
        _tmpParentMovieRowId = _cursor.getString(_cursorIndexOfParentMovieRowId);
        final String _tmpBackgroundColor;
        // The four nullable text columns are checked with isNull first, so a missing value stays
        // null rather than depending on how getString behaves for NULL.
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
        // The type column is read without a null check. Any text that is not one of the eight
        // known names, such as lowercase free, makes stringToEnum throw IllegalArgumentException,
        // and the whole read fails.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __BadgeInfo_Type_stringToEnum(_tmp);
        _item = new BadgeEntity(_tmpId,_tmpParentMovieRowId,_tmpBackgroundColor,_tmpTextColor,_tmpText,_tmpIcon,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are released in finally, so an exception while mapping a
      // row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replaceBadges(final String id, final List<BadgeEntity> data) {
    __db.m();
    try {
      // The replace logic lives in the interface's default implementation. This method only wraps
      // that call in the same try/finally shape as insertBadges, so s() runs even if the delegated
      // call throws.
      BadgeDao.DefaultImpls.replaceBadges(this, id, data);
      __db.Y();
    } finally {
      __db.s();
    }
  }

  @Override
  public List<BadgeEntity> getBadgesByRowId(final String id) {
    final String _sql = "select * from badges where parent_movie_row_id=?";
    // The query has one placeholder, bound below at index 1 to the parent id; the row mapping that
    // follows is the same as in getAllBadges.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.l();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
      final int _cursorIndexOfParentMovieRowId = CursorUtil.e(_cursor, "parent_movie_row_id");
      final int _cursorIndexOfBackgroundColor = CursorUtil.e(_cursor, "background_color");
      final int _cursorIndexOfTextColor = CursorUtil.e(_cursor, "text_color");
      final int _cursorIndexOfText = CursorUtil.e(_cursor, "text");
      final int _cursorIndexOfIcon = CursorUtil.e(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.e(_cursor, "type");
      final List<BadgeEntity> _result = new ArrayList<BadgeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BadgeEntity _item;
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
        _tmpType = __BadgeInfo_Type_stringToEnum(_tmp);
        _item = new BadgeEntity(_tmpId,_tmpParentMovieRowId,_tmpBackgroundColor,_tmpTextColor,_tmpText,_tmpIcon,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBadgesByRowId(final String id) {
    __db.l();
    // The statement is taken from the shared holder before the try and returned to it in the outer
    // finally, so it goes back even if t0() throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBadgesByRowId.b();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.m();
      try {
        _stmt.t0();
        __db.Y();
      } finally {
        __db.s();
      }
    } finally {
      __preparedStmtOfDeleteBadgesByRowId.release(_stmt);
    }
  }

  /**
   * The list is empty because the Type column is converted by the two switch methods below rather
   * than by converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps each of the eight constants to its own name; a null argument throws NullPointerException
   * from the switch itself.
   */
  public final String __BadgeInfo_Type_enumToString(@NonNull final Badge.Info.Type _value) {
    switch (_value) {
      case EXCLUSIVE: return "EXCLUSIVE";
      case BACKSTAGE: return "BACKSTAGE";
      case VISION: return "VISION";
      case HEAR: return "HEAR";
      case ONLINE_RELEASE: return "ONLINE_RELEASE";
      case FREE: return "FREE";
      case COMING_SOON: return "COMING_SOON";
      case UNKNOWN: return "UNKNOWN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive: COMING_SOON maps back to the COMING_SOON constant, but
   * Coming_Soon throws IllegalArgumentException. A null string throws NullPointerException.
   */
  public final Badge.Info.Type __BadgeInfo_Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "EXCLUSIVE": return Badge.Info.Type.EXCLUSIVE;
      case "BACKSTAGE": return Badge.Info.Type.BACKSTAGE;
      case "VISION": return Badge.Info.Type.VISION;
      case "HEAR": return Badge.Info.Type.HEAR;
      case "ONLINE_RELEASE": return Badge.Info.Type.ONLINE_RELEASE;
      case "FREE": return Badge.Info.Type.FREE;
      case "COMING_SOON": return Badge.Info.Type.COMING_SOON;
      case "UNKNOWN": return Badge.Info.Type.UNKNOWN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
