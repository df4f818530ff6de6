/*
 * Room access for download task rows grouped by a relKey string: insert or replace tasks, read
 * them per relKey, count status-0 rows once or as a live Flow, and delete rows singly, per relKey
 * or by status.
 */
package com.lorrovex.hyxs.databean.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CloudDriveDownloadTaskDao {

    /**
     * REPLACE removes any row with the same primary key before inserting; the returned Long is the
     * new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(exportTask: CloudDriveDownloadTask) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun adds(exportTask: List<CloudDriveDownloadTask>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(task: CloudDriveDownloadTask)

    @Delete
    fun delete(task: CloudDriveDownloadTask)

    /**
     * Deletes status 3 and 4 rows for every relKey, not just one.
     */
    @Query("DELETE FROM tb_cloud_drive_export_task WHERE status = 3 OR status = 4")
    fun clearDownload()

    @Query("DELETE FROM tb_cloud_drive_export_task WHERE relKey = :relKey")
    fun removeAll(relKey: String)

    @Query("SELECT * FROM tb_cloud_drive_export_task WHERE relKey = :relKey")
    fun all(relKey: String) : List<CloudDriveDownloadTask>

    @Query("SELECT * FROM tb_cloud_drive_export_task WHERE status = 0 AND relKey = :relKey")
    fun waitingDownloadTask(relKey: String) : List<CloudDriveDownloadTask>

    @Query("SELECT COUNT(*) FROM tb_cloud_drive_export_task WHERE status = 0 AND relKey = :relKey")
    fun notDownloadCount(relKey: String) : Long

    /**
     * Room re-runs this count and emits again whenever the table changes.
     */
    @Query("SELECT COUNT(*) FROM tb_cloud_drive_export_task WHERE status = 0 AND relKey = :relKey")
    fun notDownloadCountFlow(relKey: String) : Flow<Long>


}
