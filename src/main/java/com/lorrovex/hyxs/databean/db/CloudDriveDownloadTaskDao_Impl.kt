/*
 * Maps CloudDriveDownloadTask objects to and from tb_cloud_drive_export_task rows. Writes go
 * through insert, update and delete adapters or two shared DELETE statements, and write or
 * runStatement wraps each one in its own transaction. Reads bind relKey into a pooled
 * RoomSQLiteQuery and turn each cursor row into a task with read. The state is stored in the
 * status column as an Int through one DownloadStateConverter, used in both directions. Every
 * blocking method asserts first that no suspending transaction is open.
 */
package com.lorrovex.hyxs.databean.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * What Room's annotation processor makes from [CloudDriveDownloadTaskDao] (the build runs no kapt):
 * each method runs the SQL its annotation gives, values bound as parameters.
 */
@Suppress("ClassName")
class CloudDriveDownloadTaskDao_Impl(private val db: RoomDatabase) : CloudDriveDownloadTaskDao {

    /**
     * bindAll and read share this converter, so a state is written and read back through the same
     * number mapping.
     */
    private val converter = CloudDriveDownloadTask.DownloadState.DownloadStateConverter()

    private val insert = object : EntityInsertionAdapter<CloudDriveDownloadTask>(db) {
        // nullif(?, 0) turns a uid of 0 into NULL, so AUTOINCREMENT assigns the next id. Any other
        // uid replaces the row with that key, because the conflict rule is REPLACE.
        override fun createQuery() = "INSERT OR REPLACE INTO `tb_cloud_drive_export_task` " +
            "(`relKey`,`fileName`,`fileKey`,`previewUrl`,`fileType`,`startTime`,`endTime`,`status`,`localFile`,`uid`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))"

        override fun bind(stmt: SupportSQLiteStatement, value: CloudDriveDownloadTask) = bindAll(stmt, value)
    }

    private val update = object : EntityDeletionOrUpdateAdapter<CloudDriveDownloadTask>(db) {
        override fun createQuery() = "UPDATE OR REPLACE `tb_cloud_drive_export_task` SET " +
            "`relKey` = ?,`fileName` = ?,`fileKey` = ?,`previewUrl` = ?,`fileType` = ?,`startTime` = ?,`endTime` = ?," +
            "`status` = ?,`localFile` = ?,`uid` = ? WHERE `uid` = ?"

        // bindAll fills parameters 1 to 10, including uid at 10, which sets the key to its own
        // value. Parameter 11 picks the row by that uid.
        override fun bind(stmt: SupportSQLiteStatement, value: CloudDriveDownloadTask) {
            bindAll(stmt, value)
            stmt.bindLong(11, value.uid)
        }
    }

    private val delete = object : EntityDeletionOrUpdateAdapter<CloudDriveDownloadTask>(db) {
        override fun createQuery() = "DELETE FROM `tb_cloud_drive_export_task` WHERE `uid` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: CloudDriveDownloadTask) = stmt.bindLong(1, value.uid)
    }

    private val clearDownload = object : SharedSQLiteStatement(db) {
        // Removes rows with status 3 or 4 across every relKey, not only one.
        override fun createQuery() = "DELETE FROM tb_cloud_drive_export_task WHERE status = 3 OR status = 4"
    }

