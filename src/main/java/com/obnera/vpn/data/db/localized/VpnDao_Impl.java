/*
 * Implements VpnDao on a RoomDatabase. insertAll binds each VpnConfiguration into a prepared
 * insert inside a write transaction. deleteAll runs a shared DELETE statement. replaceAll runs the
 * interface's own body inside withTransaction. getAll maps query rows back into VpnConfiguration
 * objects as a Flow that reruns when the table changes. LocalDao_Impl also uses the bindString
 * helper defined here.
 */
package com.obnera.vpn.data.db.localized;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnera.vpn.data.models.VpnConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * In the shape Room 2.4 generates for VpnDao. Written by hand, since a Room compiler would also
 * regenerate VpnDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VpnDao_Impl implements VpnDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VpnConfiguration> __insertionAdapterOfVpnConfiguration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VpnDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVpnConfiguration = new EntityInsertionAdapter<VpnConfiguration>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0): an id of 0 lets SQLite pick the next AUTOINCREMENT value.
        return "INSERT OR ABORT INTO `table_vpnconfigs` (`country`,`countryFlagUrl`,`ip`,`sessions`,`upTime`,`speed`,`config`,`score`,`expireTime`,`username`,`password`,`premium`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VpnConfiguration value) {
        bindString(stmt, 1, value.getCountry());
        bindString(stmt, 2, value.getCountryFlagUrl());
        bindString(stmt, 3, value.getIp());
        bindString(stmt, 4, value.getSessions());
        bindString(stmt, 5, value.getUpTime());
        bindString(stmt, 6, value.getSpeed());
        bindString(stmt, 7, value.getConfig());
        // score and expireTime are primitives, so they bind directly with no null branch.
        stmt.bindLong(8, value.getScore());
        stmt.bindLong(9, value.getExpireTime());
        bindString(stmt, 10, value.getUsername());
        bindString(stmt, 11, value.getPassword());
        // SQLite has no boolean type. premium is stored as 1 or 0, and getAll reads it back as !=
        // 0.
        stmt.bindLong(12, value.getPremium() ? 1 : 0);
        // The default id of 0 becomes NULL through nullif, so each fetched server gets a fresh
        // key. Two list items with the same nonzero id make the whole insert abort.
        stmt.bindLong(13, value.getId());
      }
    };
    // One compiled DELETE is kept and handed out through acquire and release, rather than being
    // compiled on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_vpnconfigs";
      }
    };
  }

  @Override
  public Object insertAll(final List<VpnConfiguration> configs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are inserted within one transaction, so a failure on any item rolls back the
          // ones before it. An empty list inserts nothing.
          __insertionAdapterOfVpnConfiguration.insert(configs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceAll(final List<VpnConfiguration> configs,
      final Continuation<? super Unit> continuation) {
    // withTransaction opens one transaction and runs VpnDao's default body for replaceAll on this
    // DAO. The deleteAll and insertAll calls inside it join that transaction, so the swap commits
    // or rolls back as a whole. With an empty list, the table ends up empty.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VpnDao.DefaultImpls.replaceAll(VpnDao_Impl.this, configs, __cont), continuation);
  }

  @Override
  public Flow<List<VpnConfiguration>> getAll() {
    // The statement is acquired once per Flow and released only in finalize, because every change
    // to the table reruns the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_vpnconfigs ORDER BY id", 0);
    // An invalidation of table_vpnconfigs, for example from replaceAll or VpnWorker's refresh,
    // reruns the callable and emits the new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"table_vpnconfigs"}, new Callable<List<VpnConfiguration>>() {
      @Override
      public List<VpnConfiguration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryFlagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "countryFlagUrl");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
          final int _cursorIndexOfUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "upTime");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<VpnConfiguration> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The constructor arguments follow the data class's column order. id is read as an int
            // to match its Int type.
            _result.add(new VpnConfiguration(_cursor.getString(_cursorIndexOfCountry),
                _cursor.getString(_cursorIndexOfCountryFlagUrl), _cursor.getString(_cursorIndexOfIp),
                _cursor.getString(_cursorIndexOfSessions), _cursor.getString(_cursorIndexOfUpTime),
                _cursor.getString(_cursorIndexOfSpeed), _cursor.getString(_cursorIndexOfConfig),
                _cursor.getInt(_cursorIndexOfScore), _cursor.getLong(_cursorIndexOfExpireTime),
                _cursor.getString(_cursorIndexOfUsername), _cursor.getString(_cursorIndexOfPassword),
                _cursor.getInt(_cursorIndexOfPremium) != 0, _cursor.getInt(_cursorIndexOfId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds SQL NULL for a null value and the text otherwise, so callers need not branch on
  // nullability.
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // None of VpnConfiguration's columns needs a type converter.
    return Collections.emptyList();
  }
}
