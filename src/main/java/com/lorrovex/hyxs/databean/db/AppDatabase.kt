/*
 * Room database at schema version 1 with one table. The registered converter lets Room store
 * DownloadState as an int.
 */
package com.lorrovex.hyxs.databean.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [CloudDriveDownloadTask::class], version = 1)
@TypeConverters(CloudDriveDownloadTask.DownloadState.DownloadStateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun taskDao(): CloudDriveDownloadTaskDao
}
