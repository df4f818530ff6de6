/*
 * Builds and opens the one-table SQLite database behind AppDatabase and hands out its single DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate with three jobs: it creates the table and
 * Room's master table on first open, checks the column names on every open, and on open stores the
 * connection and starts the invalidation tracker. The tracker watches only this table.
 * clearAllTables empties the table in a transaction, then checkpoints the WAL and vacuums.
 */
package com.lorrovex.hyxs.databean.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room's annotation processor makes from [AppDatabase] (the build runs no kapt): the schema of
 * tb_cloud_drive_export_task and the DAO. Room.databaseBuilder finds it by this name.
 */
@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {

    /**
     * Made on the first taskDao call, so every caller shares one set of adapters and prepared
     * statements bound to this database.
     */
    private val dao: CloudDriveDownloadTaskDao by lazy { CloudDriveDownloadTaskDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1. RoomOpenHelper compares it with the stored version to choose between
        // create, migrate and a plain open.
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                // The identity hash stored in the master table is what lets RoomOpenHelper
                // recognise this schema on later opens.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `$TABLE`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // This assignment must come before the tracker starts, because Room's query and
                // transaction helpers read mDatabase.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val found = TableInfo.read(db, TABLE)
                // Only column names are compared, not types, nullability or the key. Set equality
                // ignores order, so the same ten names in any order pass.
                return if (found.columns.keys == COLUMNS) RoomOpenHelper.ValidationResult(true, null)
                else RoomOpenHelper.ValidationResult(false, "$TABLE has columns ${found.columns.keys}, expected $COLUMNS")
            }
        }
        val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, TABLE)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `$TABLE`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(CloudDriveDownloadTaskDao::class.java to emptyList())

    override fun taskDao(): CloudDriveDownloadTaskDao = dao

    companion object {
        const val TABLE = "tb_cloud_drive_export_task"
        private const val IDENTITY_HASH = "hyxs-cloud-drive-download-task-v1"
        private val COLUMNS = setOf(
            "relKey", "fileName", "fileKey", "previewUrl", "fileType", "startTime", "endTime", "status", "localFile", "uid"
        )
        private const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `$TABLE` (" +
            "`relKey` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileKey` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, " +
            "`fileType` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
            "`localFile` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
    }
}
