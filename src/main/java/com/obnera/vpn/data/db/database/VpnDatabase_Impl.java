/*
 * Room database implementation for two tables, table_vpnconfigs and table_local_config.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper from the configured
 * factory. That delegate creates or drops the schema, checks that the live tables match the
 * expected columns, and forwards create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches the same two tables so observers learn of writes.
 * Each DAO getter builds its implementation on first call and returns that same instance
 * afterwards.
 */
package com.obnera.vpn.data.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obnera.vpn.data.db.localized.LocalDao;
import com.obnera.vpn.data.db.localized.LocalDao_Impl;
import com.obnera.vpn.data.db.localized.VpnDao;
import com.obnera.vpn.data.db.localized.VpnDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VpnDatabase_Impl extends VpnDatabase {
    /**
     * Both DAO fields start null and are set once by their getters; volatile lets the getters'
     * unlocked read see an instance published under the lock.
     */
    private volatile LocalDao _localDao;
    private volatile VpnDao _vpnDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate for schema version 1; the two trailing strings are hashes handed to
        // RoomOpenHelper for its schema checks, and the first is the same one createAllTables
        // writes into room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns match onValidateSchema exactly; every column is NOT NULL, and an insert
                // that leaves id NULL gets a fresh AUTOINCREMENT key from SQLite.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_vpnconfigs` (`country` TEXT NOT NULL, `countryFlagUrl` TEXT NOT NULL, `ip` TEXT NOT NULL, `sessions` TEXT NOT NULL, `upTime` TEXT NOT NULL, `speed` TEXT NOT NULL, `config` TEXT NOT NULL, `score` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `premium` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_local_config` (`profileName` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `config` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room's bookkeeping table; its fixed row stores the identity hash so later opens
                // can compare it with the expected one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c891e74c0df50d8642ef3a13c92a648b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables, then tells each callback that a destructive
                // migration happened; when mCallbacks is null the loop is skipped.
                _db.execSQL("DROP TABLE IF EXISTS `table_vpnconfigs`");
                _db.execSQL("DROP TABLE IF EXISTS `table_local_config`");
                if (VpnDatabase_Impl.this.mCallbacks != null) {
                    int size = VpnDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VpnDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once the tables exist and forwards the creation event to each registered
                // callback in list order.
                if (VpnDatabase_Impl.this.mCallbacks != null) {
                    int size = VpnDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VpnDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before any callback runs, so a
                // callback that works through this database finds both ready.
                VpnDatabase_Impl.this.mDatabase = _db;
                VpnDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (VpnDatabase_Impl.this.mCallbacks != null) {
                    int size = VpnDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VpnDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before a migration alters tables; onPostMigrate
                // below does nothing.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of table_vpnconfigs: 13 columns, all NOT NULL and none with a
                // default, where only id has primary-key position 1 and the rest have 0. Map order
                // does not matter because the map's equality compares entries by column name.
                HashMap<String, TableInfo.Column> _columnsTableVpnconfigs = new HashMap<>(13);
                _columnsTableVpnconfigs.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("countryFlagUrl", new TableInfo.Column("countryFlagUrl", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("sessions", new TableInfo.Column("sessions", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("upTime", new TableInfo.Column("upTime", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsTableVpnconfigs.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
                _columnsTableVpnconfigs.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsTableVpnconfigs.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
                _columnsTableVpnconfigs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTableVpnconfigs = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTableVpnconfigs = new HashSet<>(0);
                TableInfo _infoTableVpnconfigs = new TableInfo("table_vpnconfigs", _columnsTableVpnconfigs, _foreignKeysTableVpnconfigs, _indicesTableVpnconfigs);
                // Reads the real table; any difference TableInfo.equals finds returns a failure at
                // once, so table_local_config is examined only when this table matches.
                TableInfo _existingTableVpnconfigs = TableInfo.read(_db, "table_vpnconfigs");
                if (!_infoTableVpnconfigs.equals(_existingTableVpnconfigs)) {
                    // The message names the expected entity class and prints both shapes side by
                    // side for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "table_vpnconfigs(com.obnera.vpn.data.models.VpnConfiguration).\n Expected:\n" + _infoTableVpnconfigs + "\n Found:\n" + _existingTableVpnconfigs);
                }
                // Same check for table_local_config: five NOT NULL columns with id as the only
                // primary key.
                HashMap<String, TableInfo.Column> _columnsTableLocalConfig = new HashMap<>(5);
                _columnsTableLocalConfig.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, 1));
                _columnsTableLocalConfig.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsTableLocalConfig.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsTableLocalConfig.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, 1));
                _columnsTableLocalConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTableLocalConfig = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTableLocalConfig = new HashSet<>(0);
                TableInfo _infoTableLocalConfig = new TableInfo("table_local_config", _columnsTableLocalConfig, _foreignKeysTableLocalConfig, _indicesTableLocalConfig);
                TableInfo _existingTableLocalConfig = TableInfo.read(_db, "table_local_config");
                if (!_infoTableLocalConfig.equals(_existingTableLocalConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_local_config(com.obnera.vpn.data.models.LocalConfiguration).\n Expected:\n" + _infoTableLocalConfig + "\n Found:\n" + _existingTableLocalConfig);
                }
                // Reached only when both tables matched, so the result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c891e74c0df50d8642ef3a13c92a648b", "0f78f8264c203672325bd4d797e186a9");
        // The RoomOpenHelper is installed as the SQLite callback, so the helper built by the
        // configured factory drives it on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so the tracker observes just the two entity tables
        // named below.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_vpnconfigs", "table_local_config");
    }

    @Override
    public void clearAllTables() {
        // Stops the call when it is made on the main thread, since the deletes, checkpoint and
        // VACUUM below all block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_vpnconfigs`");
            _db.execSQL("DELETE FROM `table_local_config`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws: ending the transaction rolls back unless
            // setTransactionSuccessful was reached. A full WAL checkpoint then moves the log's
            // pages into the main database file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, for Room to
        // check against the converters it was given.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(VpnDao.class, VpnDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LocalDao.class, LocalDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public VpnDao getVPNDao() {
        // Double-checked lazy creation: once the DAO exists, the unlocked read skips the lock, and
        // the re-check under the lock stops two racing threads from each building one.
        if (this._vpnDao != null) {
            return this._vpnDao;
        }
        synchronized (this) {
            if (this._vpnDao == null) {
                this._vpnDao = new VpnDao_Impl(this);
            }
            return this._vpnDao;
        }
    }

    @Override
    public LocalDao getLocalDao() {
        // Same double-checked creation as getVPNDao, guarding _localDao with the same lock on this
        // database.
        if (this._localDao != null) {
            return this._localDao;
        }
        synchronized (this) {
            if (this._localDao == null) {
                this._localDao = new LocalDao_Impl(this);
            }
            return this._localDao;
        }
    }
}
