/*
 * Implements LocalDao against a RoomDatabase. The constructor prepares one insert statement and
 * one delete statement. insert and delete each run their statement in a write transaction through
 * CoroutinesRoom.execute. getAll turns a query into a Flow that runs again whenever
 * table_local_config changes. Strings are bound through VpnDao_Impl.bindString, which is why that
 * helper is package-visible.
 */
package com.obnera.vpn.data.db.localized;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnera.vpn.data.models.LocalConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * In the shape Room 2.4 generates for LocalDao. Written by hand, since a Room compiler would also
 * regenerate VpnDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDao_Impl implements LocalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalConfiguration> __insertionAdapterOfLocalConfiguration;

  private final EntityDeletionOrUpdateAdapter<LocalConfiguration> __deletionAdapterOfLocalConfiguration;

  public LocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalConfiguration = new EntityInsertionAdapter<LocalConfiguration>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns the default id of 0 into NULL, so SQLite assigns the key. A nonzero
        // id that is already in the table makes OR ABORT throw, and the transaction in insert then
        // rolls back.
        return "INSERT OR ABORT INTO `table_local_config` (`profileName`,`userName`,`password`,`config`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalConfiguration value) {
        VpnDao_Impl.bindString(stmt, 1, value.getProfileName());
        VpnDao_Impl.bindString(stmt, 2, value.getUserName());
        VpnDao_Impl.bindString(stmt, 3, value.getPassword());
        VpnDao_Impl.bindString(stmt, 4, value.getConfig());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfLocalConfiguration = new EntityDeletionOrUpdateAdapter<LocalConfiguration>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the other fields of the passed profile need not match the stored
        // row. An id with no matching row deletes nothing.
        return "DELETE FROM `table_local_config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalConfiguration value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final LocalConfiguration config,
      final Continuation<? super Unit> continuation) {
    // true makes Room run the callable on its transaction dispatcher and resume the continuation
    // with the result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalConfiguration.insert(config);
          // Without this mark, endTransaction rolls back, so an exception thrown by the insert
          // leaves the table unchanged.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final LocalConfiguration config,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLocalConfiguration.handle(config);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LocalConfiguration>> getAll() {
    // The statement is acquired once per getAll call and reused on every rerun of the query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_local_config ORDER BY id", 0);
    // false reads without a write transaction. The table array tells Room which invalidation
    // should rerun the callable and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"table_local_config"}, new Callable<List<LocalConfiguration>>() {
      @Override
      public List<LocalConfiguration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws rather
          // than letting the code read the wrong one.
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized by the row count up front. An empty table yields an empty list, not
          // null.
          final List<LocalConfiguration> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new LocalConfiguration(_cursor.getString(_cursorIndexOfProfileName),
                _cursor.getString(_cursorIndexOfUserName), _cursor.getString(_cursorIndexOfPassword),
                _cursor.getString(_cursorIndexOfConfig), _cursor.getInt(_cursorIndexOfId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when the callable is collected, because the
        // Flow may rerun it at any time until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // None of LocalConfiguration's columns needs a type converter.
    return Collections.emptyList();
  }
}