    private val removeAll = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM tb_cloud_drive_export_task WHERE relKey = ?"
    }

    /**
     * Indexes follow the column order of both the INSERT and the UPDATE. Adding a column means
     * renumbering here and moving update's WHERE index past the new last one.
     */
    private fun bindAll(stmt: SupportSQLiteStatement, value: CloudDriveDownloadTask) {
        stmt.bindString(1, value.relKey)
        stmt.bindString(2, value.fileName)
        stmt.bindString(3, value.fileKey)
        stmt.bindString(4, value.previewUrl)
        stmt.bindString(5, value.fileType)
        stmt.bindLong(6, value.startTime)
        stmt.bindLong(7, value.endTime)
        stmt.bindLong(8, converter.stateToName(value.state).toLong())
        stmt.bindString(9, value.localFile)
        stmt.bindLong(10, value.uid)
    }

    /**
     * Commits only when block returns. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back and the exception propagates.
     */
    private fun <T> write(block: () -> T): T {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * A null relKey leaves the statement unbound, which suits only the parameterless
     * clearDownload. The statement is released in finally so the shared instance is free for the
     * next call even after a failure.
     */
    private fun runStatement(statement: SharedSQLiteStatement, relKey: String?) {
        db.assertNotSuspendingTransaction()
        val stmt = statement.acquire()
        if (relKey != null) stmt.bindString(1, relKey)
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.release(stmt)
        }
    }

    /**
     * Returns the row id. When uid is 0, that is the id SQLite assigned.
     */
    override fun add(exportTask: CloudDriveDownloadTask): Long = write { insert.insertAndReturnId(exportTask) }

    override fun adds(exportTask: List<CloudDriveDownloadTask>) = write { insert.insert(exportTask) }

    override fun update(task: CloudDriveDownloadTask) {
        write { update.handle(task) }
    }

    override fun delete(task: CloudDriveDownloadTask) {
        write { delete.handle(task) }
    }

    override fun clearDownload() = runStatement(clearDownload, null)

    override fun removeAll(relKey: String) = runStatement(removeAll, relKey)

    /**
     * Reads every matching row into a list presized from the cursor count, so no match gives an
     * empty list. The cursor and the pooled query are both freed in finally, even if a row fails
     * to read.
     */
    private fun tasks(sql: String, relKey: String): List<CloudDriveDownloadTask> {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, relKey)
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        try {
            val list = ArrayList<CloudDriveDownloadTask>(cursor.count)
            while (cursor.moveToNext()) list.add(read(cursor))
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from SELECT
     * *. onValidateSchema checks the column names on open.
     */
    private fun read(c: Cursor): CloudDriveDownloadTask = CloudDriveDownloadTask(
        relKey = c.getString(c.getColumnIndexOrThrow("relKey")),
        fileName = c.getString(c.getColumnIndexOrThrow("fileName")),
        fileKey = c.getString(c.getColumnIndexOrThrow("fileKey")),
        previewUrl = c.getString(c.getColumnIndexOrThrow("previewUrl")),
        fileType = c.getString(c.getColumnIndexOrThrow("fileType")),
        startTime = c.getLong(c.getColumnIndexOrThrow("startTime")),
        endTime = c.getLong(c.getColumnIndexOrThrow("endTime")),
        state = converter.stateFromName(c.getInt(c.getColumnIndexOrThrow("status"))),
        localFile = c.getString(c.getColumnIndexOrThrow("localFile")),
        uid = c.getLong(c.getColumnIndexOrThrow("uid")),
    )

    private fun count(query: RoomSQLiteQuery): Long {
        val cursor = DBUtil.query(db, query, false, null)
        try {
            // COUNT(*) always returns one row, so the 0 fallback covers only a cursor with no
            // rows.
            return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
        }
    }

    override fun all(relKey: String) = tasks("SELECT * FROM tb_cloud_drive_export_task WHERE relKey = ?", relKey)

    override fun waitingDownloadTask(relKey: String) =
        tasks("SELECT * FROM tb_cloud_drive_export_task WHERE status = 0 AND relKey = ?", relKey)

    override fun notDownloadCount(relKey: String): Long {
        val query = RoomSQLiteQuery.acquire(COUNT_SQL, 1)
        query.bindString(1, relKey)
        db.assertNotSuspendingTransaction()
        try {
            return count(query)
        } finally {
            query.release()
        }
    }

    /**
     * The query is bound once and reused on every re-run. The flow re-runs count whenever the
     * invalidation tracker reports a change to the table, so any write there emits the count
     * again.
     */
    override fun notDownloadCountFlow(relKey: String): Flow<Long> {
        val query = RoomSQLiteQuery.acquire(COUNT_SQL, 1)
        query.bindString(1, relKey)
        return CoroutinesRoom.createFlow(db, false, arrayOf("tb_cloud_drive_export_task"), object : Callable<Long> {
            override fun call(): Long = count(query)

            protected fun finalize() = query.release()
        })
    }

    private companion object {
        /**
         * Uses the same status 0 filter as waitingDownloadTask, so for one relKey the count equals
         * that list's size.
         */
        const val COUNT_SQL = "SELECT COUNT(*) FROM tb_cloud_drive_export_task WHERE status = 0 AND relKey = ?"
    }
}
